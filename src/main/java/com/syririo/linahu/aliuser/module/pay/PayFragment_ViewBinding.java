/*
 * Connects a PayFragment to its layout by looking up each of the fragment's thirteen annotated
 * views in a source view and storing it in the matching field. Butter Knife's bind finds this
 * class by the target class name plus the _ViewBinding suffix, then calls the constructor with the
 * root view.
 */
package com.syririo.linahu.aliuser.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.MDProgressBar;
import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

public class PayFragment_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread after the layout is inflated. Lookups happen in field order, and
     * the first id missing from source stops the constructor with an exception, so the later
     * fields stay unset.
     */
    @UiThread
    public PayFragment_ViewBinding(PayFragment target, View source) {
        // The quoted field name is only used in the error message, when the id is missing or its
        // view is not a TextView.
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
        target.password_keyboard = Utils.findRequiredViewAsType(source, R.id.password_keyboard, "field 'password_keyboard'", PasswordKeyboard.class);
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", MDProgressBar.class);
        target.llPayDetail = Utils.findRequiredViewAsType(source, R.id.llPayDetail, "field 'llPayDetail'", LinearLayout.class);
        target.clPayWay = Utils.findRequiredViewAsType(source, R.id.clPayWay, "field 'clPayWay'", ConstraintLayout.class);
        target.clPay = Utils.findRequiredViewAsType(source, R.id.clPay, "field 'clPay'", ConstraintLayout.class);
        target.ivPayWayLogo = Utils.findRequiredViewAsType(source, R.id.iv_payWayLogo, "field 'ivPayWayLogo'", ImageView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tvPayWay'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_payWay, "field 'llPayWay'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rcv_payway = Utils.findRequiredViewAsType(source, R.id.rcv_payway, "field 'rcv_payway'", RecyclerView.class);
    }

    /**
     * Clears nothing, so the fragment's view fields keep their references after unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
