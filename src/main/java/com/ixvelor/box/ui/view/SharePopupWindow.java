/*
 * A full-width popup built from pop_share, in which the four share buttons and the cancel button
 * share one click handler. The handler closes the popup and forwards every click except cancel to
 * the caller's listener.
 */
package com.ixvelor.box.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvelor.box.R;

/**
 * 底部分享面板：微信、朋友圈、QQ、QQ空间，点一项交给调用方的监听器并关闭；取消只关闭。
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Activity context, final View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the panel is already closed when the caller's handler
                // runs.
                dismiss();
                if (v.getId() != R.id.btn_cancel) {
                    itemsOnClick.onClick(v);
                }
            }
        };
        // Every id must exist in pop_share; a missing one makes findViewById return null and the
        // constructor fail.
        int[] ids = {R.id.btn_weixin, R.id.btn_pengyouquan, R.id.btn_qq, R.id.btn_kongjian, R.id.btn_cancel};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(click);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Focusable, outside-touchable and a transparent background together let a tap outside or
        // Back close the popup; some platform versions dismiss on an outside touch only when a
        // background is set.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
