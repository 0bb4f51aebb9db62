// Stand-in for com.sunfusheng.marqueeview.MarqueeView (not served by any registry): a small working
// notice flipper. Each text of the list is one line; the lines flip in turn with the given animations,
// and a click on the shown line reaches the item click listener with its position.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each startWithList call clears the old lines and builds one single-line TextView per text, each
 * reporting its own position when clicked. The AttributeSet only reaches ViewFlipper, so the
 * interval stays 3000 ms, and a list of zero or one never flips.
 */
public class MarqueeView extends ViewFlipper {
    private final List<CharSequence> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<? extends CharSequence> list) {
        startWithList(list, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void startWithList(List<? extends CharSequence> list, int inAnimResId, int outAnimResId) {
        notices.clear();
        if (list != null) {
            notices.addAll(list);
        }
        stopFlipping();
        removeAllViews();
        clearAnimation();
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView textView = new TextView(getContext());
            textView.setText(notices.get(i));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, textView);
                    }
                }
            });
            addView(textView);
        }
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        if (notices.size() > 1) {
            startFlipping();
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
