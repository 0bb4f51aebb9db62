/*
 * Draws a pill-shaped track, a pill-shaped fill whose width follows progress, and a centred status
 * text. The setters store and normalise their value, then invalidate, and onDraw reads the stored
 * state on every frame.
 */
package com.ixvelor.box.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载按钮：按进度（0~100）填充的圆角条，中间写着状态文字（"立即下载"、"12.50%"、"继续下载"...）。
 * 文字也作为 contentDescription 供无障碍读取。
 */
public class FlikerProgressBar extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String text = "";
    private float progress;

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#CFE4FF"));
        progressPaint.setColor(Color.parseColor("#2089FE"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 15 times scaledDensity is 15 sp in pixels, so the user's font scale applies.
        textPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        setContentDescription(this.text);
        invalidate();
    }

    public void setProgress(float progress) {
        // The value is clamped to 0..100: 120 becomes 100 and -5 becomes 0, so the fill never runs
        // past the track.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, bgPaint);
        // The fill width is a share of the full width: 300 px at progress 25 gives 75 px.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, r, r, progressPaint);
        // From 50 on the fill reaches the centre under the text, so the text turns white; below
        // that it takes the fill colour so it shows on the light track.
        textPaint.setColor(progress >= 50 ? Color.WHITE : Color.parseColor("#2089FE"));
        // ascent is negative, so with ascent -14 and descent 4 the baseline sits 5 px below the
        // middle, which centres the glyphs vertically.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
    }
}
