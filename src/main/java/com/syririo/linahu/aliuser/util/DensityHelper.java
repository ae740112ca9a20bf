/*
 * Converts between dp and px using the display density, rounding by adding 0.5 before truncating
 * to int.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;

/**
 * dp 与 px 换算（四舍五入）
 */
public class DensityHelper {

    public static int dip2px(Context context, float dp) {
        // Example: 10dp at density 2.75 is 27.5, and adding 0.5 gives 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
