/*
 * Finds AcceptComplainView's status view, refresh layout and RecyclerView in source by id and
 * assigns them to the target. A missing view or wrong class makes the lookup throw. unbind does
 * nothing.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.accept;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AcceptComplainView_ViewBinding implements Unbinder {
  @UiThread
  public AcceptComplainView_ViewBinding(AcceptComplainView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    // The refresh layout must be a SmartRefreshLayout, because the view uses its refresh and
    // load-more API.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_complain = Utils.findRequiredViewAsType(source, R.id.rcv_complain, "field 'rcv_complain'", RecyclerView.class);
  }

  @CallSuper
  @Override
  @UiThread
  public void unbind() {
  }
}
