/*
 * Only the main thread touches the state here: the handler posts showNext there, and each shown
 * barrage gets its own TextView child and ObjectAnimator, which remove themselves when the
 * animation ends. setBarrages restarts the loop from the first item, and destroy is what stops it,
 * since showNext reposts itself.
 */
package com.ixvelor.box.easybarrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Bullet-comment line over a video: the given barrages, one every INTERVAL ms on a random line,
 * scroll from the right edge to the left and are removed when out of sight. The list starts over
 * when it runs out, until destroy().
 */
public class BarrageView extends RelativeLayout {
    private static final long INTERVAL = 800;
    private static final long DURATION = 6000;
    private static final int TEXT_SIZE_SP = 14;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<Barrage> barrages = new ArrayList<>();
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private int index;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            // With no barrages the loop ends here without reposting; destroy empties the list,
            // which stops it.
            if (barrages.isEmpty()) {
                return;
            }
            // Before layout the width is 0, so nothing is shown and index stays put, but the loop
            // keeps polling every INTERVAL.
            if (getWidth() > 0) {
                showBarrage(barrages.get(index));
                // Wraps around: with 3 barrages, index 2 goes back to 0.
                index = (index + 1) % barrages.size();
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarrages(List<Barrage> list) {
        // Calling destroy first removes any pending showNext, so only one loop runs after repeated
        // calls.
        destroy();
        barrages.addAll(list);
        index = 0;
        handler.post(showNext);
    }


    private void showBarrage(Barrage barrage) {
        final TextView textView = new TextView(getContext());
        textView.setText(barrage.getContent());
        textView.setSingleLine();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        textView.setTextColor(barrage.getColor() != 0 ? getResources().getColor(barrage.getColor()) : Color.WHITE);
        textView.setShadowLayer(2, 1, 1, Color.BLACK);
        // A line is 1.6 text heights tall. At a 42px text size a line is 67px, so a 300px view has
        // 4 lines, with top margins 0, 67, 134 or 201.
        int lineHeight = (int) (textView.getTextSize() * 1.6f);
        // At least 1, because Random.nextInt throws on 0 when the view is shorter than one line.
        int lines = Math.max(1, getHeight() / lineHeight);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = random.nextInt(lines) * lineHeight;
        addView(textView, params);
        float textWidth = textView.getPaint().measureText(barrage.getContent() == null ? "" : barrage.getContent());
        // Starting at the view's width and ending at minus the text width puts the text fully past
        // the right edge at the start and fully past the left edge at the end.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_X, getWidth(), -textWidth);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            // Also runs after cancel, since a cancelled animator still calls onAnimationEnd, so
            // destroy removes these views too.
            @Override
            public void onAnimationEnd(Animator animation) {
                animators.remove(animator);
                removeView(textView);
            }
        });
        animators.add(animator);
        animator.start();
    }

    /** Stops the scrolling and clears the barrages. */
    public void destroy() {
        handler.removeCallbacks(showNext);
        // Iterates a copy, because cancel triggers onAnimationEnd, which removes entries from
        // animators during the loop.
        for (ObjectAnimator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        barrages.clear();
        removeAllViews();
    }
}
