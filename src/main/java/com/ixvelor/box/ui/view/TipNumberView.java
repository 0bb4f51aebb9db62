/*
 * A TextView badge whose setter formats a count and makes the badge visible.
 */
package com.ixvelor.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 红色圆形数字角标（礼包数量），超过 99 显示 "99+"。
 */
public class TipNumberView extends TextView {

    public TipNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNotifiText(int num) {
        // 100 shows "99+" and 7 shows "7"; 0 is shown as well, since nothing hides the badge.
        setText(num > 99 ? "99+" : String.valueOf(num));
        setVisibility(View.VISIBLE);
    }
}
