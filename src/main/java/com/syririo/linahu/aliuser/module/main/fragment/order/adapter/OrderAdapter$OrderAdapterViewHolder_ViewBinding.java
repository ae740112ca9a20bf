/*
 * Looks up each view of one order row by its resource id inside the row's root view and stores it
 * in the matching field of OrderAdapter.OrderAdapterViewHolder, so the holder's bindData can use
 * the fields directly. All 25 lookups run once, in the constructor, and every one is required: a
 * missing id, or a view that is not of the requested type, stops binding with an exception whose
 * message names the field. unbind clears none of these fields.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class OrderAdapter$OrderAdapterViewHolder_ViewBinding implements Unbinder {

    /**
     * Must run on the UI thread with source being the inflated row layout; the target's fields are
     * package-private, so this class has to stay in the holder's package. The quoted string in
     * each call is used only to label the error message, and the lookups do not depend on one
     * another, so their order does not matter.
     */
    @UiThread
    public OrderAdapter$OrderAdapterViewHolder_ViewBinding(OrderAdapter.OrderAdapterViewHolder target, View source) {
        target.tvTotalOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_total_order_no,"field 'tvTotalOrderNo'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount,"field 'tvTotalAmount'", TextView.class);
        target.rcv_order_child = Utils.findRequiredViewAsType(source, R.id.rcv_order_child,"field 'rcv_order_child'", RecyclerView.class);
        target.llExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand,"field 'llExpand'", LinearLayout.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close,"field 'llClose'", LinearLayout.class);
        // cl_operate is looked up as a LinearLayout despite its prefix, so the layout must declare
        // that id on a LinearLayout or a subclass of it, or binding fails.
        target.clOperate = Utils.findRequiredViewAsType(source, R.id.cl_operate,"field 'clOperate'", LinearLayout.class);
        target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order,"field 'tvCloseOrder'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay,"field 'tvPay'", TextView.class);
        target.tvApplyBill = Utils.findRequiredViewAsType(source, R.id.tv_apply_bill,"field 'tvApplyBill'", TextView.class);
        target.tvViewBill = Utils.findRequiredViewAsType(source, R.id.tv_view_bill,"field 'tvViewBill'", TextView.class);
        target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail,"field 'tvOrderDetail'", TextView.class);
        target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order,"field 'tvDeleteOrder'", TextView.class);
        target.tvPayRecord = Utils.findRequiredViewAsType(source, R.id.tv_pay_record,"field 'tvPayRecord'", TextView.class);
        target.tvSignOrder = Utils.findRequiredViewAsType(source, R.id.tv_sign_order,"field 'tvSignOrder'", TextView.class);
        target.tvSignOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_pay,"field 'tvSignOrderPay'", TextView.class);
        target.llPaymentDatePlan = Utils.findRequiredViewAsType(source, R.id.ll_payment_date_plan,"field 'llPaymentDatePlan'", LinearLayout.class);
        target.tvPaymentDatePlan = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_plan,"field 'tvPaymentDatePlan'", TextView.class);
        target.tvSignOrderPayRecord = Utils.findRequiredViewAsType(source, R.id.tv_sign_order_pay_record,"field 'tvSignOrderPayRecord'", TextView.class);
        target.tvViewPdf = Utils.findRequiredViewAsType(source, R.id.tv_view_pdf,"field 'tvViewPdf'", TextView.class);
        target.tvPaymentDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_payment_date_desc,"field 'tvPaymentDateDesc'", TextView.class);
        target.llMakeUpUser = Utils.findRequiredViewAsType(source, R.id.ll_make_up_user,"field 'llMakeUpUser'", LinearLayout.class);
        target.tvMakeUpUser = Utils.findRequiredViewAsType(source, R.id.tv_make_up_user,"field 'tvMakeUpUser'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more,"field 'tvMore'", TextView.class);
        target.llTransferUser = Utils.findRequiredViewAsType(source, R.id.ll_transfer_user,"field 'llTransferUser'", LinearLayout.class);
        target.tvTransferUser = Utils.findRequiredViewAsType(source, R.id.tv_transfer_user,"field 'tvTransferUser'", TextView.class);
    }

    /**
     * Overrides must call this method, as CallSuper requires; it releases no views itself, so the
     * holder keeps its references after unbinding.
     */
    @CallSuper
    @Override
    public void unbind() {

    }
}
