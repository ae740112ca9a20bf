/*
 * Binds the four annotated view fields of JobWantedView by looking up each id in the inflated
 * source view and casting it to the field's type. Each lookup carries a field description that
 * Butter Knife reports if the view is missing or has the wrong type. unbind leaves the fields set.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.jobwanted;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JobWantedView_ViewBinding implements Unbinder {
  @UiThread
  public JobWantedView_ViewBinding(JobWantedView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvExpectArea = Utils.findRequiredViewAsType(source, R.id.tvExpectArea, "field 'tvExpectArea'", TextView.class);
    target.rcv_jobwanted = Utils.findRequiredViewAsType(source, R.id.rcv_jobwanted, "field 'rcv_jobwanted'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Bound views are left in place.
  }
}
