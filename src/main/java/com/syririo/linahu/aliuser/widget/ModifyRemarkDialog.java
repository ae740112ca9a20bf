/*
 * Collects an order remark in a styled dialog. The sure button hands the trimmed text to the one
 * stored listener and leaves the dialog open, while cancel only dismisses it.
 */
package com.syririo.linahu.aliuser.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.syririo.linahu.aliuser.R;

/**
 * 修改订单备注：确定时把输入的备注交给监听，不自行关闭（调用方提交成功后 dismiss）；取消只关闭。
 */
public class ModifyRemarkDialog extends Dialog {

    public interface OnSubmitListener {
        void onSubmit(String remark);
    }

    EditText etRemark;
    OnSubmitListener listener;

    public ModifyRemarkDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_modify_remark);
        etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // With no listener set, tapping sure does nothing, not even close. Trim turns input of
        // only spaces into an empty remark.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubmit(etRemark.getText().toString().trim());
            }
        });
    }

    /**
     * setListener, setOnSubmitListener and setOnConfirmListener all write the same field, so
     * whichever is called last wins.
     */
    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(OnSubmitListener listener) {
        this.listener = listener;
    }
}
