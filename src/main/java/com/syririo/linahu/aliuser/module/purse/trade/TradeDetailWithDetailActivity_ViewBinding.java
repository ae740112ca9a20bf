/*
 * Binds the activity's view fields to views in its layout. The constructor looks up each id under
 * the given root view and assigns it to the matching field of TradeDetailWithDetailActivity.
 * ButterKnife.bind(this) in the activity's onCreate reaches this class by its name and passes the
 * window's decor view. The lookup therefore works only after setContentView has inflated the
 * layout. Each field name and type here must match the activity's @BindView declarations, and
 * every listed id is required.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

/**
 * Implements Unbinder so ButterKnife.bind can return an instance to the caller.
 */
public class TradeDetailWithDetailActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType fails with an error quoting the field description when an id is
     * missing or the view is not of the given class. In that case binding fails, and so does the
     * activity's onCreate. Assignments follow the activity's field declaration order.
     */
    @UiThread
    public TradeDetailWithDetailActivity_ViewBinding(TradeDetailWithDetailActivity tradeDetailWithDetailActivity, View view) {
        // The status view must be assigned here before initView sets its retry listener and
        // loadDetail switches its layouts.
        tradeDetailWithDetailActivity.multiple_status_view = Utils.findRequiredViewAsType(view, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        tradeDetailWithDetailActivity.tvDescribe = Utils.findRequiredViewAsType(view, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        tradeDetailWithDetailActivity.tvAmount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        tradeDetailWithDetailActivity.tvTradeType = Utils.findRequiredViewAsType(view, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
        // tvPayTypeDesc holds the pay-method label that bindDetail chooses. tvPayType holds the
        // method text taken from the detail.
        tradeDetailWithDetailActivity.tvPayTypeDesc = Utils.findRequiredViewAsType(view, R.id.tv_pay_type_desc, "field 'tvPayTypeDesc'", TextView.class);
        tradeDetailWithDetailActivity.tvPayType = Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        tradeDetailWithDetailActivity.llAccount = Utils.findRequiredViewAsType(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvAccount = Utils.findRequiredViewAsType(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        tradeDetailWithDetailActivity.tvTimeType = Utils.findRequiredViewAsType(view, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
        tradeDetailWithDetailActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tradeDetailWithDetailActivity.tvTradeNumber = Utils.findRequiredViewAsType(view, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
        tradeDetailWithDetailActivity.llOriginalNumber = Utils.findRequiredViewAsType(view, R.id.ll_original_number, "field 'llOriginalNumber'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvOriginalNumber = Utils.findRequiredViewAsType(view, R.id.tv_original_number, "field 'tvOriginalNumber'", TextView.class);
        tradeDetailWithDetailActivity.llOrderNumber = Utils.findRequiredViewAsType(view, R.id.ll_order_number, "field 'llOrderNumber'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        tradeDetailWithDetailActivity.llToAccountMoney = Utils.findRequiredViewAsType(view, R.id.ll_to_account_money, "field 'llToAccountMoney'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvToAccountMoney = Utils.findRequiredViewAsType(view, R.id.tv_to_account_money, "field 'tvToAccountMoney'", TextView.class);
        tradeDetailWithDetailActivity.llProceduresMoney = Utils.findRequiredViewAsType(view, R.id.ll_procedures_money, "field 'llProceduresMoney'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvProceduresMoney = Utils.findRequiredViewAsType(view, R.id.tv_procedures_money, "field 'tvProceduresMoney'", TextView.class);
        tradeDetailWithDetailActivity.llRechargeStatus = Utils.findRequiredViewAsType(view, R.id.ll_recharge_status, "field 'llRechargeStatus'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvRechargeStatus = Utils.findRequiredViewAsType(view, R.id.tv_recharge_status, "field 'tvRechargeStatus'", TextView.class);
        tradeDetailWithDetailActivity.llRejectReason = Utils.findRequiredViewAsType(view, R.id.ll_reject_reason, "field 'llRejectReason'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvRejectReason = Utils.findRequiredViewAsType(view, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
        // Both buttons are bound here, and their visibility and click listeners are set only in
        // bindDetail, on each reload.
        tradeDetailWithDetailActivity.btnRecharge = Utils.findRequiredViewAsType(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        tradeDetailWithDetailActivity.btnReRecharge = Utils.findRequiredViewAsType(view, R.id.btn_reRecharge, "field 'btnReRecharge'", Button.class);
        tradeDetailWithDetailActivity.llBalance = Utils.findRequiredViewAsType(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvBalance = Utils.findRequiredViewAsType(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        tradeDetailWithDetailActivity.llOrderTotalAmount = Utils.findRequiredViewAsType(view, R.id.ll_order_total_amount, "field 'llOrderTotalAmount'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvOrderTotalAmount = Utils.findRequiredViewAsType(view, R.id.tv_order_total_amount, "field 'tvOrderTotalAmount'", TextView.class);
        // The id ll_taxAmount mixes case, unlike tv_tax_amount beside it. Each id string must
        // match the layout exactly, or the lookup fails.
        tradeDetailWithDetailActivity.llTaxAmount = Utils.findRequiredViewAsType(view, R.id.ll_taxAmount, "field 'llTaxAmount'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvTaxAmount = Utils.findRequiredViewAsType(view, R.id.tv_tax_amount, "field 'tvTaxAmount'", TextView.class);
        tradeDetailWithDetailActivity.llRealAmount = Utils.findRequiredViewAsType(view, R.id.ll_real_amount, "field 'llRealAmount'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvRealAmount = Utils.findRequiredViewAsType(view, R.id.tv_real_amount, "field 'tvRealAmount'", TextView.class);
        tradeDetailWithDetailActivity.llPayImage = Utils.findRequiredViewAsType(view, R.id.ll_pay_image, "field 'llPayImage'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvNoPayImage = Utils.findRequiredViewAsType(view, R.id.tv_no_pay_image, "field 'tvNoPayImage'", TextView.class);
        // The only ImageView bound here, and the target of the screenshot load and its tap
        // listener.
        tradeDetailWithDetailActivity.ivPayImage = Utils.findRequiredViewAsType(view, R.id.iv_pay_image, "field 'ivPayImage'", ImageView.class);
        tradeDetailWithDetailActivity.llAllyAmount = Utils.findRequiredViewAsType(view, R.id.ll_ally_amount, "field 'llAllyAmount'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvAllyAmount = Utils.findRequiredViewAsType(view, R.id.tv_ally_amount, "field 'tvAllyAmount'", TextView.class);
        tradeDetailWithDetailActivity.llPlatformSubsidy = Utils.findRequiredViewAsType(view, R.id.ll_platform_subsidy, "field 'llPlatformSubsidy'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvPlatformSubsidy = Utils.findRequiredViewAsType(view, R.id.tv_platform_subsidy, "field 'tvPlatformSubsidy'", TextView.class);
        // Bound although bindDetail hides this row for every trade type.
        tradeDetailWithDetailActivity.llAgentBonus = Utils.findRequiredViewAsType(view, R.id.ll_agent_bonus, "field 'llAgentBonus'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvAgentBonus = Utils.findRequiredViewAsType(view, R.id.tv_agent_bonus, "field 'tvAgentBonus'", TextView.class);
        tradeDetailWithDetailActivity.llRefundMoney = Utils.findRequiredViewAsType(view, R.id.ll_refund_money, "field 'llRefundMoney'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvRefundMoney = Utils.findRequiredViewAsType(view, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        tradeDetailWithDetailActivity.llInvoiceNo = Utils.findRequiredViewAsType(view, R.id.ll_invoice_no, "field 'llInvoiceNo'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvInvoiceNo = Utils.findRequiredViewAsType(view, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
        // The deduct rows keep the activity's declaration order: equipment container, coupon
        // container, coupon text, then equipment text.
        tradeDetailWithDetailActivity.llDeductEquipmentFee = Utils.findRequiredViewAsType(view, R.id.ll_deduct_equipment_fee, "field 'llDeductEquipmentFee'", LinearLayout.class);
        tradeDetailWithDetailActivity.llDeductCouponAmount = Utils.findRequiredViewAsType(view, R.id.ll_deduct_coupon_amount, "field 'llDeductCouponAmount'", LinearLayout.class);
        tradeDetailWithDetailActivity.tvDeductCouponAmount = Utils.findRequiredViewAsType(view, R.id.tv_deduct_coupon_amount, "field 'tvDeductCouponAmount'", TextView.class);
        tradeDetailWithDetailActivity.tvDeductEquipmentFee = Utils.findRequiredViewAsType(view, R.id.tv_deduct_equipment_fee, "field 'tvDeductEquipmentFee'", TextView.class);
    }

    /**
     * Leaves the activity's fields assigned, and nothing is cleared or detached here.
     */
    @Override
    public void unbind() {
    }
}
