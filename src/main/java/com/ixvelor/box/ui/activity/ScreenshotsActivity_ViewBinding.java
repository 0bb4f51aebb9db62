/*
 * Binds ScreenshotsActivity's pager and indicator fields to their views by id, searching the
 * window's decor view when no source view is given. unbind nulls both fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

import me.relex.circleindicator.CircleIndicator;

public class ScreenshotsActivity_ViewBinding implements Unbinder {
  private ScreenshotsActivity target;

  public ScreenshotsActivity_ViewBinding(ScreenshotsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenshotsActivity_ViewBinding(ScreenshotsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the view is missing or has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    ScreenshotsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
