/*
 * Shows one shared loading dialog at a time through static fields. show creates and displays it
 * only when none is held, dismiss closes it and clears the fields so the next show builds a fresh
 * one, and setMessage changes the held text view through the instance returned by getInstance.
 */
package com.syririo.linahu.aliuser.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliuser.R;

public class LoadingDialog {
    private static LoadingDialog mInstance;
    private static Dialog mDialog;
    private static TextView mMessageView;

    public synchronized static LoadingDialog getInstance() {
        if (mInstance == null) {
            mInstance = new LoadingDialog();
        }
        return mInstance;
    }


    /**
     * 显示Dialog
     *
     * @param message 提示信息
     */
    public static void show(Context context, String message) {
        // While a dialog is held, further show calls do nothing, including leaving the old message
        // in place; use setMessage to change it.
        if (mDialog == null) {
            mDialog = new Dialog(context, R.style.custom_dialog);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.getWindow().setContentView(R.layout.custom_dialog);
            mMessageView = mDialog.getWindow().findViewById(R.id.dialog_textview);
            mMessageView.setVisibility(View.VISIBLE);
            mMessageView.setText(message);
            mDialog.show();
        }
    }

    public static void dismiss(Context mContext) {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing both fields lets the next show build a fresh dialog, and makes setMessage a
            // no-op until then.
            mDialog = null;
            mMessageView = null;
        }

    }

    /**
     * 修改提示信息
     *
     * @param message 消息内容
     */
    public void setMessage(String message) {
        // An empty message hides the text view, and with no dialog held nothing happens. A
        // non-empty message shows the text and also makes the dialog no longer cancelable by the
        // back key.
        if (mMessageView == null || TextUtils.isEmpty(message)) {
            if (mMessageView != null) {
                mMessageView.setVisibility(View.GONE);
            }
        } else {
            mMessageView.setVisibility(View.VISIBLE);
            mMessageView.setText(message);
            if(mDialog !=null){
                mDialog.setCancelable(false);
            }

        }
    }



}
