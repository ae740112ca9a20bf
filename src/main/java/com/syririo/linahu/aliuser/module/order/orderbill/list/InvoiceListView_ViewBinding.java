/*
 * Assigns InvoiceListView's three bound fields by looking up their ids under the given root view;
 * unbind does nothing.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliuser.R;

public class InvoiceListView_ViewBinding implements Unbinder {
  @UiThread
  public InvoiceListView_ViewBinding(InvoiceListView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_bill = Utils.findRequiredViewAsType(source, R.id.rcv_bill, "field 'rcv_bill'", RecyclerView.class);
  }

  /**
   * Empty body: the fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
