/*
 * Looks up each view that the activity reads or changes and writes it into the matching
 * package-private field. ButterKnife.bind in onCreate calls this constructor with the activity and
 * its view tree, so every field is set before initView starts loading.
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

public class TradeDetailWithWithdrawInPublicActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the main thread; findRequiredViewAsType throws if an id is absent or the view has
   * another class, and it quotes the field name in the message.
   */
  @UiThread
  public TradeDetailWithWithdrawInPublicActivity_ViewBinding(
      TradeDetailWithWithdrawInPublicActivity target, View source) {
    // The status container that the activity switches between loading, content, error and
    // no-network.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
    // The fee, balance and reason rows are bound as LinearLayout because bindDetail toggles their
    // visibility, while their inner TextViews receive the text.
    target.llProceduresMoney = Utils.findRequiredViewAsType(source, R.id.ll_proceduresMoney, "field 'llProceduresMoney'", LinearLayout.class);
    target.tvProceduresMoney = Utils.findRequiredViewAsType(source, R.id.tv_proceduresMoney, "field 'tvProceduresMoney'", TextView.class);
    target.tvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_status, "field 'tvWithdrawStatus'", TextView.class);
    target.tvWithDrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_with_draw_money, "field 'tvWithDrawMoney'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llWithdrawFailReason = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_fail_reason, "field 'llWithdrawFailReason'", LinearLayout.class);
    target.tvWithdrawFailReason = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fail_reason, "field 'tvWithdrawFailReason'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
