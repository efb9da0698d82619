/*
 * Converts dp to pixels by multiplying by the display density and rounding to the nearest int.
 */
package com.melmebex.shoppingguide.util.common;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    /**
     * Reads the system display metrics, so it needs no Context.
     */
    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
