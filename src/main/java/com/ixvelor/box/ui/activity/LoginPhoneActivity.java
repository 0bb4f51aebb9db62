/*
 * Runs a sign-in screen that uses a phone number and an SMS code. Two text watchers keep the login
 * button enabled only while the phone field holds exactly 11 characters and the code field is not
 * empty. Clicks can request a code, log in, run a registration pre-check, or start QQ or WeChat
 * sign-in. The phone and verificationCode fields mirror the two inputs, and the requests send
 * those values. Third-party results arrive through bus tags handled by QQLoginOk and WXLoginOk. A
 * login that completes stores a DBUser, closes LoginAccountActivity if it is open, notifies every
 * LoginNotice listener and finishes this screen.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.LoginBean;
import com.ixvelor.box.bean.ThirdLoginTypeBean;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.third.QQListener;
import com.ixvelor.box.third.ThirdLoginBean;
import com.ixvelor.box.third.ThirdUtils;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCBus;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * 手机号快捷登录
 */
public class LoginPhoneActivity extends BaseActivity {

    /**
     * Points at this screen from onCreate until onDestroy, so other code can reach it the way this class
     * reaches LoginAccountActivity.instance.
     */
    public static LoginPhoneActivity instance = null;
    /**
     * The view fields below are filled by LoginPhoneActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate. Its unbind sets them back to null.
     */
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    @BindView(R.id.btn_verification)
    TextView btnVerification;
    @BindView(R.id.img_ico_verification)
    ImageView imgIcoVerification;
    @BindView(R.id.edt_verification)
    EditText edtVerification;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_tv_account_login)
    TextView btnTvAccountLogin;
    @BindView(R.id.btn_tv_register)
    TextView btnTvRegister;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_wx)
    ImageView btnWx;

    /**
     * Mirrors edtPhone's text and is updated by its watcher. It starts null, so every emptiness
     * check uses TextUtils.isEmpty, which treats null as empty.
     */
    private String phone;
    /**
     * Mirrors edtVerification's text and is updated by its watcher. Like phone, it starts null.
     */
    private String verificationCode;
    /**
     * Created on the first QQ button click and reused after that. onActivityResult hands it to the
     * QQ SDK, so it is still null there if QQ sign-in was never started.
     */
    private QQListener qqListener;

    @BindView(R.id.layout_third_login)
    LinearLayout layoutThirdLogin;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_phone);
        BarUtils.setStatusBarLightMode(this);
        // Must run after setContentView, because the binding looks the views up in the inflated
        // layout. Every view field used below depends on it.
        ButterKnife.bind(this);
        // Lets the @BusUtils.Bus handlers QQLoginOk and WXLoginOk receive events. onDestroy undoes
        // this with unregister.
        BusUtils.register(this);

        // Stays hidden until getThirdLogin's response turns on at least one provider. If that
        // request fails, the section stays hidden.
        layoutThirdLogin.setVisibility(View.GONE);
        getThirdLogin();

        // Uses Constant.appName when it is set. When it is null or empty, falls back to the
        // app_name string resource.
        if (!TextUtils.isEmpty(Constant.appName)) {
            tvWelcome.setText("您好，\n欢迎来到" + Constant.appName);
        } else {
            String string = getString(R.string.app_name);
            tvWelcome.setText("您好，\n欢迎来到" + string);
        }

        instance = this;
        // Starts disabled, and only the two watchers below can enable it.
        btnLogin.setEnabled(false);
        MCUtils.setEditNoInputSpace(edtPhone, 11);
        MCUtils.setEditNoInputSpace(edtVerification, 0);

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text before the checks so the code watcher always reads the latest
                // phone. Example: with code "1234" already typed, entering the 11th digit enables
                // the button, and deleting one digit to leave 10 disables it again.
                phone = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    btnDelate.setVisibility(View.GONE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_n));
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.register_input_ico_ipone_s));
                    // Enables the button only when the code is not empty and the phone is exactly
                    // 11 characters long.
                    if (!TextUtils.isEmpty(verificationCode) && phone.length() == 11) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
        edtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text before the checks so the phone watcher sees the current code.
                verificationCode = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_n));
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoVerification.setBackground(getResources().getDrawable(R.mipmap.input_btn_verification_s));
                    // Applies the same rule as the phone watcher from the other side, so the
                    // button state is right whichever field is edited last.
                    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    } else {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
    }

    /**
     * One handler serves all eight clickable views. The generated binding forwards each view's
     * debounced click here.
     */
    @OnClick({R.id.btn_back, R.id.btn_delate, R.id.btn_verification, R.id.btn_login,
            R.id.btn_tv_account_login, R.id.btn_tv_register, R.id.btn_qq, R.id.btn_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delate:
                edtPhone.setText("");
                break;
            case R.id.btn_verification:
                // Passes the mirrored field, which stays null until the phone field is first
                // edited. getVerificationCode treats null as empty.
                getVerificationCode(phone);
                break;
            case R.id.btn_login:
                startLogin();
                break;
            case R.id.btn_tv_account_login:
                // Does the same as the back button and just finishes this screen.
                finish();
                break;
            case R.id.btn_tv_register:
                //跳转到注册页面
                isBan();
                break;
            case R.id.btn_qq:
                // Returns without starting anything when MCUtils.isQQAvilible reports false.
                if (!MCUtils.isQQAvilible(this))
                    return;
                if (null == qqListener)
                    qqListener = new QQListener(2);
                ThirdUtils.QQLogin(this, qqListener);
                break;
            case R.id.btn_wx:
                // No listener is passed here. The result comes back on the Login_wx_ok_for_PHONE
                // bus tag, which WXLoginOk handles.
                ThirdUtils.WXLogin(this);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(final String phone1) {
        // Checks run before any request. Null or empty input shows one toast and fewer than 11
        // characters shows another. For example, "12345" stops at the second check and nothing is
        // sent.
        if (TextUtils.isEmpty(phone1)) {
            MCUtils.TS("请输入手机号");
            return;
        }
        if (phone1.length() < 11) {
            MCUtils.TS("请输入11位手机号码");
            return;
        }

        // Both callbacks close the loading dialog opened here.
        MCUtils.ShowLoadDialog(this);
        // Sends the phone number as both the phone and the account parameter, together with a
        // fixed reg value. tag(this) files the request under this activity.
        OkGo.<McResponse<Object>>post(HttpCom.GET_MESSAGE_CODE)
                .tag(this)
                .params("phone", phone1)
                .params("account", phone1)
                .params("reg", "5")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        // MCUtils.getTiming is applied to btnVerification only after a successful
                        // send, and onError never touches the button.
                        MCUtils.getTiming(btnVerification);
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("发送成功");
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Logs and toasts only when the response carries an exception. Otherwise
                        // the failure just closes the dialog.
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * 验证码登录
     */
    private void startLogin() {
        // Does no input checks of its own. It is reached only from the login button, which the
        // watchers enable only with an 11-character phone and a non-empty code.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<LoginBean>>post(HttpCom.PHONE_LOGIN)
                .tag(this)
                .params("phone", phone)
                .params("code", verificationCode)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<LoginBean>> response) {
                        MCUtils.DissLoadDialog();
                        LoginBean loginBean = response.body().data;
                        // When is_register is 0, the returned token, user id and account are saved
                        // and the login completes here. Any other value sends the phone, code and
                        // type "register" to SetPasswordActivity, and this screen stays open.
                        if (0 == loginBean.getIs_register()) {
                            DBUser dbUser = new DBUser();
                            dbUser.token = loginBean.getToken();
                            dbUser.id = loginBean.getUser_id();
                            dbUser.account = loginBean.getAccount();
                            SQLiteDbHelper.addUser(dbUser);

                            // Also closes the account-login screen if one is still alive.
                            if (LoginAccountActivity.instance != null) {
                                LoginAccountActivity.instance.finish();
                            }

                            //通知登录监听
                            ArrayList<LoginNotice> listener = BusManager.getInstance().getBus();
                            for (int i = 0; i < listener.size(); i++) {
                                listener.get(i).LoginNotice();
                            }
                            finish();
                        } else {
                            Intent intent = new Intent(LoginPhoneActivity.this, SetPasswordActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("verificationCode", verificationCode);
                            intent.putExtra("type", "register");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<LoginBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("登录失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * 获取第三方登录类型
     */
    private void getThirdLogin() {
        // Runs once from onCreate and, unlike the other requests, shows no loading dialog.
        OkGo.<McResponse<ThirdLoginTypeBean>>post(HttpCom.THIRD_LOGIN_TYPE)
                .tag(this)
                .execute(new JsonCallback<McResponse<ThirdLoginTypeBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ThirdLoginTypeBean>> response) {
                        ThirdLoginTypeBean bean = response.body().data;

                        // A provider counts as on only when its flag equals 1. Example: qq=1 and
                        // wx=0 shows the section with only the QQ button, while both at 0 leave
                        // the section hidden.
                        if (bean.getQq() == 1 || bean.getWx() == 1) {
                            layoutThirdLogin.setVisibility(View.VISIBLE);

                            if (bean.getQq() == 1) {
                                btnQq.setVisibility(View.VISIBLE);
                            } else {
                                btnQq.setVisibility(View.GONE);
                            }
                            if (bean.getWx() == 1) {
                                btnWx.setVisibility(View.VISIBLE);
                            } else {
                                btnWx.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ThirdLoginTypeBean>> response) {
                        if (response.getException() != null) {
                            MCLog.e("查询第三方登录开关方式失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    //QQ登录
    @BusUtils.Bus(tag = MCBus.Login_qq_ok_for_PHONE)
    public void QQLoginOk(ThirdLoginBean qqBean) {
        // BusUtils calls this with the QQ sign-in result. It posts the openid and access token
        // with login_type "qq". It opens no loading dialog itself, but both callbacks call
        // DissLoadDialog.
        OkGo.<McResponse<LoginBean>>post(HttpCom.USER_THIRDLOGIN)
                .tag(this)
                .params("openid", qqBean.id)
                .params("login_type", "qq")
                .params("accessToken", qqBean.token)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<LoginBean>> response) {
                        LoginBean loginBean = response.body().data;
                        // Stores the session the same way as a phone login with is_register 0,
                        // then closes LoginAccountActivity and notifies the listeners.
                        DBUser dbUser = new DBUser();
                        dbUser.token = loginBean.getToken();
                        dbUser.id = loginBean.getUser_id();
                        dbUser.account = loginBean.getAccount();
                        SQLiteDbHelper.addUser(dbUser);

                        if (LoginAccountActivity.instance != null) {
                            LoginAccountActivity.instance.finish();
                        }
                        //通知登录监听
                        ArrayList<LoginNotice> listener = BusManager.getInstance().getBus();
                        for (int i = 0; i < listener.size(); i++) {
                            listener.get(i).LoginNotice();
                        }

                        MCUtils.DissLoadDialog();
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<LoginBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCUtils.TS("QQ登录失败," + MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    //微信登录
    @BusUtils.Bus(tag = MCBus.Login_wx_ok_for_PHONE)
    public void WXLoginOk(ThirdLoginBean wxBean) {
        // Follows the same flow as QQLoginOk, except that WeChat sends the code from wxCode
        // instead of an access token.
        OkGo.<McResponse<LoginBean>>post(HttpCom.USER_THIRDLOGIN)
                .tag(this)
                .params("login_type", "wx")
                .params("openid", wxBean.id)
                .params("code", wxBean.wxCode)
                .execute(new JsonCallback<McResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<LoginBean>> response) {
                        LoginBean loginBean = response.body().data;
                        DBUser dbUser = new DBUser();
                        dbUser.token = loginBean.getToken();
                        dbUser.id = loginBean.getUser_id();
                        dbUser.account = loginBean.getAccount();
                        SQLiteDbHelper.addUser(dbUser);

                        if (LoginAccountActivity.instance != null) {
                            LoginAccountActivity.instance.finish();
                        }
                        //通知登录监听
                        ArrayList<LoginNotice> listener = BusManager.getInstance().getBus();
                        for (int i = 0; i < listener.size(); i++) {
                            listener.get(i).LoginNotice();
                        }

                        MCUtils.DissLoadDialog();
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<LoginBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCUtils.TS("微信登录失败," + MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 查询当前IP是否被禁用注册
     */
    private void isBan() {
        // The response body is never read: any success opens RegisterPhoneActivity, and an error
        // only closes the dialog and may show a toast.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.USER_IS_BAN)
                .tag(this)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        startActivity(new Intent(LoginPhoneActivity.this, RegisterPhoneActivity.class));
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("查询当前IP是否被禁用注册失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the QQ SDK with the listener created on the QQ click, before the
        // default handling runs.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        // Clears the static reference only if it still points at this screen, so a newer instance
        // set by a later onCreate is not wiped.
        if (instance == this) {
            instance = null;
        }
    }
}
