// Stand-in for AndroidUtilCode 1.x (com.blankj.utilcode.util), not served: the members this app calls.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    /** Shows a short toast, from the main thread whichever thread calls. */
    public static void showShort(CharSequence text) {
        // Earlier toasts aren't cancelled here, unlike the library.
        Runnable show = () -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
