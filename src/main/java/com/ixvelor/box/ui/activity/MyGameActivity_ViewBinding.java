/*
 * Finds MyGameActivity's tab indicator, pager and three title-bar buttons in a root view, stores
 * them in the activity's fields and sends each button's click to onViewClicked; unbind clears the
 * fields and detaches the listeners. The constructor throws if any id is missing or has an
 * unexpected view class.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the tab strip, the pager and the three title-bar buttons of MyGameActivity; the buttons
 * share onViewClicked.
 */
public class MyGameActivity_ViewBinding implements Unbinder {
  private MyGameActivity target;

  /**
   * These three mirror the clickable fields so unbind can still detach listeners after it has
   * nulled target's fields.
   */
  private View btnBackView;
  private View btnImgDelateView;
  private View btnDelCancelView;

  public MyGameActivity_ViewBinding(MyGameActivity target) {
    // The decor view is only a valid search root once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public MyGameActivity_ViewBinding(final MyGameActivity target, View source) {
    this.target = target;

    View view;
    // Indicator and pager are bound by type only; no listener is attached here, so tab wiring is
    // left to the activity.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img_delate, "field 'btnImgDelate' and method 'onViewClicked'");
    target.btnImgDelate = Utils.castView(view, R.id.btn_img_delate, "field 'btnImgDelate'", RelativeLayout.class);
    btnImgDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and the field name differ here: id btn_delate_cancel fills field btnDelCancel, so
    // renaming either side needs this line changed too.
    view = Utils.findRequiredView(source, R.id.btn_delate_cancel, "field 'btnDelCancel' and method 'onViewClicked'");
    target.btnDelCancel = Utils.castView(view, R.id.btn_delate_cancel, "field 'btnDelCancel'", TextView.class);
    btnDelCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGameActivity target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.btnBack = null;
    target.btnImgDelate = null;
    target.btnDelCancel = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnImgDelateView.setOnClickListener(null);
    btnImgDelateView = null;
    btnDelCancelView.setOnClickListener(null);
    btnDelCancelView = null;
  }
}
