/*
 * Binds the row views of one trade-detail list item onto the holder's fields. The constructor
 * looks up each view by id in the inflated row and casts it, so every field is set before bindData
 * runs. A missing id or a wrong view type makes the lookup throw, with the field name in the
 * message.
 */
package com.syririo.linahu.aliuser.module.purse.trade.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class TradeDetailAdapter$TradeDetailAdapterViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public TradeDetailAdapter$TradeDetailAdapterViewHolder_ViewBinding(TradeDetailAdapter.TradeDetailAdapterViewHolder target, View source) {
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  /**
   * Unbinding releases nothing, so the holder keeps its view references.
   */
  @Override
  public void unbind() {
  }
}
