/*
 * Looks up the status view, refresh layout, job list and add button in the given root view and
 * assigns them to MyEmploymentView's fields. unbind leaves them as they are.
 */
package com.syririo.linahu.aliuser.module.employ.employ;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliuser.R;

public class MyEmploymentView_ViewBinding implements Unbinder {
  @UiThread
  public MyEmploymentView_ViewBinding(MyEmploymentView target, View source) {
    // Each lookup throws if the id is missing or the view has a different type. A layout change
    // therefore surfaces at binding, before onViewsBound uses any of these fields.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_employment = Utils.findRequiredViewAsType(source, R.id.rcv_employment, "field 'rcv_employment'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
