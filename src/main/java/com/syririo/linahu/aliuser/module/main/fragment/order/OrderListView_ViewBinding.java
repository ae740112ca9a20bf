/*
 * Binds OrderListView's seven view fields: a MultipleStatusView, a SmartRefreshLayout, three
 * RecyclerViews, a HorizontalSlidingTabStrip and an ImageView. The constructor looks up each id
 * under source with Utils.findRequiredViewAsType and assigns it directly to target's field, so
 * those fields must not be private and must stay visible within this package. A missing id or a
 * mismatched widget class throws while the binding is built, and the message names the field.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.widget.HorizontalSlidingTabStrip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListView_ViewBinding implements Unbinder {
  /**
   * Runs on the UI thread; source must already contain all seven ids, including both rcv_order and
   * rcv_order_child.
   */
  @UiThread
  public OrderListView_ViewBinding(OrderListView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
    target.rcv_order_child = Utils.findRequiredViewAsType(source, R.id.rcv_order_child, "field 'rcv_order_child'", RecyclerView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", HorizontalSlidingTabStrip.class);
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
