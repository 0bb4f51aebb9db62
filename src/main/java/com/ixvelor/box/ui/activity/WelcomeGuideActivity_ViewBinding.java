/*
 * Binds WelcomeGuideActivity's pager, three dot images and OK button from its layout, and sends OK
 * clicks to the activity's onViewClicked through a debounced listener. unbind, allowed once,
 * clears those fields and removes the listener.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  /**
   * Held here so unbind can remove the listener after the activity's btnOk field is nulled.
   */
  private View btnOkView;

  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    // The decor view root lets any view in the activity's window be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeGuideActivity_ViewBinding(final WelcomeGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.imgPon_1 = Utils.findRequiredViewAsType(source, R.id.img_pon_1, "field 'imgPon_1'", ImageView.class);
    target.imgPon_2 = Utils.findRequiredViewAsType(source, R.id.img_pon_2, "field 'imgPon_2'", ImageView.class);
    target.imgPon_3 = Utils.findRequiredViewAsType(source, R.id.img_pon_3, "field 'imgPon_3'", ImageView.class);
    // Throws if the layout has no view with this id; the text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    // A second unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.imgPon_1 = null;
    target.imgPon_2 = null;
    target.imgPon_3 = null;
    target.btnOk = null;

    // Removing the listener stops the button from keeping the activity reachable through the
    // captured target.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
