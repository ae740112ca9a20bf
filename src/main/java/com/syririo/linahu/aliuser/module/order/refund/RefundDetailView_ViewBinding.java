/*
 * Binds the twelve @BindView fields of RefundDetailView, including the status view, to views in
 * the source layout, looked up by id.
 */
package com.syririo.linahu.aliuser.module.order.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class RefundDetailView_ViewBinding implements Unbinder {
    /**
     * Runs once per bind with the inflated root as source. Each findRequiredViewAsType call throws
     * if the id is absent or its view is not of the given class, and the quoted field name appears
     * in that error.
     */
    @UiThread
    public RefundDetailView_ViewBinding(RefundDetailView target, View source) {
        // The fields are package-private in RefundDetailView, which lets this class in the same
        // package assign them directly.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tvRefundAmount'", TextView.class);
        target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tv_refundDesc, "field 'tvRefundDesc'", TextView.class);
        target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refundReason, "field 'tvRefundReason'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvApplyTime'", TextView.class);
        target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refundAccount, "field 'tvRefundAccount'", TextView.class);
        target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refundStatus, "field 'tvRefundStatus'", TextView.class);
        target.tvConsultativeHistory = Utils.findRequiredViewAsType(source, R.id.tv_consultativeHistory, "field 'tvConsultativeHistory'", TextView.class);
        target.llCallServicer = Utils.findRequiredViewAsType(source, R.id.ll_callServicer, "field 'llCallServicer'", LinearLayout.class);
        // These three amount fields receive the total, deducted and refund amounts set in
        // showRefundDetail.
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvDeductedAmount = Utils.findRequiredViewAsType(source, R.id.tv_deductedAmount, "field 'tvDeductedAmount'", TextView.class);
        target.tvRefundAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount2, "field 'tvRefundAmount2'", TextView.class);
    }

    /**
     * unbind is empty, so the view keeps its references to the bound views after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {}
}
