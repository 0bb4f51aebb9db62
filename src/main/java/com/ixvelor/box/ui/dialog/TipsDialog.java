/*
 * Dialog with a message and two buttons. Its content view is inflated once in the constructor and
 * installed in onCreate.
 */
package com.ixvelor.box.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvelor.box.R;

/**
 * Confirm dialog: a message with cancel and confirm buttons. Confirm hands the click to the
 * caller's listener (which dismisses the dialog itself); cancel only closes it.
 */
public class TipsDialog extends Dialog {

    private final View.OnClickListener listener;
    private final String msg;
    private final String okText;
    private View inflate;

    public TipsDialog(Context context, int themeResId, View.OnClickListener listener, String msg, String okText) {
        super(context, themeResId);
        this.listener = listener;
        this.msg = msg;
        this.okText = okText;
        // The view exists from construction on, so onCreate only has to find its children.
        inflate = LinearLayout.inflate(context, R.layout.dialog_tips, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        TextView tvMsg = inflate.findViewById(R.id.tv_tips_msg);
        TextView btnOk = inflate.findViewById(R.id.btn_tips_ok);
        TextView btnCancel = inflate.findViewById(R.id.btn_tips_cancel);
        tvMsg.setText(msg);
        btnOk.setText(okText);
        // The caller's listener receives the click directly; with a null listener, a tap on the
        // confirm button does nothing.
        btnOk.setOnClickListener(listener);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
