/*
 * Binds the four fields of SendProjectView to views in its layout by id and casts each view to the
 * field's type. The lookup throws if a required view is missing or has another type.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendProjectView_ViewBinding implements Unbinder {
  @UiThread
  public SendProjectView_ViewBinding(SendProjectView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_project = Utils.findRequiredViewAsType(source, R.id.rcv_project, "field 'rcv_project'", RecyclerView.class);
    target.tvToSend = Utils.findRequiredViewAsType(source, R.id.tv_to_send, "field 'tvToSend'", TextView.class);
  }

  /**
   * No references are cleared here, and the fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
