/*
 * Runs the phone-number registration screen: the user enters a phone number, asks the server to
 * text a code, then has the code checked before moving on to SetPasswordActivity. Two text
 * watchers copy each input into the phone and verificationCode fields. After each edit they enable
 * the register button only when the code is non-empty and the phone is exactly 11 characters.
 * onCreate also clears the registration values kept in Constant and starts a request whose result
 * goes into Constant.REAL_REGISTER. The static instance field points to this screen while it is
 * alive.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.AppGameTypeBean;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCHToast;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

public class RegisterPhoneActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.img_ico_verification)
    ImageView imgIcoVerification;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;
    @BindView(R.id.btn_to_account)
    TextView btnToAccount;
    @BindView(R.id.check_box)
    CheckBox checkBox;

    /**
     * Copies of the two inputs, null until the first edit; each watcher reads the other's value,
     * and both server calls send these fields rather than reading the EditTexts.
     */
    private String phone, verificationCode;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to this object.
     */
    public static RegisterPhoneActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_phone);

        BarUtils.setStatusBarLightMode(this);

        ButterKnife.bind(this);

        // Nothing on this screen waits for this request; its only effect is the value it writes
        // into Constant.REAL_REGISTER.
        getOpen();

        MCUtils.setAgreement(this, btnAgreement, btnYinsi);
        instance = this;

        // Starts disabled because the watchers only run on edits, so the button stays off until
        // both inputs have been typed.
        btnRegister.setEnabled(false);

        MCUtils.setEditNoInputSpace(edtPhone, 11);
        MCUtils.setEditNoInputSpace(edtVerification, 0);

        // Clears the account, password, name and ID values kept in Constant, so values left from
        // an earlier registration attempt are not carried into this one.
        Constant.EDT_ACCOUNT = "";
        Constant.EDT_PASSWORD = "";
        Constant.EDT_PASSWORD_AGAIN = "";
        Constant.EDT_REALN_NAME = "";
        Constant.EDT_ID_CARD = "";

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored on every edit, including an empty string after clearing, so
                // getVerificationCode and checkCode always see the latest text.
                phone = s.toString();

                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));//当先一个空的输入框时的状态
                    btnRegister.setEnabled(false);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                    // For example, a 10-character number with a code present keeps the button
                    // disabled; adding an 11th character enables it.
                    if (!TextUtils.isEmpty(verificationCode) && phone.length() == 11) {
                        btnRegister.setEnabled(true);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnRegister.setEnabled(false);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });

        // 输入验证码框
        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verificationCode = s.toString();
                // Mirrors the phone watcher: clearing the code always disables the button,
                // whatever the phone holds.
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_n));//当先一个空的输入框时的状态
                    btnRegister.setEnabled(false);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));
                    // The same rule as the phone watcher, checked from this side so the result
                    // does not depend on which field was filled last.
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        btnRegister.setEnabled(true);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnRegister.setEnabled(false);
                        btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_verification, R.id.btn_register, R.id.btn_to_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_verification:
                // Passes the field rather than the EditText text; validation happens inside
                // getVerificationCode.
                getVerificationCode(phone);
                break;
            case R.id.btn_register:
                // The agreement box is checked only at click time; the enabled state of the button
                // ignores it.
                if (checkBox.isChecked()) {
                    checkCode();
                } else {
                    MCHToast.makeText(this, "请仔细阅读隐私协议与用户注册协议，如果同意请勾选", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_to_account:
                // Opens account-based registration without finishing this screen.
                startActivity(new Intent(this, RegisterAccountActivity.class));
                break;
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getVerificationCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号");
            return;
        }
        // Only numbers shorter than 11 characters are rejected here.
        if (phone.length() < 11) {
            MCUtils.TS("请输入11位手机号码");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        // Sends the number as both phone and account, with reg set to "1"; tag(this) ties the
        // request to this activity.
        OkGo.<McResponse<Object>>post(HttpCom.GET_MESSAGE_CODE).tag(this).params("phone", phone).params("account", phone).params("reg", "1").execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                // The countdown on the code button starts only after the server reports success,
                // so a failed send leaves the button as it was.
                MCUtils.getTiming(btnVerification);
                MCUtils.DissLoadDialog();
                MCUtils.TS("发送成功");


            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                // When the error response has no exception, the loading dialog simply closes and
                // nothing is shown.
                if (response.getException() != null) {
                    MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }


    private void checkCode() {
        MCUtils.ShowLoadDialog(this);
        // Asks the server to confirm the code before the user can set a password.
        OkGo.<McResponse<Object>>post(HttpCom.CHSEC_PHONE_CODE).tag(this).params("phone", phone).params("code", verificationCode).execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                // Passes the phone, the code and type "register" on to SetPasswordActivity, and
                // keeps this screen on the back stack.
                Intent intent = new Intent(RegisterPhoneActivity.this, SetPasswordActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("verificationCode", verificationCode);
                intent.putExtra("type", "register");
                startActivity(intent);
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("验证短信码失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });


    }


    private void getOpen() {
        OkGo.<McResponse<AppGameTypeBean>>post(HttpCom.GAME_TYPE).tag(this).execute(new JsonCallback<McResponse<AppGameTypeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<AppGameTypeBean>> response) {

                AppGameTypeBean bean = response.body().data;
                // Stores the switch value in a static field, where other code can read it.
                Constant.REAL_REGISTER = bean.getReal_register();

            }

            @Override
            public void onError(Response<McResponse<AppGameTypeBean>> response) {
                // A failure is only logged, and Constant.REAL_REGISTER keeps whatever value it
                // already had.
                if (response.getException() != null) {
                    MCLog.e("查询注册实名开关失败", MCUtils.getErrorString(response));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The check keeps an older instance being destroyed from clearing the reference to a newer
        // one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
