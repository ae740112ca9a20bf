/*
 * Connects the screen's twelve bound fields to the layout. The constructor finds each view by id
 * in source, checks its type and assigns it to the target field; when a view is missing, it fails
 * with a message that names the field. Every bound field in ConfirmOrderView has exactly one line
 * here, so adding or renaming a bound field needs a matching change. unbind leaves the fields set.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder;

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

public class ConfirmOrderView_ViewBinding implements Unbinder {
  @UiThread
  public ConfirmOrderView_ViewBinding(ConfirmOrderView target, View source) {
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.llDownPayment = Utils.findRequiredViewAsType(source, R.id.ll_down_payment, "field 'llDownPayment'", LinearLayout.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.rcv_leader = Utils.findRequiredViewAsType(source, R.id.rcv_leader, "field 'rcv_leader'", RecyclerView.class);
    target.tvInvoiceFee = Utils.findRequiredViewAsType(source, R.id.tv_InvoiceFee, "field 'tvInvoiceFee'", TextView.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_couponInfo, "field 'clCoupon'", ConstraintLayout.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_couponName, "field 'tvCouponName'", TextView.class);
    // The tvCoupon field is bound to the tv_couponInfo id.
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_couponInfo, "field 'tvCoupon'", TextView.class);
    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_couponInfo, "field 'ivCoupon'", ImageView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tvActualAmount'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
