/*
 * Bottom pop-up for choosing a profile photo. Both photo items share the caller's listener, so the
 * caller tells them apart by view id (mch_paizhao or mch_xiangce); only the cancel item closes the
 * window here.
 */
package com.ixvelor.box.tools;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvelor.box.R;

/**
 * 选择头像的底部弹窗：拍照、从相册选择、取消。前两项交给调用方的监听。
 */
public class PopupWindow_Paizhao extends PopupWindow {

    public PopupWindow_Paizhao(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_paizhao, null);
        view.findViewById(R.id.mch_paizhao).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.mch_xiangce).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.mch_cancel).setOnClickListener(v -> dismiss());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together let a touch outside the window, or the back
        // key, close it; the background drawable shades the area around the items.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
