/*
 * Copies the three views OrderListView uses from the inflated layout into its package-private
 * fields. Each lookup throws IllegalStateException naming the field if the id is missing or the
 * view has another type.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListView_ViewBinding implements Unbinder {
  @UiThread
  public OrderListView_ViewBinding(OrderListView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
  }

  /**
   * The body is empty, so the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
