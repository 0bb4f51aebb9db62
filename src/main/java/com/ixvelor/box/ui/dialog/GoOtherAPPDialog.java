/*
 * Dialog with a caller-supplied title and message. Its confirm button closes it and opens a QQ
 * chat with the number in Constant.serverQQ, or shows a toast when no number is set.
 */
package com.ixvelor.box.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvelor.box.R;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCUtils;

/**
 * 提示后跳到其他应用（QQ 客服）办理的弹框，如账号注销。
 */
public class GoOtherAPPDialog extends Dialog {

    private Activity activity;
    private String title;
    private String msg;

    public GoOtherAPPDialog(Activity activity, String title, String msg) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.title = title;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_other_app);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_msg)).setText(msg);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            // serverQQ is read at click time, so a value set after the dialog was built is still
            // used.
            if (TextUtils.isEmpty(Constant.serverQQ)) {
                MCUtils.TS("请联系客服办理");
            } else {
                MCUtils.toQQChat(activity, Constant.serverQQ);
            }
        });
    }
}
