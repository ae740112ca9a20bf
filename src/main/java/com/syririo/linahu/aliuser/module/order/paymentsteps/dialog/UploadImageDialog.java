/*
 * Shows a centred, full-width dialog with an image, a close icon and confirm and cancel texts.
 * Tapping the image or confirm passes the tapped view to a listener the caller supplies, while
 * close and cancel only dismiss. The views exist only after onCreate binds them, which Android
 * runs on the first show(), so loadImage must be called after show().
 */
package com.syririo.linahu.aliuser.module.order.paymentsteps.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.widget.listener.AgreementClickListener;

public class UploadImageDialog extends Dialog {
    private Context context;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Read inside the click lambdas at tap time, so it may be set before or after show(), but it
     * must be set before the image or confirm is tapped.
     */
    AgreementClickListener clickListener;

    public UploadImageDialog(Context context) {
        // Applies the MyDialogStyle theme and keeps the context, which loadImage uses.
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_image);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ivImage.setOnClickListener(view -> clickListener.onClick(view));
        tvSure.setOnClickListener(view -> clickListener.onClick(view));
        ivClose.setOnClickListener(view -> dismiss());
        tvCancel.setOnClickListener(view -> dismiss());
    }

    public void loadImage(String path) {
        GlideUtils.loadUrlCenterCrop(context, path, ivImage);
    }

    public void setClickListener(AgreementClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
