/*
 * Converts dp to pixels by screen density and adds 0.5 to round to the nearest pixel: 3dp at
 * density 1.5 gives 5.
 */
package com.ixvelor.box.easybarrage;

import android.content.Context;

public class BarrageTools {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
