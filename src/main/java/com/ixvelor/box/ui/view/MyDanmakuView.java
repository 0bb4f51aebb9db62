/*
 * A DanmakuView that handles no touch events, so taps and swipes pass through the scrolling
 * comment layer to the views below it.
 */
package com.ixvelor.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import master.flame.danmaku.ui.widget.DanmakuView;

public class MyDanmakuView extends DanmakuView {
    public MyDanmakuView(Context context) {
        super(context);
    }
     
    public MyDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
     
    public MyDanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
     
    // Consumes no touches so they reach the views underneath.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passing false lets the parent intercept touches again; returning false for a down event
        // means the rest of that gesture is not sent here.
        getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
