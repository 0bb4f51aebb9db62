/*
 * Handles the last step of phone registration or password recovery: the user enters a new
 * password, and the intent extras decide what the confirm button does. The button stays disabled
 * until the box holds text, and a tap rejects passwords shorter than six characters. For
 * "register" it either posts the registration directly or, when Constant.REAL_REGISTER is 2,
 * forwards the credentials to RegisterAuthenticationActivity; for "retrieve_password" it posts the
 * new password. On success, each request closes the earlier screens of its flow through their
 * static instance fields and then finishes this one.
 */
package com.ixvelor.box.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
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
import com.ixvelor.box.bean.RegisterBean;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

import java.util.ArrayList;

public class SetPasswordActivity extends BaseActivity {
    /**
     * Holds the live screen for other classes. It is set in onCreate and cleared in onDestroy only
     * while it still points to this activity.
     */
    public static SetPasswordActivity instance;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_delate)
    ImageView btnDelate;
    @BindView(R.id.img_ico_phone)
    ImageView imgIcoPhone;
    @BindView(R.id.btn_see)
    RelativeLayout btnSee;
    @BindView(R.id.img_see)
    ImageView imgSee;
    /**
     * Tracks whether the password is shown as plain text. It starts false, so the first tap on
     * btn_see switches to plain text.
     */
    private boolean canSee;
    private String phone;
    private String verificationCode; //验证码
    /**
     * Used only by the password recovery request, as its user_id parameter.
     */
    private String userid;
    // 密码
    private String password;

    // retrieve_password 忘记密码找回  register 注册
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_password);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        instance = this;
        // Disabled at first because the box starts empty, and only the text watcher enables it
        // once text appears.
        btnRegister.setEnabled(false);
        phone = getIntent().getStringExtra("phone");
        verificationCode = getIntent().getStringExtra("verificationCode");
        // The intent must supply "type", since type.equals is called on it just below and again in
        // the click handler.
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        // The button reads "下一步" when registration goes on to real-name authentication
        // (REAL_REGISTER 2, real name shown), otherwise "确认".
        if (type.equals("register") && Constant.REAL_REGISTER == 2) {
            //如果是注册且要开启实名认证
            btnRegister.setText("下一步");
        } else {
            btnRegister.setText("确认");
        }
        MCUtils.setEditNoInputSpace(edtPassword, 15); //密码输入控制
        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // password mirrors the box on every edit, so the click handler reads the current
                // text. The button is enabled only for non-empty text, which keeps password
                // non-null whenever the button is tapped.
                password = editable.toString();
                // Empty text hides the delete icon, shows the unselected field icon and disables
                // the button with its _n background; any text reverses all four.
                if (TextUtils.isEmpty(editable.toString())) {
                    btnDelate.setVisibility(View.INVISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnRegister.setEnabled(false);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                } else {
                    btnDelate.setVisibility(View.VISIBLE);
                    imgIcoPhone.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));
                    btnRegister.setEnabled(true);
                    btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                }
            }
        });

    }


    @OnClick({R.id.btn_back, R.id.btn_delate, R.id.btn_register, R.id.btn_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delate:
                edtPassword.setText("");
                break;
            case R.id.btn_register:
                //注册
                if (password.length() < 6) {
                    MCUtils.TS("密码由6-15位字母数字组合");
                    return;
                }
                // The two separate ifs mean exactly one branch runs for each of the two known
                // types, and any other type does nothing after the length check.
                if (type.equals("register")) {
                    if (Constant.REAL_REGISTER != 2) {
                        //不开启实名认证
                        startRegister();
                    } else {
                        //开启实名认证
                        Intent intent = new Intent(this, RegisterAuthenticationActivity.class);
                        // In this branch the screen stays open and sends no request;
                        // RegisterAuthenticationActivity receives register_type 1 together with
                        // the account, password and code.
                        intent.putExtra("register_type", 1);
                        intent.putExtra("register_account", phone);
                        intent.putExtra("register_password", password);
                        intent.putExtra("register_phone_code", verificationCode);
                        startActivity(intent);
                    }
                }
                if (type.equals("retrieve_password")) {
                    //忘记密码
                    retievePassword();
                }

                break;
            case R.id.btn_see:
                if (canSee) {
                    canSee = false;
                    imgSee.setBackgroundResource(R.mipmap.input_ico_password_see_n);
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    canSee = true;
                    imgSee.setBackgroundResource(R.mipmap.input_ico_password_see_s);
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // 光标移到末尾
                CharSequence text = edtPassword.getText();
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
                break;
        }
    }

    /**
     * 开始注册
     */
    private void startRegister() {
        // The load dialog shown here is dismissed in both callbacks, before the screens are
        // finished or the error is shown.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
                .tag(this)
                .params("phone", phone)
                .params("code", verificationCode)
                .params("password", password)
                .params("type", "1")
                .execute(new JsonCallback<McResponse<RegisterBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<RegisterBean>> response) {
                        //添加登录记录
                        RegisterBean data = response.body().data;
                        // The returned token, user id and account are stored as a local user
                        // record before any LoginNotice listener is called.
                        DBUser dbUser = new DBUser();
                        dbUser.token = data.getToken();
                        dbUser.id = data.getUser_id();
                        dbUser.account = data.getAccount();
                        SQLiteDbHelper.addUser(dbUser);

                        // Each listener registered with BusManager is told of the login, in list
                        // order.
                        ArrayList<LoginNotice> busGroup = BusManager.getInstance().getBus();
                        for (int i = 0; i < busGroup.size(); i++) {
                            busGroup.get(i).LoginNotice();
                        }
                        MCUtils.TS("注册成功");
                        MCUtils.DissLoadDialog();
                        // Each earlier login or registration screen is closed only if its static
                        // instance is set, and then this screen finishes.
                        if (RegisterPhoneActivity.instance != null) {
                            RegisterPhoneActivity.instance.finish();
                        }
                        if (LoginPhoneActivity.instance != null) {
                            LoginPhoneActivity.instance.finish();
                        }
                        if (LoginAccountActivity.instance != null) {
                            LoginAccountActivity.instance.finish();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<RegisterBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("注册失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 找回密码
     */
    private void retievePassword() {
        // Sends user_id from the intent together with the phone, code and new password. On success
        // the two earlier recovery screens are closed through their static instances, and then
        // this one.
        OkGo.<McResponse<Object>>post(HttpCom.RETRIEVE_PASSWORD)
                .tag(this)
                .params("user_id", userid)
                .params("phone", phone)
                .params("code", verificationCode)
                .params("password", password)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.TS("修改成功");
                        MCUtils.DissLoadDialog();

                        if (RetrievePasswordCheckAccountActivity.instance != null) {
                            RetrievePasswordCheckAccountActivity.instance.finish();
                        }
                        if (RetrievePasswordActivity.instance != null) {
                            RetrievePasswordActivity.instance.finish();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // When an exception is attached, the error text is both logged and shown
                        // as a toast; otherwise the failure passes silently.
                        if (response.getException() != null) {
                            MCLog.e("注册失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer SetPasswordActivity's reference intact if an older one is
        // destroyed after the newer one was created.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
