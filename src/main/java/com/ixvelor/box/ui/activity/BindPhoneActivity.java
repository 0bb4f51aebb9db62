/*
 * Lets a user bind a phone number with an SMS code. One button requests the code, and another
 * submits the number and code. Both paths run checkPhone first, show a loading dialog, POST
 * through OkGo, and dismiss the dialog in either callback. A successful send starts
 * MCUtils.getTiming on the code button, and a successful bind finishes the activity. The number is
 * read from the field at each click, so it can differ between the code request and the bind if
 * edited in between.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
 * @Description: 绑定手机号（新手机号 + 短信验证码）
 */
public class BindPhoneActivity extends BaseActivity {

    private EditText edtPhone;
    private EditText edtVerification;
    private TextView btnVerification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_phone);
        BarUtils.setStatusBarLightMode(this);
        edtPhone = findViewById(R.id.edt_phone);
        edtVerification = findViewById(R.id.edt_verification);
        btnVerification = findViewById(R.id.btn_verification);
        MCUtils.setEditNoInputSpace(edtPhone, 11);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        btnVerification.setOnClickListener(v -> getVerificationCode(edtPhone.getText().toString()));
        findViewById(R.id.btn_ok).setOnClickListener(v -> bindPhone(edtPhone.getText().toString(), edtVerification.getText().toString()));
    }

    /**
     * Shows a toast and returns false for empty input or fewer than 11 characters. "1380000000"
     * (10 characters) fails and "13800000000" (11) passes. Longer input or non-digit characters
     * are not rejected here.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            MCUtils.TS("请输入手机号");
            return false;
        }
        if (phone.length() < 11) {
            MCUtils.TS("请输入11位手机号码");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(String phone) {
        if (!checkPhone(phone)) {
            return;
        }
        // Shown before the POST; each callback dismisses it, whether the request succeeds or
        // fails.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.GET_MESSAGE_CODE)
                .tag(this)
                .params("phone", phone)
                .params("reg", "4")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // The countdown begins only after the server confirms the SMS request, so
                        // a failed request leaves the button as it was.
                        MCUtils.getTiming(btnVerification);
                        MCUtils.TS("发送成功");
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Without an exception the error path only dismisses the dialog and gives
                        // the user no message.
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
    private void bindPhone(String phone, String code) {
        if (!checkPhone(phone)) {
            return;
        }
        // The code is only checked for emptiness; the server validates it and reports failure
        // through onError.
        if (TextUtils.isEmpty(code)) {
            MCUtils.TS("请输入验证码");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.BIND_PHONE)
                .tag(this)
                .params("phone", phone)
                .params("code", code)
                .params("is_bind", "1")
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("绑定成功");
                        // Finishing only on success keeps the entered number and code available
                        // for a retry after an error.
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("绑定手机号失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
