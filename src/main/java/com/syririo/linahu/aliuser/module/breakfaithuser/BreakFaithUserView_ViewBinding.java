/*
 * Binds the three view fields of BreakFaithUserView to the layout views with the same ids and
 * checks their types. Utils.findRequiredViewAsType throws if an id is missing or the view has a
 * different type, so the layout must contain all three.
 */
package com.syririo.linahu.aliuser.module.breakfaithuser;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BreakFaithUserView_ViewBinding implements Unbinder {
  @UiThread
  public BreakFaithUserView_ViewBinding(BreakFaithUserView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_user = Utils.findRequiredViewAsType(source, R.id.rcv_user, "field 'rcv_user'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
