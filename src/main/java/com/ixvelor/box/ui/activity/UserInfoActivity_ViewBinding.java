/*
 * Binds the views of a user-info screen onto fields of a UserInfoActivity and routes its clickable
 * rows to that activity's single click handler. The constructor searches the given root for each
 * id, checks the view's type, assigns it to the matching activity field and, for clickable views,
 * keeps the raw view and attaches a listener that calls target.onViewClicked. unbind reverses this
 * by nulling the activity fields, detaching each stored listener and dropping the stored views. It
 * may run only once per binding, because the cleared target is how a second call is detected.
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
import com.ixvelor.box.ui.view.NiceImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null; a null value here is what marks
   * the bindings as already cleared.
   */
  private UserInfoActivity target;

  /**
   * Raw views that received click listeners, kept only so unbind can detach those listeners; views
   * bound without a listener get no such field.
   */
  private View btnBackView;
  private View btnLoginoutView;
  private View btnHeadIconView;
  private View btnNickNameView;
  private View btnAddressView;
  private View btnChangePasswordView;
  private View btnAgreementView;
  private View btnYinsiView;
  private View btnCleanDataView;
  private View btnUpdataView;

  private View btnChangePayPassView;
  private View btnAccountDestroyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view below is looked up under source, and each lookup is required, so one missing id
   * aborts binding with an exception.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView fails with an exception if the found view is not a RelativeLayout, so changing this
    // row's type in the layout needs the field type changed too.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been reset on the main thread, so quick double taps trigger only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, which has to tell the views
        // apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginout, "field 'btnLoginout' and method 'onViewClicked'");
    target.btnLoginout = Utils.castView(view, R.id.btn_loginout, "field 'btnLoginout'", TextView.class);
    btnLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and type check in one step; it is used for views that
    // get no click listener, so no raw view is stored for them.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_head_icon, "field 'btnHeadIcon' and method 'onViewClicked'");
    target.btnHeadIcon = Utils.castView(view, R.id.btn_head_icon, "field 'btnHeadIcon'", RelativeLayout.class);
    btnHeadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_nick_name, "field 'btnNickName' and method 'onViewClicked'");
    target.btnNickName = Utils.castView(view, R.id.btn_nick_name, "field 'btnNickName'", RelativeLayout.class);
    btnNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id btn_addrese backs the field btnAddress, so renaming either side breaks this
    // lookup.
    view = Utils.findRequiredView(source, R.id.btn_addrese, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_addrese, "field 'btnAddress'", RelativeLayout.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_addrese, "field 'tvNoAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'btnChangePassword' and method 'onViewClicked'");
    target.btnChangePassword = Utils.castView(view, R.id.btn_change_password, "field 'btnChangePassword'", RelativeLayout.class);
    btnChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    // These rows are bound as fields only and are not wired to onViewClicked here, so any click
    // handling for them must be set up by the activity itself.
    target.btnBindPhone = Utils.findRequiredViewAsType(source, R.id.btn_bind_phone, "field 'btnBindPhone'", RelativeLayout.class);
    target.btnBindMail = Utils.findRequiredViewAsType(source, R.id.btn_bind_mail, "field 'btnBindMail'", RelativeLayout.class);
    target.btnAuthentication = Utils.findRequiredViewAsType(source, R.id.btn_authentication, "field 'btnAuthentication'", RelativeLayout.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tv_agreement, "field 'btnAgreement' and method 'onViewClicked'");
    target.btnAgreement = Utils.castView(view, R.id.btn_tv_agreement, "field 'btnAgreement'", TextView.class);
    btnAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_yinsi, "field 'btnYinsi' and method 'onViewClicked'");
    target.btnYinsi = Utils.castView(view, R.id.btn_tv_yinsi, "field 'btnYinsi'", TextView.class);
    btnYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_clean_data, "field 'btnCleanData' and method 'onViewClicked'");
    target.btnCleanData = Utils.castView(view, R.id.btn_clean_data, "field 'btnCleanData'", RelativeLayout.class);
    btnCleanDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdata = Utils.findRequiredViewAsType(source, R.id.tv_updata, "field 'tvUpdata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_updata, "field 'btnUpdata' and method 'onViewClicked'");
    target.btnUpdata = Utils.castView(view, R.id.btn_updata, "field 'btnUpdata'", RelativeLayout.class);
    btnUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.btnUserQq = Utils.findRequiredViewAsType(source, R.id.btn_user_qq, "field 'btnUserQq'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_change_pay_password, "field 'btnChangePayPass' and method 'onViewClicked'");
    target.btnChangePayPass = Utils.castView(view, R.id.btn_change_pay_password, "field 'btnChangePayPass'", RelativeLayout.class);
    btnChangePayPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Last listener binding; the field keeps its underscore name, and unbind nulls it along with
    // the others.
    view = Utils.findRequiredView(source, R.id.btn_account_destroy, "field 'btn_account_destroy' and method 'onViewClicked'");
    target.btn_account_destroy = Utils.castView(view, R.id.btn_account_destroy, "field 'btn_account_destroy'", RelativeLayout.class);
    btnAccountDestroyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up; after this the activity's bound fields read null.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the target is marked unbound before the fields are reset.
    this.target = null;

    // Nulling the fields stops the activity from holding on to the view hierarchy after unbind.
    target.btnBack = null;
    target.btnLoginout = null;
    target.tvAccount = null;
    target.imgIcon = null;
    target.btnHeadIcon = null;
    target.tvNickname = null;
    target.btnNickName = null;
    target.btnAddress = null;
    target.tvNoAddress = null;
    target.tvPhone = null;
    target.tvMail = null;
    target.tvRealname = null;
    target.btnChangePassword = null;
    target.layoutUser = null;
    target.btnBindPhone = null;
    target.btnBindMail = null;
    target.btnAuthentication = null;
    target.tvCopyright = null;
    target.btnAgreement = null;
    target.btnYinsi = null;
    target.tvData = null;
    target.btnCleanData = null;
    target.tvUpdata = null;
    target.btnUpdata = null;
    target.tvQq = null;
    target.btnUserQq = null;
    target.btnChangePayPass = null;
    target.btn_account_destroy = null;

    // Each anonymous listener captures target, so removing it from its view breaks that reference
    // before the stored view is dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnLoginoutView.setOnClickListener(null);
    btnLoginoutView = null;
    btnHeadIconView.setOnClickListener(null);
    btnHeadIconView = null;
    btnNickNameView.setOnClickListener(null);
    btnNickNameView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
    btnYinsiView.setOnClickListener(null);
    btnYinsiView = null;
    btnCleanDataView.setOnClickListener(null);
    btnCleanDataView = null;
    btnUpdataView.setOnClickListener(null);
    btnUpdataView = null;

    btnChangePayPassView.setOnClickListener(null);
    btnChangePayPassView = null;

    btnAccountDestroyView.setOnClickListener(null);
    btnAccountDestroyView = null;
  }
}
