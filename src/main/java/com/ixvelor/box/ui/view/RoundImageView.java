/*
 * A NiceImageView whose corner radius is fixed at 8 dp from construction on.
 */
package com.ixvelor.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Banner image with rounded corners (8 dp).
 */
public class RoundImageView extends NiceImageView {

    public RoundImageView(Context context) {
        // Delegates so that the radius is also set when the view is built in code.
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCornerRadius(8);
    }
}
