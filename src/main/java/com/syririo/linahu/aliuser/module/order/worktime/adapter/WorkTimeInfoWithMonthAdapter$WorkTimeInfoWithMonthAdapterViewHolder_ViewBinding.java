/*
 * Fills the five text fields of one work-time row holder by finding each id in the row view. All
 * the work happens in the constructor, and unbind does nothing, so the holder keeps its views.
 */
package com.syririo.linahu.aliuser.module.order.worktime.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syririo.linahu.aliuser.R;

public final class WorkTimeInfoWithMonthAdapter$WorkTimeInfoWithMonthAdapterViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public WorkTimeInfoWithMonthAdapter$WorkTimeInfoWithMonthAdapterViewHolder_ViewBinding(final WorkTimeInfoWithMonthAdapter.WorkTimeInfoWithMonthAdapterViewHolder target, View source) {
        // A missing id, or a view that is not a TextView, throws here with the quoted field name
        // in the message.
        target.tvDateDuration = Utils.findRequiredViewAsType(source, R.id.tv_date_duration, "field 'tvDateDuration'", TextView.class);
        target.tvInvalid = Utils.findRequiredViewAsType(source, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvAmWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_am_work_time, "field 'tvAmWorkTime'", TextView.class);
        target.tvPmWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_pm_work_time, "field 'tvPmWorkTime'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
