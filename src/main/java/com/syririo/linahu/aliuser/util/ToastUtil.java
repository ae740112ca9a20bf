/*
 * Shows short toasts from anywhere through the application context. One ToastCompat is shared, so
 * a new message replaces the current one instead of queueing behind it; null or empty messages are
 * ignored.
 */
package com.syririo.linahu.aliuser.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.Toast;

import com.syririo.linahu.aliuser.app.AliUserApplication;

import me.drakeet.support.toast.ToastCompat;

public class ToastUtil {

    private static ToastCompat toast;

    public static void show(String msg) {
        showToast(msg);
    }

    @SuppressLint("ShowToast")
    public static void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {

            if (toast == null) {
                toast = ToastCompat.makeText(AliUserApplication.getContext(), msg, Toast.LENGTH_SHORT);
            } else {
                // Cancelling before creating the next toast hides the previous message at once.
                toast.cancel();
                toast = ToastCompat.makeText(AliUserApplication.getContext(), msg, Toast.LENGTH_SHORT);
            }

            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(msg);
            toast.show();
        }
    }


}
