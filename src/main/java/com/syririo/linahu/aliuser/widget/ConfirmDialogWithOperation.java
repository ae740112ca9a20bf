/*
 * Overrides onButtonClick to dismiss the dialog and then pass either button's view to the
 * listener, ignoring the confirm flag.
 */
package com.syririo.linahu.aliuser.widget;

import android.content.Context;
import android.view.View;

/**
 * 带操作的确认框：取消和确认都会回调监听，调用方按按钮 id（tv_cancel / tv_sure）区分。
 */
public class ConfirmDialogWithOperation extends ConfirmDialog {

    public ConfirmDialogWithOperation(Context context, String confirmText, boolean mustChoose) {
        super(context, confirmText, mustChoose);
    }

    /**
     * 设置确认按钮文字
     */
    public void setText(String text) {
        setConfirmText(text);
    }

    @Override
    void onButtonClick(View view, boolean confirm) {
        dismiss();
        // The cancel button reaches the same listener here, so a listener written for
        // ConfirmDialog also fires on cancel.
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
