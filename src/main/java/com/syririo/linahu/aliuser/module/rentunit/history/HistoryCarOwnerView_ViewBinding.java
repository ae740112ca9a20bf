/*
 * Binds the three layout fields of HistoryCarOwnerView by looking up each id in the source root
 * view and casting it to its field type. Creating this object performs the binding, and unbind()
 * releases nothing.
 */
package com.syririo.linahu.aliuser.module.rentunit.history;

import com.syririo.linahu.aliuser.R;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryCarOwnerView_ViewBinding implements Unbinder {
  @UiThread
  public HistoryCarOwnerView_ViewBinding(HistoryCarOwnerView target, View source) {
    // Each call throws if its id is missing from source or the view has another type, so the
    // layout must contain all three views.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
