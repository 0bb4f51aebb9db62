/*
 * Binds HomeServerFragment's indicator and pager fields to views in its layout, and nulls them on
 * unbind.
 */
package com.ixvelor.box.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeServerFragment_ViewBinding implements Unbinder {
  private HomeServerFragment target;

  public HomeServerFragment_ViewBinding(HomeServerFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw with the field
    // name.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeServerFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
