/*
 * Binds EmployView's annotated widget fields by looking up each id in the source view and
 * assigning the cast result directly to the target.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.employ;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmployView_ViewBinding implements Unbinder {
  @UiThread
  public EmployView_ViewBinding(EmployView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvExpectArea = Utils.findRequiredViewAsType(source, R.id.tvExpectArea, "field 'tvExpectArea'", TextView.class);
    target.rcv_employ = Utils.findRequiredViewAsType(source, R.id.rcv_employ, "field 'rcv_employ'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
