package com.ixvelor.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Progress bar of the inline trailer player's bottom bar (bound by the game-list holders).
 */
public class PointSeekBar extends SeekBar {

    public PointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
