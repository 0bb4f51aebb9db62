/*
 * Lets the user enter a QQ number and checks it locally, then posts it to the user-info change
 * endpoint. On success it closes and asks the open user-info screen, if there is one, to reload.
 */
package com.ixvelor.box.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvelor.box.R;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;
import com.ixvelor.box.ui.activity.UserInfoActivity;

/**
 * 绑定QQ号：输入QQ号后保存到个人资料，成功后刷新个人资料页。
 */
public class BindQQDialog extends Dialog {

    private EditText edtQq;

    public BindQQDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_qq);
        edtQq = findViewById(R.id.edt_qq);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnOk = findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(v -> dismiss());
        // Trimmed before validation, so surrounding spaces never reach the check or the request.
        btnOk.setOnClickListener(v -> bindQQ(edtQq.getText().toString().trim()));
    }

    private void bindQQ(String qq) {
        if (TextUtils.isEmpty(qq)) {
            MCUtils.TS("请输入QQ号");
            return;
        }
        // Accepts only five or more digits: "1234" fails on length, "12a45" fails on content, and
        // "12345" is sent.
        if (qq.length() < 5 || !TextUtils.isDigitsOnly(qq)) {
            MCUtils.TS("QQ号格式不正确");
            return;
        }
        // The request is tagged with this dialog, and its body carries code_type "qq" together
        // with the number.
        OkGo.<McResponse<Object>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("code_type", "qq")
                .params("qq", qq)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.TS("绑定成功");
                        dismiss();
                        // instance is static and is null when that screen is not open; in that
                        // case only the dialog closes.
                        if (UserInfoActivity.instance != null) {
                            UserInfoActivity.instance.getUserInfo();
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        // In either error case the dialog stays open for another try; a message is
                        // logged and shown only when the response carries an exception.
                        if (response.getException() != null) {
                            MCLog.e("绑定QQ失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
