/*
 * Wraps an Android Toast around a custom inflated layout. makeText inflates the view, fills in its
 * text and sets the duration; show then centres it and displays it. Because show always resets
 * gravity to centre, an earlier setGravity call is overridden.
 */
package com.ixvelor.box.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvelor.box.R;

/**
 * 自定义模仿系统 Toast
 */
public class MCHToast {

    private Toast mToast;
    private TextView textView;

    private MCHToast(Context mContext, CharSequence message, int duration) {
        // Inflating with a null root means layout params on the root element of util_mch_toast are
        // not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.util_mch_toast, null);
        textView = view.findViewById(R.id.tv_mch_toast);
        textView.setText(message);

        mToast = new Toast(mContext);
        mToast.setDuration(duration);

        mToast.setView(view);
    }

    /**
     * 获取 MCHToast 对象
     */
    public static MCHToast makeText(Context mContext, CharSequence message, int duration) {
        return new MCHToast(mContext, message, duration);
    }

    /**
     * 显示 MCHToast
     */
    public void show() {
        if (mToast != null) {
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    /**
     * 设置 MCHToast 显示位置
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }

    /**
     * Writes straight into the held TextView, so the message can change after construction.
     */
    public void setText(String message) {
        textView.setText(message);
    }
}
