/*
 * Binds UnBindPhoneActivity's views from a root view: each required id is found and cast to its
 * field type. Four of them (back, both next buttons and tv2Time) also get a debouncing listener
 * that forwards to the activity's onViewClicked. Those four views are kept in this object so that
 * unbind, after nulling every bound field on the activity, can detach their listeners. The binding
 * only works once the activity's content view is set, and unbind may run only once.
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

/**
 * Hand-written binding: looks up the @BindView fields of UnBindPhoneActivity and routes its @OnClick ids to
 * onViewClicked, as ButterKnife.bind finds it by name.
 */
public class UnBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private UnBindPhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's matching field holds the
   * same view.
   */
  private View btn1NextView;
  private View btn2NextView;
  private View tv2TimeView;
  private View btnBackView;

  /**
   * Uses the window's decor view as the root, so every id below is searched in the whole window
   * content.
   */
  public UnBindPhoneActivity_ViewBinding(UnBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnBindPhoneActivity_ViewBinding(final UnBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // The listener holds the captured target and calls back into it until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no extra field in this
    // object.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1Phone = Utils.findRequiredViewAsType(source, R.id.tv_1_phone, "field 'tv1Phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_1_next, "field 'btn1Next' and method 'onViewClicked'");
    target.btn1Next = Utils.castView(view, R.id.btn_1_next, "field 'btn1Next'", TextView.class);
    btn1NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", LinearLayout.class);
    target.tv2Phone = Utils.findRequiredViewAsType(source, R.id.tv_2_phone, "field 'tv2Phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_2_time, "field 'tv2Time' and method 'onViewClicked'");
    target.tv2Time = Utils.castView(view, R.id.tv_2_time, "field 'tv2Time'", TextView.class);
    tv2TimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'verificationCodeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_2_next, "field 'btn2Next' and method 'onViewClicked'");
    target.btn2Next = Utils.castView(view, R.id.btn_2_next, "field 'btn2Next'", TextView.class);
    btn2NextView = view;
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
    UnBindPhoneActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the object counts as unbound from this point on.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tv1Phone = null;
    target.btn1Next = null;
    target.layout1 = null;
    target.tv2Phone = null;
    target.tv2Time = null;
    target.verificationCodeView = null;
    target.btn2Next = null;
    target.layout2 = null;

    // Removing the listeners drops their reference to the activity, so a click after unbind no
    // longer reaches onViewClicked.
    btn1NextView.setOnClickListener(null);
    btn1NextView = null;
    btn2NextView.setOnClickListener(null);
    btn2NextView = null;
    tv2TimeView.setOnClickListener(null);
    tv2TimeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
