/*
 * Binds ChangePayPasswordActivity's views for the phone, verification code, old password and pay
 * password rows, plus the back, customer-service, code and confirm buttons. Each clickable id is
 * routed to one onViewClicked(View), which has to switch on the view's id. The constructor finds
 * and casts each view under the given root, and unbind clears all of them. unbind throws if it is
 * run a second time.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

/**
 * Hand-written binding: looks up the @BindView fields of ChangePayPasswordActivity and routes its @OnClick ids to
 * onViewClicked, as ButterKnife.bind finds it by name.
 */
public class ChangePayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind call. A null value here is what makes a
   * repeat unbind throw.
   */
  private ChangePayPasswordActivity target;

  /**
   * These nine views are exactly the ones given a click listener. unbind needs them after the
   * activity's matching fields are already null.
   */
  private View btnBackView;
  private View btnOkView;
  private View btnKefuView;
  private View btnVerificationView;
  private View btnDelateView;
  private View btnOldPasswordDelateView;
  private View btnOldPasswordseeView;
  private View btnPayPasswordDelateView;
  private View btnPayPasswordseeView;

  /**
   * Uses the decor view as root, so setContentView must already have run on the activity.
   */
  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned directly, so each one named in the activity must be visible within this
   * package and declared with a compatible type.
   */
  public ChangePayPasswordActivity_ViewBinding(final ChangePayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException quoting the description
    // string, and that message names the field and method involved.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws when the view found is not a RelativeLayout; in the same way, btnKefu must
    // be a LinearLayout and btnDelate an ImageView.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Every listener below is a debounced one: a second tap arriving before the posted re-enable
    // runs is dropped, across all such buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", LinearLayout.class);
    btnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups like this one cast the view in the same call and attach no listener.
    target.imgIcoPhone = Utils.findRequiredViewAsType(source, R.id.img_ico_phone, "field 'imgIcoPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_delate, "field 'btnDelate' and method 'onViewClicked'");
    target.btnDelate = Utils.castView(view, R.id.btn_delate, "field 'btnDelate'", ImageView.class);
    btnDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code fields are only looked up here; reading and checking their text is left
    // to the activity.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.imgIcoVerification = Utils.findRequiredViewAsType(source, R.id.img_ico_verification, "field 'imgIcoVerification'", ImageView.class);
    target.edtVerification = Utils.findRequiredViewAsType(source, R.id.edt_verification, "field 'edtVerification'", EditText.class);
    // The code button is a TextView, and its click reaches the same onViewClicked as the others.
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", TextView.class);
    btnVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The old-password row follows the same pattern as the other rows: icon, text field, clear
    // button, eye image, and a clickable toggle around the eye.
    target.imgIcoOldPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_old_password, "field 'imgIcoOldPassword'", ImageView.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate' and method 'onViewClicked'");
    target.btnOldPasswordDelate = Utils.castView(view, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate'", ImageView.class);
    btnOldPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOldPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_old_password_see, "field 'imgOldPasswordSee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee' and method 'onViewClicked'");
    target.btnOldPasswordsee = Utils.castView(view, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee'", RelativeLayout.class);
    btnOldPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay-password row repeats that row layout with its own ids, so each id must exist exactly
    // as named in the layout.
    target.imgIcoPayPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_pay_password, "field 'imgIcoPayPassword'", ImageView.class);
    target.edtPayPassword = Utils.findRequiredViewAsType(source, R.id.edt_pay_password, "field 'edtPayPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_password_delate, "field 'btnPayPasswordDelate' and method 'onViewClicked'");
    target.btnPayPasswordDelate = Utils.castView(view, R.id.btn_pay_password_delate, "field 'btnPayPasswordDelate'", ImageView.class);
    btnPayPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPayPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_pay_password_see, "field 'imgPayPasswordSee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_passwordsee, "field 'btnPayPasswordsee' and method 'onViewClicked'");
    target.btnPayPasswordsee = Utils.castView(view, R.id.btn_pay_passwordsee, "field 'btnPayPasswordsee'", RelativeLayout.class);
    btnPayPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is bound last; the order of lookups has no effect, since each one uses
    // the same root independently.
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
    ChangePayPasswordActivity target = this.target;
    // Nulling target first makes any second call throw instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen field references the constructor set are cleared, so the activity no longer
    // points at these views.
    target.btnBack = null;
    target.btnKefu = null;
    target.imgIcoPhone = null;
    target.btnDelate = null;
    target.edtPhone = null;
    target.imgIcoVerification = null;
    target.edtVerification = null;
    target.btnVerification = null;
    target.imgIcoOldPassword = null;
    target.edtOldPassword = null;
    target.btnOldPasswordDelate = null;
    target.imgOldPasswordSee = null;
    target.btnOldPasswordsee = null;
    target.imgIcoPayPassword = null;
    target.edtPayPassword = null;
    target.btnPayPasswordDelate = null;
    target.imgPayPasswordSee = null;
    target.btnPayPasswordsee = null;
    target.btnOk = null;

    // Listeners are removed from the stored views, because the activity's fields are already null
    // at this point.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    btnDelateView.setOnClickListener(null);
    btnDelateView = null;
    btnOldPasswordDelateView.setOnClickListener(null);
    btnOldPasswordDelateView = null;
    btnOldPasswordseeView.setOnClickListener(null);
    btnOldPasswordseeView = null;
    btnPayPasswordDelateView.setOnClickListener(null);
    btnPayPasswordDelateView = null;
    btnPayPasswordseeView.setOnClickListener(null);
    btnPayPasswordseeView = null;
  }
}
