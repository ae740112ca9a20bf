/*
 * Shows a centered, full-width dialog with three map-app rows. Each row passes the tapped view to
 * the listener from setListener and then closes the dialog, so the caller tells the rows apart by
 * view id. The listener has to be set before a row is tapped.
 */
package com.syririo.linahu.aliuser.module.map.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliuser.widget.listener.AgreementClickListener;

public class SelectMapDialog extends Dialog {
    @BindView(R.id.llGaoDe)
    LinearLayout llGaoDe;
    @BindView(R.id.llBaiDu)
    LinearLayout llBaiDu;
    @BindView(R.id.llTencent)
    LinearLayout llTencent;
    AgreementClickListener listener;
    public SelectMapDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void setListener(AgreementClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_map);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        // -1 is MATCH_PARENT for full width and -2 is WRAP_CONTENT for the height.
        lp.width=-1;
        lp.height=-2;
        win.setAttributes(lp);
        llBaiDu.setOnClickListener(v -> {
            // The listener runs before dismiss, so it can start another activity while the dialog
            // is still showing.
            listener.onClick(v);
            dismiss();
        });
        llGaoDe.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        llTencent.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
    }
}
