/*
 * Collects an account name, a password and its repeat for account sign-up, and enables the next
 * button only while all three are non-empty. The three values are also kept in Constant's static
 * fields, so reopening the screen restores them. A click on the next button checks the agreement
 * box, the lengths and that the passwords match. It then either posts the registration itself or
 * passes the values to RegisterAuthenticationActivity, depending on Constant.REAL_REGISTER. A
 * successful post saves the returned user through SQLiteDbHelper, calls each LoginNotice listener
 * held by BusManager, and finishes this screen and any open login or phone-registration screens
 * through their static instance fields.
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
import com.ixvelor.box.bean.RegisterBean;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCHToast;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

import java.util.ArrayList;

public class RegisterAccountActivity extends BaseActivity {

    /**
     * Static handle that lets other screens finish this one. It is set in onCreate and cleared in
     * onDestroy only while it still points at this object, so a newer instance created before an
     * older one is destroyed keeps its reference.
     */
    public static RegisterAccountActivity instance = null;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.img_ico_account)
    ImageView imgIcoAccount;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.img_ico_password)
    ImageView imgIcoPassword;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.img_ico_password_agn)
    ImageView imgIcoPasswordAgn;
    @BindView(R.id.edt_password_agn)
    EditText edtPasswordAgn;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_to_phone)
    TextView btnToPhone;
    @BindView(R.id.btn_tv_yinsi)
    TextView btnYinsi;
    @BindView(R.id.btn_tv_agreement)
    TextView btnAgreement;
    @BindView(R.id.check_box)
    CheckBox checkBox;

    /**
     * Current text of the three inputs. The fields are seeded from Constant in onCreate and kept
     * in step by the text watchers, and stay null until one of those writes them.
     */
    private String account,passWord,passWordAgn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.act_register_account);
        //将状态栏字体改成黑色
        BarUtils.setStatusBarLightMode(this);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout; every use of the view fields below depends on it.
        ButterKnife.bind(this);

        // Starts disabled; it is turned on below only when all three saved values exist, and after
        // that only by the watchers.
        btnNext.setEnabled(false);

        // Unless REAL_REGISTER is 2 (real name shown) the click registers immediately, so the button reads as
        // agree-and-register. Otherwise it leads to the next step.
        if (Constant.REAL_REGISTER != 2){
            btnNext.setText("同意协议并注册");
        }else {
            btnNext.setText("下一步");
        }

        // Restores text left in Constant by an earlier visit. The String fields are assigned
        // directly because the watchers are attached only further down, so these setText calls do
        // not reach them.
        if (!TextUtils.isEmpty(Constant.EDT_ACCOUNT)){
            account = Constant.EDT_ACCOUNT;
            edtAccount.setText(Constant.EDT_ACCOUNT);
        }
        if (!TextUtils.isEmpty(Constant.EDT_PASSWORD)){
            passWord = Constant.EDT_PASSWORD;
            edtPassword.setText(Constant.EDT_PASSWORD);
        }
        if (!TextUtils.isEmpty(Constant.EDT_PASSWORD_AGAIN)){
            passWordAgn = Constant.EDT_PASSWORD_AGAIN;
            edtPasswordAgn.setText(Constant.EDT_PASSWORD_AGAIN);
        }
        // Uses the same rule each watcher applies: the button is enabled only when the account and
        // both passwords are all non-empty.
        if (!TextUtils.isEmpty(Constant.EDT_ACCOUNT) && !TextUtils.isEmpty(Constant.EDT_PASSWORD) && !TextUtils.isEmpty(Constant.EDT_PASSWORD_AGAIN)){
            btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
            btnNext.setEnabled(true);
        }

        MCUtils.setAgreement(this,btnAgreement,btnYinsi);

        // MCUtils applies its input restriction with a limit of 15 to each field; the click
        // handler tests only the lower bound of 6.
        MCUtils.setEditNoInputSpace(edtAccount,15);
        MCUtils.setEditNoInputSpace(edtPassword,15);
        MCUtils.setEditNoInputSpace(edtPasswordAgn,15);

        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes both the field and Constant so the text survives leaving and reopening
                // the screen. An empty field greys its icon and disables the button at once. A
                // non-empty one re-checks all three values: with account "abc", password "x" and
                // an empty repeat, the button stays disabled.
                account = s.toString();
                Constant.EDT_ACCOUNT = s.toString();
                if (TextUtils.isEmpty(s.toString())){
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                }else {
                    imgIcoAccount.setBackground(getResources().getDrawable(R.mipmap.login_ico_account_s));

                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(passWord) && !TextUtils.isEmpty(passWordAgn)){
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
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
                // Same pattern as the account watcher, applied to the password field and its icon.
                Constant.EDT_PASSWORD = s.toString();
                passWord = s.toString();
                if (TextUtils.isEmpty(s.toString())){
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                }else {
                    imgIcoPassword.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));

                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(passWord) && !TextUtils.isEmpty(passWordAgn)){
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });

        edtPasswordAgn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the repeated password. All three watchers hold their own copy
                // of the enable rule, so any change to that rule must be made in each.
                passWordAgn = s.toString();
                Constant.EDT_PASSWORD_AGAIN = s.toString();
                if (TextUtils.isEmpty(s.toString())){
                    imgIcoPasswordAgn.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_n));
                    btnNext.setEnabled(false);
                    btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                }else {
                    imgIcoPasswordAgn.setBackground(getResources().getDrawable(R.mipmap.input_ico_password_s));

                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(passWord) && !TextUtils.isEmpty(passWordAgn)){
                        btnNext.setEnabled(true);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
                    }else {
                        btnNext.setEnabled(false);
                        btnNext.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle only if it still refers to this object.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_next, R.id.btn_to_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:

                // Checks run in order and the first failure shows a message and stops: agreement
                // box, account length, password length, then equality. With account "user01" and
                // passwords "abc123" and "abc124", both length checks pass and the click stops at
                // the equality check.
                if(!checkBox.isChecked()){
                    MCHToast.makeText(this,"请仔细阅读隐私协议与用户注册协议，如果同意请勾选",Toast.LENGTH_LONG).show();
                    return;
                }

                if (account.length() < 6){
                    MCUtils.TS("账号为6-15位字母或数字组合");
                    return;
                }
                if (passWord.length() < 6){
                    MCUtils.TS("密码为6-15位字母或数字组合");
                    return;
                }
                if (!passWord.equals(passWordAgn)){
                    MCUtils.TS("两次输入的密码不一致");
                    return;
                }

                // When REAL_REGISTER is 2, nothing is sent yet; the credentials go to
                // RegisterAuthenticationActivity as extras with register_type 2. Any other value
                // posts the registration from here.
                if (Constant.REAL_REGISTER != 2){
                    startRegister(account,passWord);
                }else {
                    Intent intent = new Intent(RegisterAccountActivity.this,RegisterAuthenticationActivity.class);
                    intent.putExtra("register_type",2);
                    intent.putExtra("register_account",account);
                    intent.putExtra("register_password",passWord);
                    startActivity(intent);
                }

                break;

            // Only finishes this screen, the same as the back button.
            case R.id.btn_to_phone:
                finish();
                break;
        }
    }

    /**
     * Posts the account name under the parameter name "phone", along with the password and type
     * "2", to HttpCom.PHONE_REGISTER, tagging the request with this activity. The loading dialog
     * shown first stays up until one of the callbacks dismisses it.
     */
    private void startRegister(final String phone, final String password) {
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
                .tag(this)
                .params("phone",phone)
                .params("password",password)
                .params("type","2")
                .execute(new JsonCallback<McResponse<RegisterBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<RegisterBean>> response) {
                        // The returned token, user id and account form a DBUser, which is saved
                        // locally before any listener is told of the login.
                        RegisterBean registerBean = response.body().data;

                        DBUser user = new DBUser();
                        user.token = registerBean.getToken();
                        user.id = registerBean.getUser_id();
                        user.account = registerBean.getAccount();

                        SQLiteDbHelper.addUser(user);

                        // Each registered LoginNotice listener is called in list order.
                        ArrayList<LoginNotice> busGroup = BusManager.getInstance().getBus();
                        for (int i = 0; i < busGroup.size(); i++) {
                            busGroup.get(i).LoginNotice();
                        }
                        MCUtils.TS("注册成功");
                        MCUtils.DissLoadDialog();

                        // Finishes the phone-registration and login screens that are still open,
                        // then this one, so the whole sign-in flow closes after a successful
                        // registration.
                        if (RegisterPhoneActivity.instance != null)
                            RegisterPhoneActivity.instance.finish();
                        if (LoginPhoneActivity.instance != null)
                            LoginPhoneActivity.instance.finish();
                        if (LoginAccountActivity.instance != null)
                            LoginAccountActivity.instance.finish();
                        RegisterAccountActivity.this.finish();
                    }

                    @Override
                    public void onError(Response<McResponse<RegisterBean>> response) {
                        // The dialog is dismissed on every error, but a message is logged and
                        // shown only when the response carries an exception.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null){
                            MCLog.e("注册失败",MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
