/*
 * Looks up the six views that OrderWithSignView declares with @BindView, by id inside the given
 * root view, and assigns them to its fields.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.sign;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.widget.HorizontalSlidingTabStrip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderWithSignView_ViewBinding implements Unbinder {

    /**
     * Must run on the UI thread. Each findRequiredViewAsType throws IllegalStateException naming
     * the field when the id is absent or the view has another type.
     */
    @UiThread
    public OrderWithSignView_ViewBinding(OrderWithSignView orderWithSignView, View view) {
        orderWithSignView.multiple_status_view = Utils.findRequiredViewAsType(view, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        orderWithSignView.refresh_layout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        orderWithSignView.rcv_order = Utils.findRequiredViewAsType(view, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
        orderWithSignView.rcv_order_child = Utils.findRequiredViewAsType(view, R.id.rcv_order_child, "field 'rcv_order_child'", RecyclerView.class);
        orderWithSignView.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", HorizontalSlidingTabStrip.class);
        orderWithSignView.rcvTab = Utils.findRequiredViewAsType(view, R.id.rcvTab, "field 'rcvTab'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
