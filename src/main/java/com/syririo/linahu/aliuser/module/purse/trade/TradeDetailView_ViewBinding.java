/*
 * Binds the trade list screen's views. The constructor looks up each id in source and stores the
 * view in the matching package-private field of TradeDetailView. findRequiredViewAsType throws
 * when an id is absent or a view has a different type, so the layout passed as source must contain
 * all ten views with these types.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradeDetailView_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread and before TradeDetailView touches any of these fields, because they
   * stay null until they are assigned here.
   */
  @UiThread
  public TradeDetailView_ViewBinding(TradeDetailView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tvIn, "field 'tvIn'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tvOut, "field 'tvOut'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.rcv_trade = Utils.findRequiredViewAsType(source, R.id.rcv_trade, "field 'rcv_trade'", RecyclerView.class);
  }

  /**
   * Releases nothing and clears no fields, so the target keeps its view references after
   * unbinding.
   */
  @Override
  public void unbind() {
  }
}
