/*
 * Inflates dialog_warn into a styled Dialog and keeps handles to its content and button views.
 * Every text setter, whatever its name, ends in one of those two views.
 */
package com.syririo.linahu.aliuser.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliuser.R;

/**
 * 提示对话框：一段内容和一个按钮（id 为 tv_sure），点按钮关闭。mustTap 为 true 时只能用按钮关闭。
 */
public class WarnDialog extends Dialog {

    TextView tvContent;
    TextView tvSure;
    View.OnClickListener listener;

    public WarnDialog(Context context, boolean mustTap) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_warn);
        tvContent = findViewById(R.id.tv_content);
        tvSure = findViewById(R.id.tv_sure);
        setCancelable(!mustTap);
        // The dialog is dismissed before the listener runs, so the listener always sees it closed.
        // The field is package-visible so subclasses in this package can set it.
        tvSure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setMessage(String message) {
        setContent(message);
    }

    public void setText(String text) {
        setContent(text);
    }

    public void setButtonText(String text) {
        tvSure.setText(text);
    }

    public void setConfirmText(String text) {
        setButtonText(text);
    }
}
