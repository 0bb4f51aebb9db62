/*
 * Connects RegisterAuthenticationActivity's annotated fields to the views in its layout and routes
 * clicks on the three clickable views to onViewClicked. The constructor looks up each view by id,
 * failing when one is missing or has the wrong type, and keeps the three click sources so unbind
 * can detach their listeners. unbind clears the activity's view fields and those listeners, and
 * may run only once.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

public class RegisterAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private RegisterAuthenticationActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View btnBackClickView;

  private View btnRegisterClickView;

  private View btnTvBackClickView;

  public RegisterAuthenticationActivity_ViewBinding(RegisterAuthenticationActivity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAuthenticationActivity_ViewBinding(final RegisterAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent; castView then
    // checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackClickView = view;
    // The debouncing listener drops repeat clicks until the next frame, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.imgIcoName = Utils.findRequiredViewAsType(source, R.id.img_ico_name, "field 'imgIcoName'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.imgIcoIdcard = Utils.findRequiredViewAsType(source, R.id.img_ico_idcard, "field 'imgIcoIdcard'", ImageView.class);
    target.edtIdcard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edtIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnYinsi = Utils.findRequiredViewAsType(source, R.id.btn_tv_yinsi, "field 'btnYinsi'", TextView.class);
    target.btnAgreement = Utils.findRequiredViewAsType(source, R.id.btn_tv_agreement, "field 'btnAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_back, "field 'btnTvBack' and method 'onViewClicked'");
    target.btnTvBack = Utils.castView(view, R.id.btn_tv_back, "field 'btnTvBack'", TextView.class);
    btnTvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterAuthenticationActivity target = this.target;
    // A second call throws instead of working on views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgIcoName = null;
    target.edtName = null;
    target.imgIcoIdcard = null;
    target.edtIdcard = null;
    target.btnRegister = null;
    target.btnYinsi = null;
    target.btnAgreement = null;
    target.btnTvBack = null;
    target.checkBox = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
    btnTvBackClickView.setOnClickListener(null);
    btnTvBackClickView = null;
  }
}
