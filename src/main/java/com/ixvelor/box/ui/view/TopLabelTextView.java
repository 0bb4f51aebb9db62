package com.ixvelor.box.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Top tab label of the game page. The selected label is blue, bold and larger; the others are
 * grey and plain.
 */
public class TopLabelTextView extends AppCompatTextView {

    public TopLabelTextView(Context context) {
        this(context, null);
    }

    public TopLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(Color.parseColor(selected ? "#2089FE" : "#666666"));
        setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18 : 15);
    }
}
