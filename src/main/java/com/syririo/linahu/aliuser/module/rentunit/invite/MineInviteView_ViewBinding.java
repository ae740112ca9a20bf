/*
 * Fills MineInviteView's three bound fields by looking up each view by id under source and casting
 * it to the field's type.
 */
package com.syririo.linahu.aliuser.module.rentunit.invite;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineInviteView_ViewBinding implements Unbinder {

  @UiThread
  public MineInviteView_ViewBinding(MineInviteView target, View source) {
    // A missing id or a view of the wrong type makes the lookup fail rather than leave the field
    // null.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcvInvite = Utils.findRequiredViewAsType(source, R.id.rcv_invite, "field 'rcvInvite'", RecyclerView.class);
  }

  /**
   * Does nothing, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
