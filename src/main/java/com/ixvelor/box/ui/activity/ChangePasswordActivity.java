/*
 * Lets the logged-in user change their password. Three text watchers store each field's current
 * text in `oldPassword`, `newPassword` and `againPassword`, and toggle the clear icons and the OK
 * button. Clicks clear a field, reveal or mask it, or submit. OK starts disabled and is enabled
 * only by a watcher that sees its own field and the other two stored values all non-empty;
 * emptying any field disables it again. After validation the new password is posted. On success
 * the stored login user is replaced by one carrying the returned token, an open UserInfoActivity
 * is finished, and this screen closes.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.ChangePasswordBean;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

public class ChangePasswordActivity extends BaseActivity {

  @BindView(R.id.btn_back)
  RelativeLayout btnBack;
  @BindView(R.id.btn_new_password_delate)
  ImageView     btnNewPasswordDelate;
  @BindView(R.id.btn_new_passwordsee)
  RelativeLayout btnNewPasswordsee;
  @BindView(R.id.btn_again_password_delate)
  ImageView     btnAgainPasswordDelate;
  @BindView(R.id.btn_again_passwordsee)
  RelativeLayout btnAgainPasswordsee;
  @BindView(R.id.edt_new_password)
  EditText      edtNewPassword;
  @BindView(R.id.edt_again_password)
  EditText      edtAgainPassword;
  @BindView(R.id.btn_ok)
  TextView      btnOk;
  @BindView(R.id.img_ico_new_password)
  ImageView     imgIcoNewPassword;
  @BindView(R.id.img_ico_again_password)
  ImageView     imgIcoAgainPassword;
  @BindView(R.id.edt_old_password)
  EditText edtOldPassword;
  @BindView(R.id.btn_old_password_delate)
  ImageView btnOldPasswordDelate;
  @BindView(R.id.btn_old_passwordsee)
  RelativeLayout btnOldPasswordsee;
  @BindView(R.id.img_ico_old_password)
  ImageView imgIcoOldPassword;
  /**
   * Each holds the latest text of its field and is null until that field's watcher first fires.
   * `changePassword` calls `length()` on all three, which depends on OK staying disabled until
   * every field has text.
   */
  private String  oldPassword;
  private String  newPassword;
  private String  againPassword;
  /**
   * Per-field reveal state. All start false, so the first tap on an eye button switches that field
   * to `HideReturnsTransformationMethod`.
   */
  private boolean newPasswordCanSee, againPasswordCanSee,oldPasswordCanSee;
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_change_password);
    BarUtils.setStatusBarLightMode(this);
    ButterKnife.bind(this);
    // Disabled up front because no field has text yet; only the watchers below enable it.
    btnOk.setEnabled(false);
    // The limit of 15 passed for all three fields matches the upper bound named in the length
    // message in `changePassword`.
    MCUtils.setEditNoInputSpace(edtOldPassword,15);
    MCUtils.setEditNoInputSpace(edtNewPassword,15);
    MCUtils.setEditNoInputSpace(edtAgainPassword,15);
    edtOldPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        oldPassword = s.toString();
        // Empty text hides the clear icon, shows the unselected icon and disables OK, whatever the
        // other fields hold.
        if (TextUtils.isEmpty(s.toString())) {
          btnOldPasswordDelate.setVisibility(View.GONE);
          imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
          btnOk.setEnabled(false);
          btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        } else {
          // OK is enabled only when the other two stored values are also non-empty. For example,
          // typing here while `newPassword` is "abc123" and `againPassword` is still null leaves
          // OK disabled.
          if (!TextUtils.isEmpty(newPassword)&&!TextUtils.isEmpty(againPassword)){
            btnOk.setEnabled(true);
            btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
          }
          btnOldPasswordDelate.setVisibility(View.VISIBLE);
          imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
        }
      }
    });
    edtNewPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        newPassword = s.toString();
        if (TextUtils.isEmpty(s.toString())) {
          btnNewPasswordDelate.setVisibility(View.GONE);
          imgIcoNewPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
          btnOk.setEnabled(false);
          btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        } else {
          btnNewPasswordDelate.setVisibility(View.VISIBLE);
          imgIcoNewPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
          // Same rule as the old-password watcher, here checked against `oldPassword` and
          // `againPassword`.
          if (!TextUtils.isEmpty(oldPassword)&&!TextUtils.isEmpty(againPassword)){
            btnOk.setEnabled(true);
            btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
          }
        }
      }
    });
    edtAgainPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        againPassword = s.toString();
        if (TextUtils.isEmpty(s.toString())) {
          btnAgainPasswordDelate.setVisibility(View.GONE);
          imgIcoAgainPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
          btnOk.setEnabled(false);
          btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
        } else {
          btnAgainPasswordDelate.setVisibility(View.VISIBLE);
          imgIcoAgainPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
          // Same rule again, checked against `oldPassword` and `newPassword`.
          if (!TextUtils.isEmpty(oldPassword)&&!TextUtils.isEmpty(newPassword)){
            btnOk.setEnabled(true);
            btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
          }
        }
      }
    });
  }

  @OnClick(
      { R.id.btn_back, R.id.btn_ok, R.id.btn_new_password_delate, R.id.btn_new_passwordsee,
          R.id.btn_again_password_delate, R.id.btn_again_passwordsee,R.id.btn_old_passwordsee,R.id.btn_old_password_delate }) public void onViewClicked(View view) {
    // The clear buttons call `setText("")`, which fires the matching watcher, so the clear icon
    // hides and OK is disabled without extra code here.
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.btn_new_password_delate:
        edtNewPassword.setText("");
        break;
      case R.id.btn_old_password_delate:
        edtOldPassword.setText("");
        break;
      case R.id.btn_old_passwordsee:
        // Each eye button flips its flag, swaps the eye icon and switches the field between
        // `PasswordTransformationMethod` (masked) and `HideReturnsTransformationMethod` (plain).
        if (oldPasswordCanSee) {
          //当前可见，切换为隐藏密码
          oldPasswordCanSee = false;
          imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
          edtOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          //当前隐藏，切换为显示密码
          oldPasswordCanSee = true;
          imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
          edtOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Moves the cursor to the end after the switch; for a 9-character entry the selection
        // becomes 9.
        Editable StringOld = edtOldPassword.getText();
        Selection.setSelection(StringOld, StringOld.length());
        break;
      case R.id.btn_new_passwordsee:
        if (newPasswordCanSee) {
          //当前可见，切换为隐藏密码
          newPasswordCanSee = false;
          imgNewPasswordsee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
          edtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          //当前隐藏，切换为显示密码
          newPasswordCanSee = true;
          imgNewPasswordsee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
          edtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        Editable StringNew = edtNewPassword.getText();
        Selection.setSelection(StringNew, StringNew.length());
        break;
      case R.id.btn_again_password_delate:
        edtAgainPassword.setText("");
        break;
      case R.id.btn_again_passwordsee:
        if (againPasswordCanSee) {
          //当前可见，切换为隐藏密码
          againPasswordCanSee = false;
          imgAgainPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
          edtAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
          //当前隐藏，切换为显示密码
          againPasswordCanSee = true;
          imgAgainPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
          edtAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        Editable StringAgain = edtAgainPassword.getText();
        Selection.setSelection(StringAgain, StringAgain.length());
        break;
      case R.id.btn_ok:
        changePassword();
        break;
    }
  }
  
  /**
   * These eye icons are bound by the same `ButterKnife.bind` call in `onCreate` as the fields
   * above, so `onViewClicked` can use them.
   */
  @BindView(R.id.img_old_password_see)
  ImageView imgOldPasswordSee;
  @BindView(R.id.img_new_passwordsee)
  ImageView imgNewPasswordsee;
  @BindView(R.id.img_again_password_see)
  ImageView imgAgainPasswordSee;
  
  /**
   * Checks run in order. If any of the three entries is under 6 characters, the 6–15
   * letters-and-digits message is shown and nothing is sent. Only then is a mismatch between new
   * and repeated passwords reported. For example, "abc12" twice fails the length check before the
   * match is ever tested.
   */
  private void changePassword() {
    if (oldPassword.length() < 6 || newPassword.length() < 6||
        againPassword.length() < 6) {
      MCUtils.TS("密码由6-15位字母数字组合");
    }else {
      if(!newPassword.equals(againPassword)){
        MCUtils.TS("两次输入的密码不一致");
        return;
      }
      // This loading dialog is dismissed in both `onSuccess` and `onError`.
      MCUtils.ShowLoadDialog(ChangePasswordActivity.this);
      // Sends the stored user's id, `code_type` "pwd", and the old and new passwords.
      // `againPassword` is only compared locally and is never sent. `tag(this)` marks the request
      // with this activity.
      OkGo.<McResponse<ChangePasswordBean>>post(HttpCom.CHANGE_USERINFO) //
          .tag(this) //
          .params("user_id", SQLiteDbHelper.getUser().id) //
          .params("code_type", "pwd") //
          .params("old_password", oldPassword) //
          .params("password", newPassword) //
          .execute(new JsonCallback<McResponse<ChangePasswordBean>>() {
            @Override public void onSuccess(
                com.ixvelor.box.http.okgo.model.Response<McResponse<ChangePasswordBean>> response) {
              // `user_id` and `account` are read before `deleteLoginUser`, so they can be copied
              // into the replacement DBUser, whose token comes from the response data.
              ChangePasswordBean data = response.body().data;
              String user_id = SQLiteDbHelper.getUser().id;
              String account = SQLiteDbHelper.getUser().account;
              SQLiteDbHelper.deleteLoginUser();
              DBUser user = new DBUser();
              user.token = data.getToken();
              user.id = user_id;
              user.account = account;
              SQLiteDbHelper.addUser(user);
              // The user-info screen is reached through its static instance and finished only when
              // that instance is set; the success toast, dialog dismissal and closing of this
              // screen follow.
              if (UserInfoActivity.instance != null) {
                UserInfoActivity.instance.finish();
              }
              MCUtils.TS("密码重置成功");
              MCUtils.DissLoadDialog();
              finish();
            }
    
            // The dialog is always dismissed, but the error text is logged and shown only when the
            // response carries an exception.
            @Override
            public void onError(com.ixvelor.box.http.okgo.model.Response<McResponse<ChangePasswordBean>> response) {
              MCUtils.DissLoadDialog();
              if (response.getException() != null) {
                MCLog.e("修改昵称失败", MCUtils.getErrorString(response));
                MCUtils.TS(MCUtils.getErrorString(response));
              }
            }
          });
    }
  }
}
