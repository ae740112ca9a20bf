/*
 * Throttles taps on a view using a timestamp kept in the view's tag under key -1.
 */
package com.syririo.linahu.aliuser.util;

import android.os.SystemClock;
import android.view.View;

public class ClickUtil {

    public static boolean isFastClick(View view) {
        long lastClick = view.getTag(-1) == null ? 0 : (long) view.getTag(-1);
        // True only after more than 500 ms; every call, rejected or not, restarts the window.
        boolean canClick = SystemClock.elapsedRealtime() - lastClick > 500;
        view.setTag(-1, SystemClock.elapsedRealtime());
        return canClick;
    }
}
