/*
 * Runs the password login screen, where the login button is enabled only while both the account
 * and password fields hold text, and a tap posts them to the account-login endpoint. A password
 * login, or a third-party login result delivered over the bus to QQLoginOk or WXLoginOk, ends the
 * same way on success: it stores a DBUser through SQLiteDbHelper, finishes any open
 * LoginPhoneActivity, calls every LoginNotice held by BusManager and closes this screen. On
 * creation it asks the server which third-party logins are enabled and pre-fills the last saved
 * account. It publishes itself in the static instance until it is destroyed. The registration
 * screen opens only after the ban-check request succeeds.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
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
import com.ixvelor.box.http.okgo.request.PostRequest;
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
import com.ixvelor.box.tools.SharedPreferencesUtils;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * @class describe  密码登录
 *
 */
public class LoginAccountActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call, so no code may
     * touch them before it.
     */
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_wx)
    ImageView btnWx;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_account)
    ImageView imgIcoAccount;
    @BindView(R.id.btn_delate_account)
    ImageView btnDelateAccount;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.img_ico_password)
    ImageView imgIcoPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_delate_password)
    ImageView btnDelatePassword;
    @BindView(R.id.img_see)
    ImageView imgSee;
    @BindView(R.id.btn_see)
    RelativeLayout btnSee;
    @BindView(R.id.btn_forget_password)
    TextView btnForgetPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_tv_code_login)
    TextView btnTvCodeLogin;
    @BindView(R.id.btn_tv_register)
    TextView btnTvRegister;
    /**
     * Hidden in onCreate and made visible only by getThirdLogin when the server enables at least
     * one third-party login.
     */
    @BindView(R.id.layout_third_login)
    LinearLayout layoutThirdLogin;

    /**
     * Static handle to the live screen, set in onCreate; onDestroy clears it only while it still
     * points at this object, so destroying an older screen does not wipe a newer one's handle.
     */
    public static LoginAccountActivity instance;

    /**
     * Copies of the field text, written by the two watchers and read by startLogin and the enable
     * checks instead of the EditTexts; both are null until their field first changes.
     */
    private String account, password;
    /**
     * Handle returned by ThirdUtils.QQLogin; the QQ listener below is created on the first QQ tap,
     * reused afterwards, and also passed to the Tencent calls in onActivityResult.
     */
    private Tencent tencent;
    private QQListener qqListener;
    /**
     * Whether the password is currently shown as plain text; flipped on each btn_see tap.
     */
    private boolean canSee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_account);
        BarUtils.setStatusBarLightMode(this);
        // ButterKnife.bind has to follow setContentView because it looks the views up in the
        // inflated layout; registering with BusUtils lets the @BusUtils.Bus methods below receive
        // third-party login results.
        ButterKnife.bind(this);
        BusUtils.register(this);

        // Hidden first so the row appears only if getThirdLogin's response enables it; when that
        // request fails the row stays hidden.
        layoutThirdLogin.setVisibility(View.GONE);
        getThirdLogin();

        // Constant.appName takes precedence; the app_name string resource is the fallback when it
        // is null or empty.
        if (!TextUtils.isEmpty(Constant.appName)) {
            tvWelcome.setText("您好，\n欢迎来到" + Constant.appName);
        } else {
            String strAppName = getString(R.string.app_name);
            tvWelcome.setText("您好，\n欢迎来到" + strAppName);
        }

        instance = this;

        // Stays disabled until both fields hold text; the two watchers below keep the enabled
        // state and background in sync.
        btnLogin.setEnabled(false);

        MCUtils.setEditNoInputSpace(edtAccount, 0);
        MCUtils.setEditNoInputSpace(edtPassword, 0);

        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is assigned before the checks so the test at the enable step sees the
                // new text; in this branch the account is non-empty, so the result depends on the
                // password alone, e.g. account "a" with password null stays disabled.
                account = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    btnDelateAccount.setVisibility(View.GONE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_n));
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelateAccount.setVisibility(View.VISIBLE);
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_s));
                    if (TextUtils.isEmpty(password) || TextUtils.isEmpty(account)) {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    } else {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the account watcher: an empty password always disables the button, and
                // a non-empty one enables it only if account is also non-empty.
                password = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnLogin.setEnabled(false);
                    btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    if (TextUtils.isEmpty(account)) {
                        btnLogin.setEnabled(false);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    } else {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }
                }
            }
        });

        // Runs after both watchers are attached, so setText fires the account watcher, which fills
        // account and shows the clear button; the cursor is then moved to the end of the text.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getLoginAccount(this))) {
            edtAccount.setText(SharedPreferencesUtils.getLoginAccount(this));
            Editable ea = edtAccount.getText();
            Selection.setSelection(ea, ea.length());
        }

    }

    @OnClick({R.id.btn_qq, R.id.btn_wx, R.id.btn_back, R.id.btn_delate_account, R.id.btn_delate_password, R.id.btn_see
            , R.id.btn_forget_password, R.id.btn_login, R.id.btn_tv_code_login, R.id.btn_tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_qq://QQ
                // Stops here without starting the QQ flow whenever MCUtils.isQQAvilible returns
                // false.
                if (!MCUtils.isQQAvilible(this)) {
                    return;
                }
                if (qqListener == null) {
                    // Created once and reused; the same listener receives results forwarded from
                    // onActivityResult.
                    qqListener = new QQListener(1);
                }
                tencent = ThirdUtils.QQLogin(this, qqListener);
                break;
            case R.id.btn_wx://微信
                // WXLoginOk is the handler registered on the matching bus tag
                // Login_wx_ok_for_ACCOUNT.
                ThirdUtils.WXLogin(this);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delate_account:
                edtAccount.setText("");
                break;
            case R.id.btn_delate_password:
                edtPassword.setText("");
                break;
            case R.id.btn_forget_password:
                Intent intent = new Intent(this, RetrievePasswordCheckAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                startLogin();
                break;
            case R.id.btn_tv_code_login:
                Intent codeIntent = new Intent(this, LoginPhoneActivity.class);
                startActivity(codeIntent);
                break;
            case R.id.btn_tv_register://注册
                // The registration screen is opened by isBan's success callback, not here.
                isBan();
                break;
            case R.id.btn_see:
                // Swapping the transformation method switches between masked and plain text; the
                // cursor is then placed back at the end of the password.
                if (canSee) {
                    canSee = false;
                    imgSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSee = true;
                    imgSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                Editable ep = edtPassword.getText();
                Selection.setSelection(ep, ep.length());
                break;
        }
    }

    /**
     * 开始登录
     */
    private void startLogin() {
        // The checks run in order and each shows a message and returns before any request is sent:
        // empty account, empty password, then a password shorter than 6 characters, e.g. "12345"
        // stops here while "123456" passes.
        if (TextUtils.isEmpty(account)) {
            MCUtils.TS("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            MCUtils.TS("请输入密码");
            return;
        }
        if (password.length() < 6) {
            MCUtils.TS("密码为6-15位字母数字组合");
            return;
        }
        // The loading dialog opened here is dismissed in both the success and error callbacks.
        MCUtils.ShowLoadDialog(this);

        // The request is tagged with this activity and sends the mirrored account and password
        // fields, not the current EditText contents.
        PostRequest request = OkGo.post(HttpCom.ACCOUNT_LOGIN)
                .tag(this)
                .params("account", account)
                .params("password", password);
        request.execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                // The saved user is built from the token, user id and account in the response
                // data.
                LoginBean bean = response.body().data;
                DBUser user = new DBUser();
                user.token = bean.getToken();
                user.id = bean.getUser_id();
                user.account = bean.getAccount();
                SQLiteDbHelper.addUser(user);
                // Closing the phone login screen as well means neither login screen stays on the
                // back stack after a successful login.
                if (LoginPhoneActivity.instance != null) {
                    LoginPhoneActivity.instance.finish();
                }
                // Every listener held by BusManager gets LoginNotice() called in list order before
                // the dialog is dismissed and this screen finishes.
                ArrayList<LoginNotice> busGroup = BusManager.getInstance().getBus();
                for (int i = 0; i < busGroup.size(); i++) {
                    busGroup.get(i).LoginNotice();
                }
                MCUtils.DissLoadDialog();
                finish();
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                MCUtils.DissLoadDialog();
                // A message is logged and shown only when the error response carries an exception;
                // otherwise the screen stays open without feedback.
                if (response.getException() != null) {
                    MCLog.e("登录失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * QQ登录成功
     */
    @BusUtils.Bus(tag = MCBus.Login_qq_ok_for_ACCOUNT)
    public void QQLoginOk(final ThirdLoginBean thirdLoginBean) {
        // Receives the QQ login result posted on tag Login_qq_ok_for_ACCOUNT and exchanges its id
        // and token, with login_type "qq", at the third-party login endpoint; the success path
        // stores the user and closes screens the same way as startLogin.
        PostRequest request = OkGo.post(HttpCom.USER_THIRDLOGIN)
                .tag(this)
                .params("openid", thirdLoginBean.id)
                .params("login_type", "qq")
                .params("accessToken", thirdLoginBean.token);
        request.execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                LoginBean bean = response.body().data;
                DBUser user = new DBUser();
                user.token = bean.getToken();
                user.id = bean.getUser_id();
                user.account = bean.getAccount();
                SQLiteDbHelper.addUser(user);
                if (LoginPhoneActivity.instance != null) {
                    LoginPhoneActivity.instance.finish();
                }
                ArrayList<LoginNotice> busGroup = BusManager.getInstance().getBus();
                for (int i = 0; i < busGroup.size(); i++) {
                    busGroup.get(i).LoginNotice();
                }
                MCUtils.DissLoadDialog();
                finish();
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    // The error message is prefixed with a QQ login failure text.
                    MCUtils.TS("QQ登录失败," + MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * 微信登录成功
     */
    @BusUtils.Bus(tag = MCBus.Login_wx_ok_for_ACCOUNT)
    public void WXLoginOk(final ThirdLoginBean thirdLoginBean) {
        // Same exchange as QQLoginOk, but with login_type "wx" and the authorization code from the
        // bean in place of an access token.
        PostRequest request = OkGo.post(HttpCom.USER_THIRDLOGIN)
                .tag(this)
                .params("login_type", "wx")
                .params("openid", thirdLoginBean.id)
                .params("code", thirdLoginBean.wxCode);
        request.execute(new JsonCallback<McResponse<LoginBean>>() {
            @Override
            public void onSuccess(Response<McResponse<LoginBean>> response) {
                LoginBean bean = response.body().data;
                DBUser user = new DBUser();
                user.token = bean.getToken();
                user.id = bean.getUser_id();
                user.account = bean.getAccount();
                SQLiteDbHelper.addUser(user);
                if (LoginPhoneActivity.instance != null) {
                    LoginPhoneActivity.instance.finish();
                }
                ArrayList<LoginNotice> busGroup = BusManager.getInstance().getBus();
                for (int i = 0; i < busGroup.size(); i++) {
                    busGroup.get(i).LoginNotice();
                }
                MCUtils.DissLoadDialog();
                finish();
            }

            @Override
            public void onError(Response<McResponse<LoginBean>> response) {
                MCUtils.DissLoadDialog();
                if (response.getException() != null) {
                    // The error message is prefixed with a WX login failure text.
                    MCUtils.TS("微信登录失败," + MCUtils.getErrorString(response));
                }
            }
        });
    }

    /**
     * 功能描述：是否禁用注册
     */
    private void isBan() {
        // The response body is never read: any success opens RegisterPhoneActivity, while an error
        // only dismisses the dialog and, when an exception is present, logs and shows the message.
        MCUtils.ShowLoadDialog(this);
        PostRequest request = OkGo.post(HttpCom.USER_IS_BAN)
                .tag(this);
        request.execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                MCUtils.DissLoadDialog();
                startActivity(new Intent(LoginAccountActivity.this, RegisterPhoneActivity.class));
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


    /**
     * 获取第三方登录开关方式
     */
    private void getThirdLogin() {
        // Sent once from onCreate without a loading dialog; its response decides whether the
        // third-party row is shown.
        PostRequest request = OkGo.post(HttpCom.THIRD_LOGIN_TYPE)
                .tag(this);
        request.execute(new JsonCallback<McResponse<ThirdLoginTypeBean>>() {
            @Override
            public void onSuccess(Response<McResponse<ThirdLoginTypeBean>> response) {
                ThirdLoginTypeBean bean = response.body().data;
                // A flag counts as on only when it equals 1. With qq=1 and wx=0, the row and the
                // QQ button are shown and the WX button is hidden. When neither flag is 1, nothing
                // changes and the row stays hidden.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MCLog.e("结果", "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // Forwards every activity result to the Tencent SDK with the QQ listener so the QQ login
        // result reaches it; super is called last.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        // request code of Tencent SDK API calls
        if (requestCode == 10100) {
            Tencent.handleResultData(data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus deliveries to this destroyed screen, matching the register call
        // in onCreate.
        BusUtils.unregister(this);
        if (instance == this) {
            instance = null;
        }
    }
}
