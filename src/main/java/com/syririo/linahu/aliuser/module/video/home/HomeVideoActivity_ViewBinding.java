/*
 * Binds three views from a HomeVideoActivity layout into its fields: the status view, the refresh
 * layout and the video list are each found in source by id and cast to their types.
 */
package com.syririo.linahu.aliuser.module.video.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliuser.R;

public class HomeVideoActivity_ViewBinding implements Unbinder {
  @UiThread
  public HomeVideoActivity_ViewBinding(HomeVideoActivity target, View source) {
    // Each lookup fails at once if the id is absent or the view has another type, and the error
    // names the quoted field.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_video = Utils.findRequiredViewAsType(source, R.id.rcv_video, "field 'rcv_video'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
