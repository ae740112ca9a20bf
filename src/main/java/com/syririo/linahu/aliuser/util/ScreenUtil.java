/*
 * Returns the screen width in pixels using the application context from Utils.getApp(), so that
 * utility must be set up before the call.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

final public class ScreenUtil {

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From API 17 the real size is read, which includes system decoration such as a
            // navigation bar; older versions fall back to getSize, which leaves it out.
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }


}
