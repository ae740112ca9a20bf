/*
 * Shows a bottom-anchored, full-width sheet of other login ways and reports the tapped row to a
 * listener the caller supplies. The caller passes the current way code and which biometric ways
 * can be used. onCreate inflates the layout, binds the rows through ButterKnife, styles the
 * window, then calls updateWayVisibility to hide the current way and any way that cannot be used.
 * Each way row dismisses the dialog before forwarding the click, so the listener branches on the
 * view id while the sheet closes; the cancel row only dismisses. setClickListener must be called
 * before a way row is tapped, because the handlers call the listener without a null check.
 */
package com.syririo.linahu.aliuser.module.loginnew.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.widget.listener.AgreementClickListener;

public class SelectLoginWayDialog extends Dialog {
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.tv_finger)
    TextView tvFinger;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * The current way code, checked by updateWayVisibility: 0 hides the face row, 1 the
     * fingerprint row, 2 the verification-code row and 3 the password row.
     */
    int loginWay;
    boolean faceAvailable;
    boolean fingerAvailable;
    AgreementClickListener clickListener;

    public SelectLoginWayDialog(Context context, int loginWay, boolean faceAvailable, boolean fingerAvailable) {
        super(context, com.hyphenate.helpdesk.R.style.MyDialogStyle);
        this.loginWay = loginWay;
        this.faceAvailable = faceAvailable;
        this.fingerAvailable = fingerAvailable;
    }

    public void setClickListener(AgreementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_login_way);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(true);
        //获取Dialog的Window
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //获取Window的LayoutParams
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        //Window动画
        window.setWindowAnimations(R.style.default_animation);
        updateWayVisibility();

        tvFace.setOnClickListener(v -> {
            dismiss();
            clickListener.onClick(v);
        });

        tvFinger.setOnClickListener(v -> {
            dismiss();
            clickListener.onClick(v);
        });

        tvVerificationCode.setOnClickListener(v -> {
            dismiss();
            clickListener.onClick(v);
        });

        tvPassword.setOnClickListener(v -> {
            dismiss();
            clickListener.onClick(v);
        });
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public void updateWayVisibility() {
        // Example: loginWay 2 with face unavailable and fingerprint available shows the
        // fingerprint and password rows and hides face and verification code; password is visible,
        // so its background is cleared.
        tvFace.setVisibility(loginWay != 0 && faceAvailable ? View.VISIBLE : View.GONE);
        tvFinger.setVisibility(loginWay != 1 && fingerAvailable ? View.VISIBLE : View.GONE);
        tvVerificationCode.setVisibility(loginWay == 2 ? View.GONE : View.VISIBLE);
        tvPassword.setVisibility(loginWay == 3 ? View.GONE : View.VISIBLE);
        if (tvPassword.getVisibility() == View.VISIBLE) {
            tvPassword.setBackground(null);
        }
        // When password is hidden (loginWay 3) and the verification-code row is shown, that row's
        // background is cleared instead.
        if (tvPassword.getVisibility() == View.GONE && tvVerificationCode.getVisibility() == View.VISIBLE) {
            tvVerificationCode.setBackground(null);
        }
    }
}
