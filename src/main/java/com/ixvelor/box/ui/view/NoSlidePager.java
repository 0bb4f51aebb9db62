/*
 * A ViewPager that ignores all touch input and switches pages without animation when code calls
 * setCurrentItem(int).
 */
package com.ixvelor.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 主页的ViewPager，禁止手势滑动，只能通过底部按钮切换页面
 */
public class NoSlidePager extends ViewPager {

    public NoSlidePager(Context context) {
        super(context);
    }

    public NoSlidePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // By never intercepting, the pager leaves every touch to the page content.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Only the one-argument form is redirected; calling setCurrentItem(item, true) directly still
     * animates.
     */
    @Override
    public void setCurrentItem(int item) {
        //切换页面时不显示滑动动画
        super.setCurrentItem(item, false);
    }
}
