/*
 * Binds UnBindMailActivity's annotated fields to views in its layout and routes clicks on the four
 * clickable views to onViewClicked, then undoes all of it in unbind. The constructor looks each
 * view up by id under the given root and throws if one is missing or of the wrong type, keeping
 * the clickable views so their listeners can be removed later. unbind may run only once: it clears
 * the activity's fields and the listeners, and a second call throws.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;
import com.jyn.vcview.VerificationCodeView;

public class UnBindMailActivity_ViewBinding implements Unbinder {
  private UnBindMailActivity target;

  private View btnBackClick;
  private View btn1NextClick;
  private View tv2TimeClick;
  private View btn2NextClick;

  public UnBindMailActivity_ViewBinding(UnBindMailActivity activity) {
    // Without an explicit root, views are searched in the whole window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  public UnBindMailActivity_ViewBinding(final UnBindMailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClick = view;
    // The debouncing listener drops rapid repeat taps and forwards each accepted one to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are never clicked are only found and cast, with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1Mail = Utils.findRequiredViewAsType(source, R.id.tv_1_mail, "field 'tv1Mail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1_next, "field 'btn1Next' and method 'onViewClicked'");
    target.btn1Next = Utils.castView(view, R.id.btn_1_next, "field 'btn1Next'", TextView.class);
    btn1NextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.tv2Mail = Utils.findRequiredViewAsType(source, R.id.tv_2_mail, "field 'tv2Mail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_2_time, "field 'tv2Time' and method 'onViewClicked'");
    target.tv2Time = Utils.castView(view, R.id.tv_2_time, "field 'tv2Time'", TextView.class);
    tv2TimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'verificationCodeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_2_next, "field 'btn2Next' and method 'onViewClicked'");
    target.btn2Next = Utils.castView(view, R.id.btn_2_next, "field 'btn2Next'", TextView.class);
    btn2NextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UnBindMailActivity target = this.target;
    // Clearing target right after this check makes a second call fail here instead of clearing
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tv1Mail = null;
    target.btn1Next = null;
    target.layout1 = null;
    target.tv2Mail = null;
    target.tv2Time = null;
    target.verificationCodeView = null;
    target.btn2Next = null;
    target.layout2 = null;

    // Removing the listeners stops the views from reaching the activity through them after unbind.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btn1NextClick.setOnClickListener(null);
    btn1NextClick = null;
    tv2TimeClick.setOnClickListener(null);
    tv2TimeClick = null;
    btn2NextClick.setOnClickListener(null);
    btn2NextClick = null;
  }
}
