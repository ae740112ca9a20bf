/*
 * Shows a full-screen dialog with a message, a sub-message and a confirm button. The caller sets
 * message, subMessage and callback before the dialog is first shown, because onCreate copies the
 * text into the views. Text set after onCreate has run is not displayed. Pressing confirm closes
 * the dialog and then passes the click to the callback.
 */
package com.syririo.linahu.aliuser.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliuser.widget.listener.AgreementClickListener;

public class OkDialog extends Dialog {

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_sub_message)
    TextView tvSubMessage;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    private String message;
    private String subMessage;

    AgreementClickListener callback;

    public OkDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void setCallback(AgreementClickListener callback) {
        this.callback = callback;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout resource id
        setContentView(R.layout.dialog_ok);
        ButterKnife.bind(this);
        // Touching outside closes the dialog without calling callback.
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tvMessage.setText(message);
        tvSubMessage.setText(subMessage);
        // callback must be set before the button is pressed. dismiss runs first, so the dialog is
        // already closing when the callback acts.
        btnSure.setOnClickListener(v -> {
            dismiss();
            callback.onClick(v);
        });
    }
}
