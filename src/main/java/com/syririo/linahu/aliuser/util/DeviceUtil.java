/*
 * Returns the value stored under the ANDROID_ID key, read through the context's content resolver.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    public static String getMachineCode(Context context) {
        return Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

}
