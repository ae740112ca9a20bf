/*
 * Wires MyJobWantedView to its layout with ButterKnife: the constructor looks up each of the four
 * views by id inside source, casts it to the field's type and stores it on the target. The quoted
 * text names the field in the failure message if a required view is missing. unbind does nothing,
 * so the fields keep their references.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyJobWantedView_ViewBinding implements Unbinder {
  @UiThread
  public MyJobWantedView_ViewBinding(MyJobWantedView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_jobwanted = Utils.findRequiredViewAsType(source, R.id.rcv_jobwanted, "field 'rcv_jobwanted'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
