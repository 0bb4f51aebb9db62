/*
 * A SeekBar with the three standard constructors and no behaviour of its own, so it can be created
 * in code or inflated from layout XML.
 */
package com.ixvelor.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Play progress bar of the inline video rows.
 */
public class PointSeekBar extends SeekBar {

    public PointSeekBar(Context context) {
        super(context);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
