/*
 * Attaches the seven views of the payment-record layout to PayRecordView's fields by resource id,
 * checking that each one exists and has its field's type.
 */
package com.syririo.linahu.aliuser.module.order.payrecord;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayRecordView_ViewBinding implements Unbinder {
  @UiThread
  public PayRecordView_ViewBinding(PayRecordView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvUnPaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid, "field 'tvUnPaid'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    target.rcvPayRecord = Utils.findRequiredViewAsType(source, R.id.rcv_pay_record, "field 'rcvPayRecord'", RecyclerView.class);
    target.tvInvoiceFee = Utils.findRequiredViewAsType(source, R.id.tv_invoice_fee, "field 'tvInvoiceFee'", TextView.class);
  }

  /**
   * Clears nothing, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
