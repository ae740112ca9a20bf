/*
 * Assigns each view field of SelectLoginWayView by looking up its id in the given source view when
 * this binding is constructed. findRequiredViewAsType throws when an id is missing or the view has
 * the wrong type, so the bound layout must supply all eighteen views with exactly these types.
 */
package com.syririo.linahu.aliuser.module.loginnew.selectLoginway;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public class SelectLoginWayView_ViewBinding implements Unbinder {
    /**
     * The quoted field names in the description strings go into the exception message, which names
     * the field when a lookup fails.
     */
    @UiThread
    public SelectLoginWayView_ViewBinding(SelectLoginWayView target, View source) {
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        // These two containers are toggled against each other by every way switch in
        // SelectLoginWayView.
        target.llBtnWay = Utils.findRequiredViewAsType(source, R.id.ll_btn_way, "field 'llBtnWay'", LinearLayout.class);
        target.btnFace = Utils.findRequiredViewAsType(source, R.id.btn_face, "field 'btnFace'", Button.class);
        target.btnFinger = Utils.findRequiredViewAsType(source, R.id.btn_finger, "field 'btnFinger'", Button.class);
        target.btnVerificationCode = Utils.findRequiredViewAsType(source, R.id.btn_verification_code, "field 'btnVerificationCode'", Button.class);
        target.llPasswordOrVerificationLogin = Utils.findRequiredViewAsType(source, R.id.ll_password_or_verification_login, "field 'llPasswordOrVerificationLogin'", LinearLayout.class);
        target.clVerificationCode = Utils.findRequiredViewAsType(source, R.id.cl_verification_code, "field 'clVerificationCode'", ConstraintLayout.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.clPassword = Utils.findRequiredViewAsType(source, R.id.cl_password, "field 'clPassword'", ConstraintLayout.class);
        // et_password is checked as a TextView, matching the field's type; loginWithPassword needs
        // only getText, which TextView provides.
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.tvSwitchLoginWay = Utils.findRequiredViewAsType(source, R.id.tv_switch_login_way, "field 'tvSwitchLoginWay'", TextView.class);
        target.tvSwitchAccount = Utils.findRequiredViewAsType(source, R.id.tv_switch_account, "field 'tvSwitchAccount'", TextView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        // This view is also the countdown target passed to SelectedCountDownTimer.
        target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    /**
     * Releases nothing, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
