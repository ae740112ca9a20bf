/*
 * Connects ConfirmPaymentView's annotated fields to widgets in an inflated layout. The constructor
 * looks up each id under source with ButterKnife's Utils.findRequiredViewAsType. That call checks
 * the view exists and has the expected type, and names the field in its error otherwise. Each
 * result is assigned directly to the package-visible field. The binding must run after the layout
 * from getLayoutId is inflated and before onViewsBound uses any widget. Fields without BindView,
 * such as paymentInfo, payDialog and the password dialog, are left for the view to set.
 */
package com.syririo.linahu.aliuser.module.sighorder.confirmpayment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

public class ConfirmPaymentView_ViewBinding implements Unbinder {
  @UiThread
  public ConfirmPaymentView_ViewBinding(ConfirmPaymentView target, View source) {
    // Status container that switches between the loading, content, error and no-network layouts as
    // the presenter reports.
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    // Tappable row whose listener, set in bindClickListeners, opens the order list. That is why it
    // must be bound first.
    target.clOrderCount = Utils.findRequiredViewAsType(source, R.id.clOrderCount, "field 'clOrderCount'", ConstraintLayout.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tvOrderMoney, "field 'tvOrderMoney'", TextView.class);
    target.tvLiquidatedDamages = Utils.findRequiredViewAsType(source, R.id.tvLiquidatedDamages, "field 'tvLiquidatedDamages'", TextView.class);
    // This field and the next both receive the same full payment amount in showPaymentInfo.
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tvTotalPayment, "field 'tvTotalPayment'", TextView.class);
    target.tvTotalPayment2 = Utils.findRequiredViewAsType(source, R.id.tvTotalPayment2, "field 'tvTotalPayment2'", TextView.class);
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
    // This and the next three fields hold invoice amounts and are filled only when isInvoice is 1.
    target.tvNoTaxAmount = Utils.findRequiredViewAsType(source, R.id.tvNoTaxAmount, "field 'tvNoTaxAmount'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvTaxInclude = Utils.findRequiredViewAsType(source, R.id.tvTaxInclude, "field 'tvTaxInclude'", TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(source, R.id.tvExpressFee, "field 'tvExpressFee'", TextView.class);
    // Group that shows or hides the invoice amount rows together, driven by isInvoice.
    target.GroupInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.GroupInvoiceAmount, "field 'GroupInvoiceAmount'", Group.class);
    // Invoice detail block, visible only when isInvoice is 1.
    target.clInvoice = Utils.findRequiredViewAsType(source, R.id.clInvoice, "field 'clInvoice'", ConstraintLayout.class);
    // Tip shown in place of the invoice block when isInvoice is 0.
    target.tvNoInvoiceTip = Utils.findRequiredViewAsType(source, R.id.tvNoInvoiceTip, "field 'tvNoInvoiceTip'", TextView.class);
    // Submit button that opens the payment dialog. If this id is missing, binding fails before any
    // listener is set.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
