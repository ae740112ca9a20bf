/*
 * Binds the eleven views of the commission trade detail screen. The constructor looks up each id
 * in source and stores the view in the field of TradeDetailWithCommissionActivity with the same
 * name. findRequiredViewAsType throws if an id is absent or has a different type, so the layout
 * given as source must contain all eleven, including the trade-type and pay-type views.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class TradeDetailWithCommissionActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread before initView, because loadDetail and showDetail write to these
   * fields.
   */
  @UiThread
  public TradeDetailWithCommissionActivity_ViewBinding(TradeDetailWithCommissionActivity target,
      View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tvTradeType, "field 'tvTradeType'", TextView.class);
    target.tvPayTypeDesc = Utils.findRequiredViewAsType(source, R.id.tvPayTypeDesc, "field 'tvPayTypeDesc'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tvTradeNumber, "field 'tvTradeNumber'", TextView.class);
    target.tvCommissionType = Utils.findRequiredViewAsType(source, R.id.tvCommissionType, "field 'tvCommissionType'", TextView.class);
  }

  /**
   * Empty, so no field is cleared and the activity keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
