/*
 * Fills SendComplainView's status view, refresh layout and RecyclerView by looking each one up by
 * id in the inflated layout and casting it to the field's type.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.send;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendComplainView_ViewBinding implements Unbinder {
  @UiThread
  public SendComplainView_ViewBinding(SendComplainView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_complain = Utils.findRequiredViewAsType(source, R.id.rcv_complain, "field 'rcv_complain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
