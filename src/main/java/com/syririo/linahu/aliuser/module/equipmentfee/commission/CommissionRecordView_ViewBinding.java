package com.syririo.linahu.aliuser.module.equipmentfee.commission;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionRecordView_ViewBinding implements Unbinder {
    @UiThread
    public CommissionRecordView_ViewBinding(CommissionRecordView target, View source) {
        // The view ids must exist in view_commission_record, or binding fails.
        target.multiple_status_view = a_2.b(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = a_2.b(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_record = a_2.b(source, R.id.rcv_record, "field 'rcv_record'", RecyclerView.class);
        target.cl_filter = a_2.b(source, R.id.cl_filter, "field 'cl_filter'", ConstraintLayout.class);
        // v_space is bound as a plain View because only its clicks are used.
        target.v_space = a_2.a(source, R.id.v_space, "field 'v_space'");
        target.etUserName = a_2.b(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etStartDate = a_2.b(source, R.id.et_start_date, "field 'etStartDate'", EditText.class);
        target.etEndDate = a_2.b(source, R.id.et_end_date, "field 'etEndDate'", EditText.class);
        target.tvReset = a_2.b(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvSubmit = a_2.b(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvTotalCommission = a_2.b(source, R.id.tv_total_commission, "field 'tvTotalCommission'", TextView.class);
    }

}
