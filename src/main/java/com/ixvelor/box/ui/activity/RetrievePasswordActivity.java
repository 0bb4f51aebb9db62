/*
 * Second step of password retrieval. The user enters a phone number, requests a verification code,
 * and once the code checks out with the server moves on to SetPasswordActivity. userid and account
 * arrive as Intent extras from the account-check screen and are forwarded with the code request
 * and the next Intent. Two TextWatchers copy the inputs into phone and verificationCode and enable
 * btnNext only while both are non-empty. Clicks go through onViewClicked to getVerificationCode or
 * checkCode, and each of those posts through OkGo with the request tagged by this activity.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class RetrievePasswordActivity extends BaseActivity {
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
    @BindView(R.id.btn_tv_kefu)
    TextView btnTvKefu;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    /**
     * phone and verificationCode mirror the two inputs and are updated on every edit by the
     * watchers. userid and account are copied from the launching Intent in onCreate. Both network
     * calls read these fields rather than the EditTexts.
     */
    private String phone, verificationCode, userid, account;
    /**
     * Set to the latest instance in onCreate and cleared in onDestroy when it still holds this
     * screen.
     */
    public static RetrievePasswordActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_retrieve_password);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        instance = this;
        // Starts disabled because both inputs are empty; only the watchers turn it on.
        btnNext.setEnabled(false);
        // Either extra is null if the launcher did not put it. The values are passed on unchanged
        // to the code request and to SetPasswordActivity.
        userid = getIntent().getStringExtra("userid");
        account = getIntent().getStringExtra("account");
        MCUtils.setEditNoInputSpace(edtPhone, 0);
        MCUtils.setEditNoInputSpace(edtVerification, 0);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text first so that the button state below and later clicks see the
                // current value. For example, with a phone typed but verificationCode still null,
                // btnNext stays disabled with the _n background.
                phone = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    // The clear button is shown only while there is phone text to clear.
                    btnDelate.setVisibility(View.GONE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                    if (!TextUtils.isEmpty(verificationCode)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }

                }
            }
        });
        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher with the roles swapped: both fields must be
                // non-empty for btnNext to be enabled, so the field edited last decides the state.
                verificationCode = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));
                    if (!TextUtils.isEmpty(phone)) {
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if no newer instance has replaced it, so destroying an
        // older screen does not null out a live one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.btn_next, R.id.btn_verification, R.id.btn_tv_kefu, R.id.btn_delate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delate:
                // Setting empty text fires the phone watcher, which clears phone, hides this
                // button and disables btnNext.
                edtPhone.setText("");
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                checkCode();
                break;
            case R.id.btn_verification:
                // Passes the phone field, which stays null until the user types;
                // getVerificationCode checks for that.
                getVerificationCode(phone);
                break;
            case R.id.btn_tv_kefu:
                // Does nothing when Constant.serverQQ is empty or null.
                if (!TextUtils.isEmpty(Constant.serverQQ)) {
                    MCUtils.toQQChat(this, Constant.serverQQ);
                }
                break;
        }
    }

    /***
     * 获取验证码接口
     */
    private void getVerificationCode(String phone) {
        // An empty or null phone stops here, before the loading dialog is shown.
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号或邮箱");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        String url = HttpCom.PASSWORD_GET_MESSAGE_CODE;
        // Sends reg as the fixed value "2" alongside phone and account. The request is tagged with
        // this activity, so OkGo can find it by tag.
        PostRequest<McResponse<Object>> request = OkGo.<McResponse<Object>>post(url)
                .tag(this)
                .headers("Content-Type", "multipart/form-data")
                .params("phone", phone)
                .params("account", account)
                .params("reg", "2");
        request.execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                // On success, btnVerification is handed to MCUtils.getTiming before the dialog is
                // dismissed.
                MCUtils.getTiming(btnVerification);
                MCUtils.DissLoadDialog();
                MCUtils.TS("发送成功");
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                // The dialog is dismissed in every case, but the error text goes to MCLog.e and
                // MCUtils.TS only when the response carries an exception.
                if (response.getException() != null) {
                    MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });

    }

    /***
     * 检验验证码
     */
    private void checkCode() {
        // There is no empty check here; the method relies on btnNext being enabled only while both
        // phone and verificationCode are non-empty.
        MCUtils.ShowLoadDialog(this);
        String url = HttpCom.CHSEC_PHONE_CODE;
        PostRequest<McResponse<Object>> request = OkGo.<McResponse<Object>>post(url)
                .tag(this)
                .params("phone", phone)
                .params("code", verificationCode);
        request.execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                // Forwards the checked phone and code, the userid from the previous screen, and
                // type "retrieve_password" to SetPasswordActivity. This screen is not finished, so
                // it stays on the back stack.
                Intent intent = new Intent(RetrievePasswordActivity.this, SetPasswordActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("verificationCode", verificationCode);
                intent.putExtra("userid", userid);
                intent.putExtra("type", "retrieve_password");
                startActivity(intent);
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

}
