/*
 * Connects BillDetailNewActivity's view fields to its inflated layout. The constructor looks up
 * each id under the given root view and assigns the typed view to the matching field. unbind
 * leaves those fields as they are.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class BillDetailNewActivity_ViewBinding implements Unbinder {
  @UiThread
  public BillDetailNewActivity_ViewBinding(BillDetailNewActivity target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvBillStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_status, "field 'tvBillStatus'", TextView.class);
    target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'tvBillType'", TextView.class);
    target.tvBillHead = Utils.findRequiredViewAsType(source, R.id.tv_bill_head, "field 'tvBillHead'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", TextView.class);
    target.tvBillContent = Utils.findRequiredViewAsType(source, R.id.tv_bill_content, "field 'tvBillContent'", TextView.class);
    target.tvTaxInclude = Utils.findRequiredViewAsType(source, R.id.tv_tax_include, "field 'tvTaxInclude'", TextView.class);
    target.tvCreatedOn = Utils.findRequiredViewAsType(source, R.id.tv_created_on, "field 'tvCreatedOn'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvViewBill = Utils.findRequiredViewAsType(source, R.id.tv_view_bill, "field 'tvViewBill'", TextView.class);
  }

  /**
   * Empty body: the fields are not cleared, so the activity keeps its view references after
   * unbinding.
   */
  @Override
  public void unbind() {
  }
}
