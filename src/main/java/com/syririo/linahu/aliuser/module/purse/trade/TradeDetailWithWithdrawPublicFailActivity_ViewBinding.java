/*
 * Writes each view of the activity into its package-private field; ButterKnife.bind in onCreate
 * reaches this constructor with the activity and its view tree before initView loads anything, so
 * bindDetail can rely on these fields.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class TradeDetailWithWithdrawPublicFailActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the main thread; findRequiredViewAsType throws when an id is missing from the
   * layout or the view's class differs, and it quotes the field name in the message.
   */
  @UiThread
  public TradeDetailWithWithdrawPublicFailActivity_ViewBinding(
      TradeDetailWithWithdrawPublicFailActivity target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
    // The fee, balance and reason rows are LinearLayouts, separate from the TextViews inside them
    // that carry the values.
    target.llProceduresMoney = Utils.findRequiredViewAsType(source, R.id.ll_proceduresMoney, "field 'llProceduresMoney'", LinearLayout.class);
    target.tvProceduresMoney = Utils.findRequiredViewAsType(source, R.id.tv_proceduresMoney, "field 'tvProceduresMoney'", TextView.class);
    target.tvWithDrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_money, "field 'tvWithDrawMoney'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llWithdrawFailReason = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_fail_reason, "field 'llWithdrawFailReason'", LinearLayout.class);
    target.tvWithdrawFailReason = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fail_reason, "field 'tvWithdrawFailReason'", TextView.class);
    // Each lookup is independent, so binding tvDescribe last has no effect on the other fields.
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
