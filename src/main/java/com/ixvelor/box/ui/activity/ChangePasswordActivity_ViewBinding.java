/*
 * Binds ChangePasswordActivity's views for the old, new and repeated password rows, plus the back
 * and confirm buttons, to the activity's fields. Every clickable id is sent to one shared
 * onViewClicked(View), which must tell the ids apart itself. The constructor looks each view up
 * under the given root and casts it to the declared field type. unbind clears every field and
 * detaches each listener it set. The two members must be used in that order, once each.
 */
package com.ixvelor.box.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvelor.box.R;

/**
 * Hand-written binding: looks up the @BindView fields of ChangePasswordActivity and routes its @OnClick ids to
 * onViewClicked, as ButterKnife.bind finds it by name.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. After that it serves as the marker that the bindings
   * are gone.
   */
  private ChangePasswordActivity target;

  /**
   * Clickable views are stored separately from the activity's fields, because unbind nulls those
   * fields before it detaches listeners.
   */
  private View btnBackView;
  private View btnOkView;
  private View btnNewPasswordDelateView;
  private View btnNewPasswordseeView;
  private View btnAgainPasswordDelateView;
  private View btnAgainPasswordseeView;
  private View btnOldPasswordseeView;
  private View btnOldPasswordDelateView;

  /**
   * Looks views up from the window's decor view, so the activity's content must already be set.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writing target fields directly needs them to be non-private, which this class reaches through
   * sharing the activity's package.
   */
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the given description when the id is
    // absent, so a layout without any listed view fails here.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView also throws if the found view is not a RelativeLayout, so the layout and the field
    // type must agree.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a repeat click that comes before its posted re-enable runs,
    // and that gate is shared by all its listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clear icons and all three show-password toggles follow the same pattern: look up, cast,
    // remember the view, then attach a listener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_new_password_delate, "field 'btnNewPasswordDelate' and method 'onViewClicked'");
    target.btnNewPasswordDelate = Utils.castView(view, R.id.btn_new_password_delate, "field 'btnNewPasswordDelate'", ImageView.class);
    btnNewPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_passwordsee, "field 'btnNewPasswordsee' and method 'onViewClicked'");
    target.btnNewPasswordsee = Utils.castView(view, R.id.btn_new_passwordsee, "field 'btnNewPasswordsee'", RelativeLayout.class);
    btnNewPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again_password_delate, "field 'btnAgainPasswordDelate' and method 'onViewClicked'");
    target.btnAgainPasswordDelate = Utils.castView(view, R.id.btn_again_password_delate, "field 'btnAgainPasswordDelate'", ImageView.class);
    btnAgainPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again_passwordsee, "field 'btnAgainPasswordsee' and method 'onViewClicked'");
    target.btnAgainPasswordsee = Utils.castView(view, R.id.btn_again_passwordsee, "field 'btnAgainPasswordsee'", RelativeLayout.class);
    btnAgainPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password text fields are plain lookups with no listener, so they need no view kept for
    // unbind.
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.edtAgainPassword = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'edtAgainPassword'", EditText.class);
    // The confirm button also goes to onViewClicked, so tapping it goes through the same dispatch
    // as the row buttons.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row icons and eye images are bound only as fields; any change to their images is left to
    // the activity.
    target.imgIcoNewPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_new_password, "field 'imgIcoNewPassword'", ImageView.class);
    target.imgIcoAgainPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_again_password, "field 'imgIcoAgainPassword'", ImageView.class);
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    // The old-password row is bound after the new-password rows. The order does not matter,
    // because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate' and method 'onViewClicked'");
    target.btnOldPasswordDelate = Utils.castView(view, R.id.btn_old_password_delate, "field 'btnOldPasswordDelate'", ImageView.class);
    btnOldPasswordDelateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee' and method 'onViewClicked'");
    target.btnOldPasswordsee = Utils.castView(view, R.id.btn_old_passwordsee, "field 'btnOldPasswordsee'", RelativeLayout.class);
    btnOldPasswordseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four non-clickable image views are cast to ImageView and throw the same way when missing
    // or of another type.
    target.imgIcoOldPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_old_password, "field 'imgIcoOldPassword'", ImageView.class);
    target.imgOldPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_old_password_see, "field 'imgOldPasswordSee'", ImageView.class);
    target.imgNewPasswordsee = Utils.findRequiredViewAsType(source, R.id.img_new_passwordsee, "field 'imgNewPasswordsee'", ImageView.class);
    target.imgAgainPasswordSee = Utils.findRequiredViewAsType(source, R.id.img_again_password_see, "field 'imgAgainPasswordSee'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Nulling target first makes any later second call throw instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.btnBack = null;
    target.btnNewPasswordDelate = null;
    target.btnNewPasswordsee = null;
    target.btnAgainPasswordDelate = null;
    target.btnAgainPasswordsee = null;
    target.edtNewPassword = null;
    target.edtAgainPassword = null;
    target.btnOk = null;
    target.imgIcoNewPassword = null;
    target.imgIcoAgainPassword = null;
    target.edtOldPassword = null;
    target.btnOldPasswordDelate = null;
    target.btnOldPasswordsee = null;
    target.imgIcoOldPassword = null;
    target.imgOldPasswordSee = null;
    target.imgNewPasswordsee = null;
    target.imgAgainPasswordSee = null;

    // Each listener is removed before its stored view is dropped, so the views no longer call into
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnNewPasswordDelateView.setOnClickListener(null);
    btnNewPasswordDelateView = null;
    btnNewPasswordseeView.setOnClickListener(null);
    btnNewPasswordseeView = null;
    btnAgainPasswordDelateView.setOnClickListener(null);
    btnAgainPasswordDelateView = null;
    btnAgainPasswordseeView.setOnClickListener(null);
    btnAgainPasswordseeView = null;
    btnOldPasswordseeView.setOnClickListener(null);
    btnOldPasswordseeView = null;
    btnOldPasswordDelateView.setOnClickListener(null);
    btnOldPasswordDelateView = null;
  }
}
