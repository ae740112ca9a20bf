/*
 * Binds the twelve views of the ally-amount trade detail screen. The constructor looks up each id
 * in source and assigns the view to the package-private field of TradeDetailWithAllyAmountActivity
 * with the same name. findRequiredViewAsType throws when an id is missing or has another type, so
 * the layout given as source must declare all of them.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class TradeDetailWithAllyAmountActivity_ViewBinding implements Unbinder {
  /**
   * Has to complete before initView or showDetail run, since those write to these fields directly.
   */
  @UiThread
  public TradeDetailWithAllyAmountActivity_ViewBinding(TradeDetailWithAllyAmountActivity target,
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
    target.tvOriginalNumber = Utils.findRequiredViewAsType(source, R.id.tvOriginalNumber, "field 'tvOriginalNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
  }

  /**
   * Clears nothing, so the activity's fields still point at their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
