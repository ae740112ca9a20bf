/*
 * Fills every bound field of a CommissionRecordView from its inflated layout: status view, refresh
 * layout, recycler, filter panel and spacer, the three filter inputs, the reset and submit
 * buttons, and the total label. Each lookup is by id and, for all but the spacer, by type. All are
 * required, so a missing or mistyped view fails at bind time rather than leaving a null field.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.commission;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionRecordView_ViewBinding implements Unbinder {
    @UiThread
    public CommissionRecordView_ViewBinding(CommissionRecordView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_record = Utils.findRequiredViewAsType(source, R.id.rcv_record, "field 'rcv_record'", RecyclerView.class);
        target.cl_filter = Utils.findRequiredViewAsType(source, R.id.cl_filter, "field 'cl_filter'", ConstraintLayout.class);
        // The spacer is taken as a plain View, since only its click listener is used.
        target.v_space = Utils.findRequiredView(source, R.id.v_space, "field 'v_space'");
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'etStartDate'", EditText.class);
        target.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'etEndDate'", EditText.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // Like every id here, tv_total_commission must exist in view_commission_record with the
        // right type, or binding fails.
        target.tvTotalCommission = Utils.findRequiredViewAsType(source, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
    }

  /**
   * Unbind clears nothing; the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
