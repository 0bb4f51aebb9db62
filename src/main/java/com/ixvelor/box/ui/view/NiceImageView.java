/*
 * Clips the image's drawing to a rounded rectangle. The corner radius is set in dp and converted
 * to pixels once, and onDraw rebuilds the clip path from the current size on every draw.
 */
package com.ixvelor.box.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view with rounded corners. setCornerRadius takes dp; a radius of half the side or more
 * (callers use 100) makes a square view a circle.
 */
public class NiceImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(int cornerRadiusDp) {
        // density converts dp to px: 8 dp at density 3 gives 24 px.
        cornerRadius = cornerRadiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            // The radius is capped at half the shorter side: 100 dp (300 px at density 3) on a 90
            // px square becomes 45 px, which draws a circle.
            float radius = Math.min(cornerRadius, Math.min(getWidth(), getHeight()) / 2f);
            rect.set(0, 0, getWidth(), getHeight());
            // The path is reset on each draw so that a size change leaves no earlier shape in it.
            clipPath.reset();
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // save and restore limit the clip to the image's own drawing.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
