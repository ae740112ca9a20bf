/*
 * Changes status-bar visibility and colour for a window or activity and reads the bar's height.
 * Arguments arrive wrapped in SoftReference; if a referent has been cleared, the resulting
 * exception is caught and logged under "CommonUtil", so calls fail quietly. setTransparentBar
 * picks one of three paths by API level. setTranslucentBar runs setTransparentBar first and then
 * paints the bar with the app colour R.color.view.
 */
package com.syririo.linahu.aliuser.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.githang.statusbar.StatusBarCompat;
import com.syririo.linahu.aliuser.R;

import java.lang.ref.SoftReference;

public class StatusBarUtil {
    /**
     * 注意：状态栏显示与隐藏是相反操作
     * 函数功能：设置界面全屏
     *
     * @param status ：
     *                 status = true 隐藏状态栏；
     *                 status = false 显示状态栏；
     */
    public static boolean hideStatusBar(SoftReference<Window> windows, SoftReference<Boolean> status) {
        try {
            // A null Boolean unboxes to an exception here, which lands in the catch and returns
            // false.
            if (status.get()) {
                windows.get().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                windows.get().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // True means the flag change was applied without error.
            return true;
        } catch (Exception e) {
            Log.d("CommonUtil", "方法（hideStatusBar）：" + e.toString());
            return false;
        }
    }

    /**
     * 函数功能：设置为全屏透明状态栏
     *
     * @param refWindow
     * @param StatusMode : 状态栏字体
     */
    public static void setTransparentBar(SoftReference<Activity> refWindow, SoftReference<Boolean> StatusMode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0及以上
                // On API 21 and up the translucent flag is cleared so the window draws its own bar
                // background; the layout flags let content run under the bar, and StatusMode picks
                // light or dark status-bar icons.
                refWindow.get().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                refWindow.get().getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                refWindow.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                refWindow.get().getWindow().setStatusBarColor(Color.TRANSPARENT);       // 设置颜色透明
                StatusBarCompat.setLightStatusBar(refWindow.get().getWindow(), StatusMode.get());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 5.0以下 4.4及以上
                // On API 19 and 20 only the translucent flag is used, so StatusMode has no effect
                // on this path.
                refWindow.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                // Below API 19 neither flag is set, so colouring is left entirely to
                // StatusBarCompat.
                StatusBarCompat.setLightStatusBar(refWindow.get().getWindow(), StatusMode.get());
                StatusBarCompat.setStatusBarColor(refWindow.get(), refWindow.get().getResources().getColor(android.R.color.transparent), StatusMode.get());
            }
        } catch (Exception e) {
            Log.d("CommonUtil", "方法（transparencyBar）：" + e.toString());
        }
    }

    /**
     * 函数功能：设置状态栏半透明显示
     *
     * @param refWindow
     * @param StatusMode : 状态栏字体颜色
     */
    public static void setTranslucentBar(SoftReference<Activity> refWindow, SoftReference<Boolean> StatusMode) {
        try {
            setTransparentBar(refWindow, StatusMode);
            // Colour is set after the transparent setup, so on API 21 and up it replaces the
            // transparent colour set there.
            StatusBarCompat.setStatusBarColor(refWindow.get(), refWindow.get().getResources().getColor(R.color.view), StatusMode.get());
        } catch (Exception e) {
            Log.d("CommonUtil", "方法（translucentBar）：" + e.toString());
        }
    }

    // 获取状态栏（通知栏）高度
    public static int getStatusBarHeight(SoftReference<Context> context) {
        // 50 px is returned when the system dimen cannot be found or reading it fails.
        int statusBarHeight = 50;       // 默认值
        try {
            int resourceId = context.get().getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource is absent, hence the positive check.
            if (resourceId > 0) {
                statusBarHeight = context.get().getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {

        }
        return statusBarHeight;
    }

}
