package com.syririo.linahu.aliuser.module.order.totaldetail;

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
 * Binds each view field by resource id; every lookup is required, so a layout missing any of these
 * ids fails when binding.
 */
public class TotalOrderDetailView_ViewBinding implements Unbinder {
  @UiThread
  public TotalOrderDetailView_ViewBinding(TotalOrderDetailView target, View source) {
    // Field names and the id constants must match the layout; renaming a field here without the
    // layout change breaks binding.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, 2131231741, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, 2131231957, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_order_child = Utils.findRequiredViewAsType(source, 2131231930, "field 'rcv_order_child'", RecyclerView.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, 2131232649, "field 'tvRemainTime'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, 2131231389, "field 'ivDown'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, 2131232521, "field 'tvOrderStatus'", TextView.class);
    target.tvUserRealName = Utils.findRequiredViewAsType(source, 2131232791, "field 'tvUserRealName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, 2131232465, "field 'tvMobile'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, 2131232517, "field 'tvOrderNo'", TextView.class);
    target.tvCopyOrderNo = Utils.findRequiredViewAsType(source, 2131232314, "field 'tvCopyOrderNo'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, 2131232325, "field 'tvCreatedOn'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, 2131232743, "field 'tvTotalAmount'", TextView.class);
    target.llCallServicer = Utils.findRequiredViewAsType(source, 2131231528, "field 'llCallServicer'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, 2131231522, "field 'llBottom'", LinearLayout.class);
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, 2131232272, "field 'tvCloseOrder'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, 2131232547, "field 'tvPay'", TextView.class);
    target.tvApplyBill = Utils.findRequiredViewAsType(source, 2131232195, "field 'tvApplyBill'", TextView.class);
    target.cl_leader = Utils.findRequiredViewAsType(source, 2131231027, "field 'cl_leader'", ConstraintLayout.class);
    target.tvViewBill = Utils.findRequiredViewAsType(source, 2131232807, "field 'tvViewBill'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, 2131232344, "field 'tvDeleteOrder'", TextView.class);
    target.tvPayRecord = Utils.findRequiredViewAsType(source, 2131232557, "field 'tvPayRecord'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, 2131232374, "field 'tvExpressFee'", TextView.class);
    target.tvTaxAmount = Utils.findRequiredViewAsType(source, 2131232718, "field 'tvTaxAmount'", TextView.class);
    target.tvInvoiceInfo = Utils.findRequiredViewAsType(source, 2131232428, "field 'tvInvoiceInfo'", TextView.class);
    // Group views toggle visibility for several widgets at once, so the code shows or hides whole
    // sections through them.
    target.groupInvoiceInfo = Utils.findRequiredViewAsType(source, 2131231276, "field 'groupInvoiceInfo'", Group.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, 2131232319, "field 'tvCouponAmount'", TextView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, 2131232160, "field 'tvActualAmount'", TextView.class);
    target.tvSignOrder = Utils.findRequiredViewAsType(source, 2131232687, "field 'tvSignOrder'", TextView.class);
    target.tvSignOrderPay = Utils.findRequiredViewAsType(source, 2131232688, "field 'tvSignOrderPay'", TextView.class);
    target.tvSignOrderPayRecord = Utils.findRequiredViewAsType(source, 2131232689, "field 'tvSignOrderPayRecord'", TextView.class);
    target.tvPaymentDatePlan = Utils.findRequiredViewAsType(source, 2131232573, "field 'tvPaymentDatePlan'", TextView.class);
    target.tvPaymentDateLastest = Utils.findRequiredViewAsType(source, 2131232571, "field 'tvPaymentDateLastest'", TextView.class);
    target.gpPaymentDateActual = Utils.findRequiredViewAsType(source, 2131231254, "field 'gpPaymentDateActual'", Group.class);
    target.gpPaymentDatePlan = Utils.findRequiredViewAsType(source, 2131231256, "field 'gpPaymentDatePlan'", Group.class);
    target.gpPaymentDateLastest = Utils.findRequiredViewAsType(source, 2131231255, "field 'gpPaymentDateLastest'", Group.class);
    target.tvPaymentDateActual = Utils.findRequiredViewAsType(source, 2131232568, "field 'tvPaymentDateActual'", TextView.class);
    target.tvLiquidatedDamages = Utils.findRequiredViewAsType(source, 2131232453, "field 'tvLiquidatedDamages'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, 2131232416, "field 'tvInterest'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, 2131232754, "field 'tvTotalPayment'", TextView.class);
    // Sign-order and normal-order sections are separate groups, letting one order type's block be
    // shown while the other is hidden.
    target.gpSignOrderInfo = Utils.findRequiredViewAsType(source, 2131231257, "field 'gpSignOrderInfo'", Group.class);
    target.gpNormalOrderInfo = Utils.findRequiredViewAsType(source, 2131231253, "field 'gpNormalOrderInfo'", Group.class);
    target.llSign = Utils.findRequiredViewAsType(source, 2131231648, "field 'llSign'", LinearLayout.class);
    target.ivSign = Utils.findRequiredViewAsType(source, 2131231452, "field 'ivSign'", ImageView.class);
    target.groupMakeUpUser = Utils.findRequiredViewAsType(source, 2131231278, "field 'groupMakeUpUser'", Group.class);
    target.tvMakeUpUser = Utils.findRequiredViewAsType(source, 2131232459, "field 'tvMakeUpUser'", TextView.class);
    target.groupPayInfo = Utils.findRequiredViewAsType(source, 2131231282, "field 'groupPayInfo'", Group.class);
    target.tvPayUser = Utils.findRequiredViewAsType(source, 2131232563, "field 'tvPayUser'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, 2131232558, "field 'tvPayTime'", TextView.class);
    target.rcvSignImages = Utils.findRequiredViewAsType(source, 2131231905, "field 'rcvSignImages'", RecyclerView.class);
    target.llTransSignImage = Utils.findRequiredViewAsType(source, 2131231668, "field 'llTransSignImage'", LinearLayout.class);
  }

  /**
   * Does nothing: the bound fields keep their references after unbind, so code must not rely on
   * them being cleared.
   */
  @Override
  public void unbind() {

  }
}
