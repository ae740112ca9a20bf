/*
 * Fills the activity's view fields: ButterKnife.bind in onCreate reaches this constructor with the
 * activity and its view tree, and each line looks up one id from R and writes the view straight
 * into the target's package-private field of the same name.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class TradeDetailWithTaxActivity_ViewBinding implements Unbinder {
  /**
   * Must run on the main thread; findRequiredViewAsType throws when an id is missing from the
   * layout or the view is not of the given class, and it names the quoted field in the message.
   */
  @UiThread
  public TradeDetailWithTaxActivity_ViewBinding(TradeDetailWithTaxActivity target, View source) {
    // Every show method of the activity goes through this MultipleStatusView.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
    target.tvPayTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_desc, "field 'tvPayTypeDesc'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTradeNumber = Utils.findRequiredViewAsType(source, R.id.tv_trade_number, "field 'tvTradeNumber'", TextView.class);
    target.tvOriginalNumber = Utils.findRequiredViewAsType(source, R.id.tv_original_number, "field 'tvOriginalNumber'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
