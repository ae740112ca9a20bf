/*
 * Sets the launcher icon badge two ways: through a vendor field on the Notification, found by
 * reflection, and through a BADGE_COUNT_UPDATE broadcast that names this package and its launcher
 * activity.
 */
package com.syririo.linahu.aliuser.util;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标数
 */
public class BadgeUtil {

    /**
     * notification 不为空时随通知设置（小米），并广播给支持 BADGE_COUNT_UPDATE 的桌面（三星等）；0 为清除
     */
    public static void setBadgeCount(int count, Context context, Notification notification) {
        if (notification != null) {
            try {
                // getDeclaredField only sees fields declared on the notification's own runtime
                // class. When the field is absent, the exception is swallowed and the broadcast
                // below still runs.
                Object extra = notification.getClass().getDeclaredField("extraNotification").get(notification);
                extra.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(extra, count);
            } catch (Exception ignored) {
                // 非小米系统没有 extraNotification
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launcher activity there is no class name to send, so only the reflective step
        // can have taken effect.
        if (launch == null || launch.getComponent() == null) return;
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
