/*
 * Fills the bound fields of a LowerUserListView from its inflated layout: status view, refresh
 * layout and recycler. Each is looked up by id and type as a required view, so a missing or
 * wrongly typed view fails at bind time.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser.lowuser;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LowerUserListView_ViewBinding implements Unbinder {
    @UiThread
    public LowerUserListView_ViewBinding(LowerUserListView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_user = Utils.findRequiredViewAsType(source, R.id.rcv_user, "field 'rcv_user'", RecyclerView.class);
    }

  /**
   * Unbind clears nothing; the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
