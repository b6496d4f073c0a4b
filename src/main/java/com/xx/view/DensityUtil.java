/*
 * Both conversions scale by the display factor and round half up.
 */
package com.xx.view;

import android.content.Context;
import android.content.res.Resources;

/**
 * Converts dp and sp values to pixels.
 */
public class DensityUtil {

    public static int dp2px(float dpValue) {
        // Uses system resources, so no context is needed. For example, 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
