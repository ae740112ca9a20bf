/*
 * Opens the system app-details screen for this package, addressed by a package: URI, where the
 * user can change permissions.
 */
package com.syririo.linahu.aliuser.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingsUtil {

    /**
     * 打开本应用的系统设置页（开权限用）
     */
    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
