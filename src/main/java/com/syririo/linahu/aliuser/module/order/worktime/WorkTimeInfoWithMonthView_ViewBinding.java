/*
 * Binds the work-time layout's status view, add and count texts, list and tip container into
 * WorkTimeInfoWithMonthView's package-visible fields by resource id. Each lookup requires the view
 * to exist with the given type, and the quoted field description is used in the failure message
 * when it does not. unbind has no body.
 */
package com.syririo.linahu.aliuser.module.order.worktime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class WorkTimeInfoWithMonthView_ViewBinding implements Unbinder {
  @UiThread
  public WorkTimeInfoWithMonthView_ViewBinding(WorkTimeInfoWithMonthView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.rcv_work_time = Utils.findRequiredViewAsType(source, R.id.rcv_work_time, "field 'rcv_work_time'", RecyclerView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.llTip, "field 'llTip'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
  }
}
