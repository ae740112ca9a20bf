/*
 * Binds each annotated field of PaymentDetailView to its view in the inflated layout by resource
 * id. Utils.findRequiredViewAsType looks the id up under source, casts the view to the given
 * class, and throws when no such view exists; the quoted text names the field in that error. The
 * constructor is marked @UiThread and must run after the layout exists and before any field is
 * used. Each line is independent, so the order of the lookups has no effect on the result.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentdetail;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaymentDetailView_ViewBinding implements Unbinder {
  /**
   * Every id below must exist in the layout with a matching type; removing a view from the layout
   * but keeping its field makes binding fail here.
   */
  @UiThread
  public PaymentDetailView_ViewBinding(PaymentDetailView target, View source) {
    // The presenter's loading, content, error, empty and finishRefresh callbacks act on these two
    // containers.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tvOrderMoney, "field 'tvOrderMoney'", TextView.class);
    target.tvLiquidatedDamages = Utils.findRequiredViewAsType(source, R.id.tvLiquidatedDamages, "field 'tvLiquidatedDamages'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tvTotalPayment, "field 'tvTotalPayment'", TextView.class);
    // The invoice detail fields from here through tvCompanyContract are filled by showRecord only
    // when isInvoice is 1.
    target.tvBillType = Utils.findRequiredViewAsType(source, R.id.tvBillType, "field 'tvBillType'", TextView.class);
    target.tvBillHead = Utils.findRequiredViewAsType(source, R.id.tvBillHead, "field 'tvBillHead'", TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tvTaxNumber, "field 'tvTaxNumber'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
    target.tvBillContent = Utils.findRequiredViewAsType(source, R.id.tvBillContent, "field 'tvBillContent'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvCompanyContract = Utils.findRequiredViewAsType(source, R.id.tvCompanyContract, "field 'tvCompanyContract'", TextView.class);
    // These four amount rows are filled by showRecord whenever either invoice flag is 1.
    target.tvNoTaxAmount = Utils.findRequiredViewAsType(source, R.id.tvNoTaxAmount, "field 'tvNoTaxAmount'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvTaxInclude = Utils.findRequiredViewAsType(source, R.id.tvTaxInclude, "field 'tvTaxInclude'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tvExpressFee, "field 'tvExpressFee'", TextView.class);
    // Bound as Group, so showRecord can hide or show every view this helper references with one
    // call.
    target.GroupInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.GroupInvoiceAmount, "field 'GroupInvoiceAmount'", Group.class);
    target.clInvoice = Utils.findRequiredViewAsType(source, R.id.clInvoice, "field 'clInvoice'", ConstraintLayout.class);
    target.tvNoInvoiceTip = Utils.findRequiredViewAsType(source, R.id.tvNoInvoiceTip, "field 'tvNoInvoiceTip'", TextView.class);
    // The state label, the refusal reason and the refusal group, which is visible only for state
    // 2.
    target.tvAuditState = Utils.findRequiredViewAsType(source, R.id.tvAuditState, "field 'tvAuditState'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tvRefuseReason, "field 'tvRefuseReason'", TextView.class);
    target.groupRefuse = Utils.findRequiredViewAsType(source, R.id.groupRefuse, "field 'groupRefuse'", Group.class);
    // The action buttons whose visibility showRecord sets from the record state and whose clicks
    // bindListeners handles.
    target.tvViewPaymentImage = Utils.findRequiredViewAsType(source, R.id.tvViewPaymentImage, "field 'tvViewPaymentImage'", TextView.class);
    target.tvUploadPaymentImageAgain = Utils.findRequiredViewAsType(source, R.id.tvUploadPaymentImageAgain, "field 'tvUploadPaymentImageAgain'", TextView.class);
    target.tvUploadPaymentImage = Utils.findRequiredViewAsType(source, R.id.tvUploadPaymentImage, "field 'tvUploadPaymentImage'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // Two clickable containers that open the order list and the invoice list, both reading the
    // cached record.
    target.clOrderCount = Utils.findRequiredViewAsType(source, R.id.clOrderCount, "field 'clOrderCount'", ConstraintLayout.class);
    target.clInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.clInvoiceInfo, "field 'clInvoiceInfo'", ConstraintLayout.class);
    target.tvInvoiceCount = Utils.findRequiredViewAsType(source, R.id.tvInvoiceCount, "field 'tvInvoiceCount'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
