/*
 * Shows short toasts through one Toast kept in a static field, so a new message replaces the text
 * of the one already showing instead of queueing another.
 */
package com.hyphenate.helpdesk.easeui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    /**
     * Created on the first show from the application context, so it holds no activity.
     */
    private static Toast toast;

    @SuppressLint("ShowToast")
    public static void show(Context context, CharSequence text) {
        if(context == null){
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    @SuppressLint("ShowToast")
    public static void show(Context context, int resId) {
        if(context == null){
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), context.getString(resId), Toast.LENGTH_SHORT);
        } else {
            toast.setText(context.getString(resId));
        }
        toast.show();
    }
}
