/*
 * Exposes WarnDialog's package-visible listener through a public setter; the listener runs after
 * the button has dismissed the dialog.
 */
package com.syririo.linahu.aliuser.widget;

import android.content.Context;
import android.view.View;

/**
 * 带操作的提示框：点按钮关闭后执行调用方的操作。
 */
public class WarnDialogWithOperation extends WarnDialog {

    public WarnDialogWithOperation(Context context, boolean mustTap) {
        super(context, mustTap);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
