/*
 * A VideoView whose measured size comes only from the layout's measure specs and ignores the
 * video's own dimensions.
 */
package com.ixvelor.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    public MyVideoView(Context context) {
        super(context);
    }
     
    public MyVideoView(Context context,AttributeSet attrs) {
        super(context,attrs);
    }
     
    public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
     
    // Fills the given space instead of keeping the video's aspect ratio.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the minimum 0 for
        // UNSPECIFIED; for example, wrap_content in a parent 1080 pixels wide gives AT_MOST 1080,
        // so the width is 1080.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0,heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
