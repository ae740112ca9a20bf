/*
 * Binds every widget field of TotalOrderDetailView to its view in the inflated layout. The
 * constructor looks up each id under source with Butterknife's Utils.findRequiredViewAsType, casts
 * it to the field's declared type and assigns it straight into the target's fields, so those
 * fields must be visible from this package. Lookups run in declaration order and stop at the first
 * missing or mistyped view with an exception, leaving later fields unset.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the target can keep this binding and call unbind later; the binding
 * object itself holds no reference to target or source.
 */
public class TotalOrderDetailView_ViewBinding implements Unbinder {
  @UiThread
  public TotalOrderDetailView_ViewBinding(TotalOrderDetailView target, View source) {
    // Field names and ids do not follow one pattern: multiple_status_view keeps the id's form,
    // while tvRemainTime does not. The R.id argument, not the field name, decides which view is
    // found.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // Binding only finds this RecyclerView; its adapter and layout manager have to be set by the
    // target.
    target.rcv_order_child = Utils.findRequiredViewAsType(source, R.id.rcv_order_child, "field 'rcv_order_child'", RecyclerView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'tvRemainTime'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'tvUserRealName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCopyOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_no, "field 'tvCopyOrderNo'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    // llCallServicer, llBottom and the action TextViews that follow get no click listeners from
    // this binding, so the target must attach any behavior itself.
    target.llCallServicer = Utils.findRequiredViewAsType(source, R.id.ll_call_servicer, "field 'llCallServicer'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'tvCloseOrder'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvApplyBill = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill, "field 'tvApplyBill'", TextView.class);
    // cl_leader is checked as a ConstraintLayout; if the layout's element for that id changes
    // type, the failure shows up here at bind time rather than at first use.
    target.cl_leader = Utils.findRequiredViewAsType(source, R.id.cl_leader, "field 'cl_leader'", ConstraintLayout.class);
    target.tvViewBill = Utils.findRequiredViewAsType(source, R.id.tv_view_bill, "field 'tvViewBill'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.tvPayRecord = Utils.findRequiredViewAsType(source, R.id.tv_pay_record, "field 'tvPayRecord'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tv_express_fee, "field 'tvExpressFee'", TextView.class);
    target.tvTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_amount, "field 'tvTaxAmount'", TextView.class);
    target.tvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'tvInvoiceInfo'", TextView.class);
    // groupInvoiceInfo is a ConstraintLayout Group, which sets the visibility of every view it
    // references at once, so hiding the group hides its member views together.
    target.groupInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.group_invoice_info, "field 'groupInvoiceInfo'", Group.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tvActualAmount'", TextView.class);
    // Sign-order widgets: the sign and sign-pay actions, the payment record, the payment date
    // values with their Groups, and the damages, interest and total payment amounts.
    target.tvSignOrder = Utils.findRequiredViewAsType(source, R.id.tv_sign_order, "field 'tvSignOrder'", TextView.class);
    target.tvSignOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_pay, "field 'tvSignOrderPay'", TextView.class);
    target.tvSignOrderPayRecord = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_pay_record, "field 'tvSignOrderPayRecord'", TextView.class);
    target.tvPaymentDatePlan = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_plan, "field 'tvPaymentDatePlan'", TextView.class);
    target.tvPaymentDateLastest = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_lastest, "field 'tvPaymentDateLastest'", TextView.class);
    // The three payment-date Groups are bound between tvPaymentDateLastest and
    // tvPaymentDateActual; this order only affects which missing view is reported first.
    target.gpPaymentDateActual = Utils.findRequiredViewAsType(source, R.id.gp_payment_date_actual, "field 'gpPaymentDateActual'", Group.class);
    target.gpPaymentDatePlan = Utils.findRequiredViewAsType(source, R.id.gp_payment_date_plan, "field 'gpPaymentDatePlan'", Group.class);
    target.gpPaymentDateLastest = Utils.findRequiredViewAsType(source, R.id.gp_payment_date_lastest, "field 'gpPaymentDateLastest'", Group.class);
    target.tvPaymentDateActual = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_actual, "field 'tvPaymentDateActual'", TextView.class);
    target.tvLiquidatedDamages = Utils.findRequiredViewAsType(source, R.id.tv_liquidated_damages, "field 'tvLiquidatedDamages'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
    // gpSignOrderInfo and gpNormalOrderInfo are separate Groups, so each section's views can be
    // shown or hidden as a whole by setting that one Group's visibility.
    target.gpSignOrderInfo = Utils.findRequiredViewAsType(source, R.id.gp_sign_order_info, "field 'gpSignOrderInfo'", Group.class);
    target.gpNormalOrderInfo = Utils.findRequiredViewAsType(source, R.id.gp_normal_order_info, "field 'gpNormalOrderInfo'", Group.class);
    // Sign area: llSign and ivSign, then the make-up user and pay info Groups, each followed by
    // the TextViews it governs.
    target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.groupMakeUpUser = Utils.findRequiredViewAsType(source, R.id.group_make_up_user, "field 'groupMakeUpUser'", Group.class);
    target.tvMakeUpUser = Utils.findRequiredViewAsType(source, R.id.tv_make_up_user, "field 'tvMakeUpUser'", TextView.class);
    target.groupPayInfo = Utils.findRequiredViewAsType(source, R.id.group_pay_info, "field 'groupPayInfo'", Group.class);
    target.tvPayUser = Utils.findRequiredViewAsType(source, R.id.tv_pay_user, "field 'tvPayUser'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // rcvSignImages is a second RecyclerView, separate from rcv_order_child, and needs its own
    // adapter from the target.
    target.rcvSignImages = Utils.findRequiredViewAsType(source, R.id.rcv_sign_images, "field 'rcvSignImages'", RecyclerView.class);
    // This is the last lookup, so a missing id anywhere above stops binding before this field is
    // assigned.
    target.llTransSignImage = Utils.findRequiredViewAsType(source, R.id.ll_trans_sign_image, "field 'llTransSignImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {

  }
}
