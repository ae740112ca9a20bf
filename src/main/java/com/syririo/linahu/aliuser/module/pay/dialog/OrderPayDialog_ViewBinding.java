/*
 * Finds each bound view in the given source view by its id and stores it in the matching
 * package-private field of OrderPayDialog. ButterKnife.bind calls this from onCreate, after
 * setContentView has added the layout.
 */
package com.syririo.linahu.aliuser.module.pay.dialog;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.helpdesk.R;

public class OrderPayDialog_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: findRequiredViewAsType throws if the id is missing from the layout
     * or the view is not of the given type. The quoted field name is used in that error message.
     */
    @UiThread
    public OrderPayDialog_ViewBinding(OrderPayDialog target, View source) {
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
        target.rcv_payway = Utils.findRequiredViewAsType(source, R.id.rcv_payway, "field 'rcv_payway'", RecyclerView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
        target.llTimer = Utils.findRequiredViewAsType(source, R.id.ll_timer, "field 'llTimer'", LinearLayout.class);
        target.tvInterestInfo = Utils.findRequiredViewAsType(source, R.id.tv_interest_info, "field 'tvInterestInfo'", TextView.class);
        target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    }

    /**
     * Has an empty body, so the dialog's view fields stay set when it is called.
     */
    @Override
    public void unbind() {

    }
}
