/*
 * Looks up each view of the pay-record layout by id and assigns it to the matching field of
 * PayRecordWithSignOrderView, so the view class can use those fields without looking anything up
 * itself.
 */
package com.syririo.linahu.aliuser.module.order.payrecord.signorder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayRecordWithSignOrderView_ViewBinding implements Unbinder {

    @UiThread
    public PayRecordWithSignOrderView_ViewBinding(PayRecordWithSignOrderView target, View source) {
        // Each lookup uses findRequiredViewAsType, which throws, naming the field in its message,
        // if the id is missing from the layout or belongs to a view of another type.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.tvUnPaid = Utils.findRequiredViewAsType(source, R.id.tvUnPaid, "field 'tvUnPaid'", TextView.class);
        target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tvPaid, "field 'tvPaid'", TextView.class);
        target.rcvPayRecord = Utils.findRequiredViewAsType(source, R.id.rcvPayRecord, "field 'rcvPayRecord'", RecyclerView.class);
        target.tvLiquidatedDamages = Utils.findRequiredViewAsType(source, R.id.tvLiquidatedDamages, "field 'tvLiquidatedDamages'", TextView.class);
    }

  /**
   * Nothing is released here, so the target's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
