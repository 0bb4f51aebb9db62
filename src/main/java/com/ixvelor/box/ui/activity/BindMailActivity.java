/*
 * Lets a user bind an email address. One button asks the server to mail a verification code, and
 * another submits the address together with that code. Both paths first validate the address with
 * checkMail, show a loading dialog, POST through OkGo, and dismiss the dialog in either callback.
 * A successful send starts MCUtils.getTiming on the code button, and a successful bind closes the
 * activity. The address is read from the field at each click, so the one the code was sent to may
 * differ from the one submitted if the user edits it in between.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

/**
 * @Description: 绑定邮箱（邮箱 + 邮箱验证码）
 */
public class BindMailActivity extends BaseActivity {

    private EditText edtMail;
    private EditText edtVerification;
    private TextView btnVerification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_mail);
        BarUtils.setStatusBarLightMode(this);
        edtMail = findViewById(R.id.edt_mail);
        edtVerification = findViewById(R.id.edt_verification);
        btnVerification = findViewById(R.id.btn_verification);
        MCUtils.setEditNoInputSpace(edtMail, 0);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        btnVerification.setOnClickListener(v -> getVerificationCode(edtMail.getText().toString()));
        findViewById(R.id.btn_ok).setOnClickListener(v -> bindMail(edtMail.getText().toString(), edtVerification.getText().toString()));
    }

    private boolean checkMail(String mail) {
        if (TextUtils.isEmpty(mail)) {
            MCUtils.TS("请输入邮箱");
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            MCUtils.TS("邮箱格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(String mail) {
        if (!checkMail(mail)) {
            return;
        }
        // The dialog opens before the request, and both onSuccess and onError dismiss it, so each
        // outcome closes it exactly once.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.GET_MAIL_CODE)
                .tag(this)
                .params("email", mail)
                .params("reg", "4")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // The countdown starts only after the server accepts the send, so a failed
                        // request leaves the code button untouched.
                        MCUtils.getTiming(btnVerification);
                        MCUtils.TS("发送成功");
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // An error response without an exception still dismisses the dialog, but
                        // shows and logs nothing.
                        if (response.getException() != null) {
                            MCLog.e("获取验证码失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 绑定
     */
    private void bindMail(String mail, String code) {
        if (!checkMail(mail)) {
            return;
        }
        // Only emptiness of the code is checked here; whether it is right is decided by the
        // server's reply.
        if (TextUtils.isEmpty(code)) {
            MCUtils.TS("请输入验证码");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.BIND_MAIL)
                .tag(this)
                .params("email", mail)
                .params("code", code)
                .params("is_bind", "1")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("绑定成功");
                        // The page closes only on success. On error the user stays here with both
                        // fields kept for another try.
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("绑定邮箱失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
