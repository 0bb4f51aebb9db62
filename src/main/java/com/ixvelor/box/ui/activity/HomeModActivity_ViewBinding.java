/*
 * Looks up HomeModActivity's back button, tab indicator and pager in a root view, writes them into
 * the activity's fields, and routes back-button clicks to onViewClicked; unbind reverses all of
 * it. The constructor must run after the layout is set, since each lookup throws when its id is
 * missing.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds HomeModActivity's back button, indicator and pager, and wires the back button to
 * onViewClicked.
 */
public class HomeModActivity_ViewBinding implements Unbinder {
  private HomeModActivity target;

  /**
   * Kept apart from target.btnBack because unbind nulls the activity's fields first and still
   * needs this view to remove its listener.
   */
  private View btnBackView;

  public HomeModActivity_ViewBinding(HomeModActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeModActivity_ViewBinding(final HomeModActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeModActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.magicIndicator = null;
    target.viewPager = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
