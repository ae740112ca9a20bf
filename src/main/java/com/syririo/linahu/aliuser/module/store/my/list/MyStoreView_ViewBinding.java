/*
 * Looks up the four views of MyStoreView in the inflated layout by id and assigns them to its
 * fields. Each lookup uses Butterknife's required-view helper, which throws if the id is missing
 * or the view has a different type. unbind does nothing, so the fields keep their views
 * afterwards.
 */
package com.syririo.linahu.aliuser.module.store.my.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyStoreView_ViewBinding implements Unbinder {
  @UiThread
  public MyStoreView_ViewBinding(MyStoreView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_sale_car = Utils.findRequiredViewAsType(source, R.id.rcv_sale_car, "field 'rcv_sale_car'", RecyclerView.class);
    target.tvAddStore = Utils.findRequiredViewAsType(source, R.id.tvAddStore, "field 'tvAddStore'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
