/*
 * Inflates dialog_confirm, binds the title, the content and both buttons, and routes both button
 * clicks through onButtonClick. Subclasses override onButtonClick to change which clicks reach the
 * single listener field.
 */
package com.syririo.linahu.aliuser.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliuser.R;

/**
 * 确认对话框：标题、内容、取消和确认按钮（确认按钮 id 为 tv_sure）。
 * 取消只关闭；确认先关闭，再把被点的按钮交给监听。mustChoose 为 true 时只能用按钮关闭。
 */
public class ConfirmDialog extends Dialog {

    TextView tvTitle;
    TextView tvContent;
    TextView tvCancel;
    TextView tvSure;
    /**
     * Package-private so subclasses in this package can call it directly; every listener setter
     * below writes this same field.
     */
    View.OnClickListener listener;

    public ConfirmDialog(Context context, String confirmText, boolean mustChoose) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_confirm);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        tvSure.setText(confirmText);
        // setCancelable(false) blocks both the back key and touches outside the dialog.
        setCancelable(!mustChoose);
        tvCancel.setOnClickListener(v -> onButtonClick(v, false));
        tvSure.setOnClickListener(v -> onButtonClick(v, true));
    }

    void onButtonClick(View view, boolean confirm) {
        // Dismissing before the callback lets the listener open another dialog or screen without
        // this one still showing.
        dismiss();
        if (confirm && listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        // Visibility is forced on at every call; no method here hides the title again.
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        tvContent.setText(content);
        tvContent.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        setContent(message);
    }

    public void setSubInfo(String subInfo) {
        setContent(subInfo);
    }

    public void setConfirmText(String text) {
        tvSure.setText(text);
    }

    // 以下几个名字都是设置按钮监听
    public void setListener(View.OnClickListener listener) {
        // All these setters overwrite one field, so whichever is called last supplies the
        // listener.
        this.listener = listener;
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setOnViewClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setOnDialogClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setCallback(View.OnClickListener listener) {
        this.listener = listener;
    }
}
