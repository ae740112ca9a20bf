/*
 * Binds the status view, refresh layout and store list of StoreListView by id from the inflated
 * layout, writing each one straight into the target's package-visible field. A missing id, or a
 * view of a different class, makes the lookup throw, so binding fails at once instead of leaving a
 * null field.
 */
package com.syririo.linahu.aliuser.module.store.home.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreListView_ViewBinding implements Unbinder {
    @UiThread
    public StoreListView_ViewBinding(StoreListView target, View source) {
        // Utils.findRequiredViewAsType looks up each view by id, and the label names the field that could not be bound.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_sale_car = Utils.findRequiredViewAsType(source, R.id.rcv_sale_car, "field 'rcv_sale_car'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
