/*
 * Screen that changes the pay password after collecting a phone number, an SMS verification code,
 * the current login password and the new pay password. Four text watchers copy each input into a
 * String field and re-evaluate the same rule for enabling the confirm button: non-empty code, an
 * 11-character phone, and non-empty login and pay passwords. Clicks go through onViewClicked. The
 * code button calls getVerificationCode, which checks the phone and posts to GET_MESSAGE_CODE. The
 * confirm button calls setPayPassword, which checks that both passwords have at least 6
 * characters, posts all four values to CHANGE_USERINFO, and closes the screen on success.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

public class ChangePayPasswordActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_kefu)
    LinearLayout btnKefu;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.img_ico_verification)
    ImageView imgIcoVerification;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.img_ico_old_password)
    ImageView imgIcoOldPassword;
    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;
    @BindView(R.id.btn_old_password_delate)
    ImageView btnOldPasswordDelate;
    @BindView(R.id.img_old_password_see)
    ImageView imgOldPasswordSee;
    @BindView(R.id.btn_old_passwordsee)
    RelativeLayout btnOldPasswordsee;
    @BindView(R.id.img_ico_pay_password)
    ImageView imgIcoPayPassword;
    @BindView(R.id.edt_pay_password)
    EditText edtPayPassword;
    @BindView(R.id.btn_pay_password_delate)
    ImageView btnPayPasswordDelate;
    @BindView(R.id.img_pay_password_see)
    ImageView imgPayPasswordSee;
    @BindView(R.id.btn_pay_passwordsee)
    RelativeLayout btnPayPasswordsee;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    /**
     * Copies of the four inputs, written in each watcher's afterTextChanged; phone may also come
     * from the launching intent, and any of them stays null until its field first changes.
     */
    private String phone, verificationCode, loginPassword, payPassword;
    /**
     * Visibility flags for the two password fields; both start false, so the first tap on an eye
     * button switches that field to plain text.
     */
    private boolean canSeePaypass, canSeeLoginPass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_pay_password);
        BarUtils.setStatusBarLightMode(this);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout; before this call every view field is null.
        ButterKnife.bind(this);

        // The "user_phone" extra may be absent; then phone stays null and the field stays empty
        // until the user types.
        phone = getIntent().getStringExtra("user_phone");

        if (!TextUtils.isEmpty(phone)) {
            // This setText runs before any watcher is attached, so afterTextChanged does not fire
            // and the delete button and icon are set here by hand.
            edtPhone.setText(phone);
            btnDelate.setVisibility(View.VISIBLE);
            imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
        }

        //设置输入框光标位置在最后
        Editable editable = edtPhone.getText();
        // Places the cursor after any prefilled number instead of at the start.
        Selection.setSelection(editable, editable.length());

        // Disabled even when the phone is prefilled, since the code and both passwords are still
        // empty at this point.
        btnOk.setEnabled(false);
        // The 11 and 15 passed here match the 11-character phone check and the 6-15 character
        // password messages used below.
        MCUtils.setEditNoInputSpace(edtPhone, 11);
        MCUtils.setEditNoInputSpace(edtVerification, 0);
        MCUtils.setEditNoInputSpace(edtOldPassword, 15);
        MCUtils.setEditNoInputSpace(edtPayPassword, 15);

        //手机号输入
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // phone is updated before the check so the length test sees the new text; e.g.
                // typing the 11th digit while the other three fields are filled enables the
                // button.
                phone = editable.toString();
                // An empty field always disables confirm, whatever the other fields hold.
                if (TextUtils.isEmpty(editable.toString())) {
                    btnDelate.setVisibility(View.GONE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                    // phone was assigned just above, so unlike the other watchers this one needs
                    // no null guard.
                    if (!TextUtils.isEmpty(verificationCode) && phone.length() == 11 && !TextUtils.isEmpty(loginPassword) && !TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }

            }
        });

        //验证码输入
        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same enabling rule as the phone watcher, evaluated again whenever the code
                // changes.
                verificationCode = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));
                    // The phone != null guard covers a phone field that was never prefilled or
                    // edited; in that case the condition is false and confirm stays disabled.
                    if (!TextUtils.isEmpty(verificationCode) && phone != null && phone.length() == 11 && !TextUtils.isEmpty(loginPassword) && !TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });

        //登录密码
        edtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern for the login password: store the value, update the delete button
                // and icon, then re-run the shared enabling rule.
                loginPassword = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    btnOldPasswordDelate.setVisibility(View.GONE);
                    imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnOldPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoOldPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(verificationCode) && phone != null && phone.length() == 11 && !TextUtils.isEmpty(loginPassword) && !TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }

            }
        });

        //支付密码
        edtPayPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern for the new pay password; all four watchers must keep the identical
                // condition, or the button state would depend on which field was edited last.
                payPassword = editable.toString();
                if (TextUtils.isEmpty(editable.toString())) {
                    btnPayPasswordDelate.setVisibility(View.GONE);
                    imgIcoPayPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnOk.setEnabled(false);
                    btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnPayPasswordDelate.setVisibility(View.VISIBLE);
                    imgIcoPayPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (!TextUtils.isEmpty(verificationCode) && phone != null && phone.length() == 11 && !TextUtils.isEmpty(loginPassword) && !TextUtils.isEmpty(payPassword)) {
                        btnOk.setEnabled(true);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnOk.setEnabled(false);
                        btnOk.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }

            }
        });
    }

    /**
     * Single handler for every clickable view, dispatched on the view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.btn_kefu, R.id.btn_verification, R.id.btn_delate, R.id.btn_old_password_delate, R.id.btn_old_passwordsee, R.id.btn_pay_password_delate, R.id.btn_pay_passwordsee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delate:
                // Clearing through setText fires the phone watcher, which hides the delete button,
                // resets the icon and disables confirm.
                edtPhone.setText("");
                break;
            case R.id.btn_kefu:
                // Opens the support contact through MCUtils using the id held in
                // Constant.serverQQ.
                MCUtils.toQQChat(this, Constant.serverQQ);
                break;
            case R.id.btn_ok:
                //设置支付密码
                setPayPassword(phone, verificationCode, loginPassword, payPassword);
                break;
            case R.id.btn_old_password_delate:
                edtOldPassword.setText("");
                break;
            case R.id.btn_old_passwordsee:
                //登录密码
                if (canSeeLoginPass) {
                    canSeeLoginPass = false;
                    imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    //登录密码隐藏
                    edtOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSeeLoginPass = true;
                    imgOldPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    //登录密码可见
                    edtOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                //设置输入框光标位置在最后
                Editable editable = edtOldPassword.getText();
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the existing text.
                Selection.setSelection(editable, editable.length());
                break;
            case R.id.btn_pay_password_delate:
                edtPayPassword.setText("");
                break;
            case R.id.btn_pay_passwordsee:
                //支付密码
                if (canSeePaypass) {
                    canSeePaypass = false;
                    imgPayPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    //支付密码隐藏
                    edtPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSeePaypass = true;
                    imgPayPasswordSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    //支付密码可见
                    edtPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }
                //设置输入框光标位置在最后
                Editable editable2 = edtPayPassword.getText();
                Selection.setSelection(editable2, editable2.length());
                break;

            case R.id.btn_verification:
                //获取验证码
                getVerificationCode(phone);
                break;
        }
    }

    /**
     * Checks the phone locally, then requests an SMS code for it. Only a too-short number is
     * rejected here; e.g. "1381234" (7 characters) shows the 11-digit message and sends nothing.
     */
    private void getVerificationCode(String phone) {

        // Covers both null and "", showing the "please enter phone number" toast.
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (phone.length() < 11) {
            MCUtils.TS("请输入11位手机号码");
            return;
        }

        // The loading dialog opens before the request, and both callbacks close it.
        MCUtils.ShowLoadDialog(this);
        // tag(this) ties the request to this activity in OkGo, so it can be found or cancelled by
        // that tag.
        OkGo.<McResponse<Object>>post(HttpCom.GET_MESSAGE_CODE)
                .tag(this)
                .params("phone", phone)
                .params("reg", "6")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        // On success, starts MCUtils.getTiming on the code button, then closes the
                        // dialog and shows the "sent successfully" toast.
                        MCUtils.getTiming(btnVerification);
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("发送成功");
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // The error is logged and shown only when the response carries an
                        // exception; otherwise the dialog just closes.
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

    }

    /**
     * Checks only the lower bound of both passwords and then submits. The login password is sent
     * as old_password, and code_type is "pay_password". E.g. a 5-character login password shows
     * the 6-15 message and no request is made.
     */
    private void setPayPassword(String mobile, String code, String password, String payPassword) {

        if (password.length() < 6) {
            MCUtils.TS("密码为6-15位字母或数字组合");
            return;
        }

        // Checked after the login password, so when both are too short only the login password
        // message appears.
        if (payPassword.length() < 6) {
            MCUtils.TS("支付密码为6-15位字母或数字组合");
            return;
        }

        // Same loading-dialog pairing as the code request: both callbacks dismiss it.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("code_type", "pay_password")
                .params("old_password", password)
                .params("phone", mobile)
                .params("code", code)
                .params("pay_password", payPassword)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("设置成功");
                        // On success the screen closes and returns to the previous activity; on
                        // failure it stays open with the inputs kept, so the user can retry.
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // As with the code request, only responses that carry an exception produce
                        // a log entry and a toast.
                        if (response.getException() != null) {
                            MCLog.e("设置交易密码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });

    }

}
