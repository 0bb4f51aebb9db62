/*
 * Lets the user edit a nickname: onCreate pre-fills the field from the intent and wires back,
 * clear and save buttons, and saveNickname posts the trimmed text, closing the screen on success.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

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
 * @Description: 设置昵称（extra "nickname" 为当前昵称）
 */
public class SettingNickname extends BaseActivity {

    private EditText edtNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_nickname);
        BarUtils.setStatusBarLightMode(this);
        edtNickname = findViewById(R.id.edt_nickname);
        String nickname = getIntent().getStringExtra("nickname");
        // A missing or empty extra leaves the field blank; otherwise the cursor goes after the
        // last character, e.g. at index 3 for "abc".
        if (!TextUtils.isEmpty(nickname)) {
            edtNickname.setText(nickname);
            edtNickname.setSelection(nickname.length());
        }
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_delate).setOnClickListener(v -> edtNickname.setText(""));
        // The text is trimmed before saving, so "  abc  " is sent as "abc" and a field of only
        // spaces becomes empty.
        findViewById(R.id.btn_save).setOnClickListener(v -> saveNickname(edtNickname.getText().toString().trim()));
    }

    private void saveNickname(String nickname) {
        // Empty input is rejected with a toast before any dialog or request, so no loading dialog
        // is left open.
        if (TextUtils.isEmpty(nickname)) {
            MCUtils.TS("请输入昵称");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.CHANGE_USERINFO)
                .tag(this)
                .params("code_type", "nickname")
                .params("nickname", nickname)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        // Each callback dismisses the dialog shown above before anything else.
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("修改成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        // On error the screen stays open so the user can try again; a message is
                        // logged and shown only when there is an exception.
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("修改昵称失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
