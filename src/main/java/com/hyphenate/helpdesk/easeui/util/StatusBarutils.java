/*
 * Static helpers that read the status bar height and switch an activity window between fullscreen,
 * transparent and translucent status bar modes. Every argument arrives wrapped in a SoftReference
 * and is dereferenced inside a try block, so a cleared reference or any other exception is caught:
 * the height falls back to 50, hideStatusBar returns false, and the two bar methods only log.
 * translucentBar builds on transparencyBar, which picks one of three paths by API level.
 */
package com.hyphenate.helpdesk.easeui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.githang.statusbar.StatusBarCompat;
import com.hyphenate.helpdesk.R;

import java.lang.ref.SoftReference;

public class StatusBarutils {

    /**
     * 获取状态栏高度（conte需要采用软引用），失败时返回默认值50
     */
    public static int getStatusBarH(SoftReference<Context> context){
        // Fallback returned when the platform dimen lookup finds nothing or throws, for example
        // when the context reference has been cleared.
        int result = 50;
        try {
            int resourceId = context.get().getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no resource of that name exists, so the fallback of 50
            // stays.
            if (resourceId > 0) {
                result = context.get().getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        }catch (Exception e){
            return result;
        }
    }

    /**
     * 隐藏状态栏
     */
    public static boolean hideStatusBar(SoftReference<Window> window, SoftReference<Boolean> hide){
        try {
            // Unboxing a null hide value or calling through a cleared window reference throws,
            // which lands in the catch and returns false.
            if (hide.get()) {
                window.get().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.get().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            return true;
        }catch (Exception e){
            Log.d("CommonUtil", "方法（hideStatusBar）：" + e.toString());
            return false;
        }
    }

    /**
     * 全局通用透明栏（conte,deal需要采用软引用）
     */
    public static void translucentBar(SoftReference<Activity> conte, SoftReference<Boolean> deal){
        // transparencyBar runs first, then StatusBarCompat.setStatusBarColor applies app_translucent on top; an exception in
        // the second step leaves the first step's changes in place.
        try {
            /**设置沉浸式透明状态栏**/
            transparencyBar(conte, deal);

            /**沉浸式透明状态栏+3方处理实现半透明效果**/
            StatusBarCompat.setStatusBarColor(conte.get(), conte.get().getResources().getColor(R.color.app_translucent), deal.get());
        }catch (Exception e){
            Log.d("CommonUtil", "方法（translucentBar）：" + e.toString());
        }

    }


    /**
     * 全局通用透明栏（conte,deal需要采用软引用）
     */
    public static void transparencyBar(SoftReference<Activity> conte, SoftReference<Boolean> deal){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21以上
                /**透明状态栏**/
                conte.get().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // LAYOUT_FULLSCREEN lets content draw under the status bar and LAYOUT_STABLE keeps
                // the layout insets steady; setSystemUiVisibility replaces any flags set on the
                // decor view before.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                conte.get().getWindow().getDecorView().setSystemUiVisibility(option);
                conte.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                conte.get().getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏为透明色
                // deal is forwarded unchanged as the light status bar switch, the same value
                // translucentBar later passes to setStatusBarColor.
                StatusBarCompat.setLightStatusBar(conte.get().getWindow(), deal.get());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//21以下，19以上
                // 透明状态栏(4.4版本)
                conte.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {//19版本以下
                // Below API 19 the StatusBarCompat helpers are called directly with a transparent colour
                // instead of the window flags.
                StatusBarCompat.setLightStatusBar(conte.get().getWindow(), deal.get());
                StatusBarCompat.setStatusBarColor(conte.get(), conte.get().getResources().getColor(android.R.color.transparent), deal.get());
            }
        }catch (Exception e){
            Log.d("CommonUtil", "方法（transparencyBar）：" + e.toString());
        }
    }

}
