// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator): a line at the
// bottom, centred under the selected title (the title's width, or the set width in MODE_EXACTLY),
// sliding there when a duration is given.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private float mLineWidth;
    private float mLineHeight;
    private Integer[] mColors = new Integer[0];
    private LinearLayout mTitleContainer;
    private int mPosition = -1;
    private int mFromPosition = -1;
    private float mFraction = 1f;
    private ValueAnimator mAnimator;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        mColors = colors;
    }

    @Override
    public void onPageSelected(LinearLayout titleContainer, int position, int duration, Interpolator interpolator) {
        mTitleContainer = titleContainer;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mFromPosition = mPosition;
        mPosition = position;
        mFraction = 1f;
        if (duration > 0 && mFromPosition >= 0 && mFromPosition != position) {
            mFraction = 0f;
            mAnimator = ValueAnimator.ofFloat(0f, 1f);
            mAnimator.setDuration(duration);
            if (interpolator != null) {
                mAnimator.setInterpolator(interpolator);
            }
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mFraction = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        }
        invalidate();
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleContainer == null || mPosition < 0 || mPosition >= mTitleContainer.getChildCount()) {
            return;
        }
        View to = mTitleContainer.getChildAt(mPosition);
        View from = mFromPosition >= 0 && mFromPosition < mTitleContainer.getChildCount()
                ? mTitleContainer.getChildAt(mFromPosition) : to;
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        float toCenter = (to.getLeft() + to.getRight()) / 2f;
        float center = fromCenter + (toCenter - fromCenter) * mFraction;
        // Every mode but MODE_EXACTLY uses the whole title width here, while the library's
        // MODE_WRAP_CONTENT fits the line to the title's text instead.
        float width = mMode == MODE_EXACTLY ? mLineWidth : from.getWidth() + (to.getWidth() - from.getWidth()) * mFraction;
        if (mColors.length > 0) {
            // The colour is the target title's alone, while the library blends the two titles'
            // colours as the line moves.
            mPaint.setColor(mColors[mPosition % mColors.length]);
        }
        canvas.drawRect(center - width / 2, getHeight() - mLineHeight, center + width / 2, getHeight(), mPaint);
    }
}
