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

/**
 * Binds every annotated field in ConfirmPaymentView to its view in the layout. Each id must exist
 * in the layout with a matching widget type, or the lookup fails.
 */
public class ConfirmPaymentView_ViewBinding implements Unbinder {
  @UiThread
  public ConfirmPaymentView_ViewBinding(ConfirmPaymentView target, View source) {
    // Bindings run in field order. The quoted name is used only in the message reported when a
    // lookup fails.
    target.multiple_status_view = Utils.b(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.clOrderCount = Utils.b(source, R.id.clOrderCount, "field 'clOrderCount'", ConstraintLayout.class);
    target.tvOrderCount = Utils.b(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
    target.tvOrderMoney = Utils.b(source, R.id.tvOrderMoney, "field 'tvOrderMoney'", TextView.class);
    target.tvLiquidatedDamages = Utils.b(source, R.id.tvLiquidatedDamages, "field 'tvLiquidatedDamages'", TextView.class);
    target.tvTotalPayment = Utils.b(source, R.id.tvTotalPayment, "field 'tvTotalPayment'", TextView.class);
    target.tvTotalPayment2 = Utils.b(source, R.id.tvTotalPayment2, "field 'tvTotalPayment2'", TextView.class);
    target.tvBillType = Utils.b(source, R.id.tvBillType, "field 'tvBillType'", TextView.class);
    target.tvBillHead = Utils.b(source, R.id.tvBillHead, "field 'tvBillHead'", TextView.class);
    target.tvTaxNumber = Utils.b(source, R.id.tvTaxNumber, "field 'tvTaxNumber'", TextView.class);
    target.tvCompanyAddress = Utils.b(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvBankName = Utils.b(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.tvBankAccount = Utils.b(source, R.id.tvBankAccount, "field 'tvBankAccount'", TextView.class);
    target.tvBillContent = Utils.b(source, R.id.tvBillContent, "field 'tvBillContent'", TextView.class);
    target.tvRealName = Utils.b(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvMobile = Utils.b(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.b(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvCompanyContract = Utils.b(source, R.id.tvCompanyContract, "field 'tvCompanyContract'", TextView.class);
    target.tvNoTaxAmount = Utils.b(source, R.id.tvNoTaxAmount, "field 'tvNoTaxAmount'", TextView.class);
    target.tvTax = Utils.b(source, R.id.tvTax, "field 'tvTax'", TextView.class);
    target.tvTaxInclude = Utils.b(source, R.id.tvTaxInclude, "field 'tvTaxInclude'", TextView.class);
    target.tvExpressFee = Utils.b(source, R.id.tvExpressFee, "field 'tvExpressFee'", TextView.class);
    // The Group controls the visibility of the invoice amount rows together. onViewsBound toggles
    // it alongside clInvoice.
    target.GroupInvoiceAmount = Utils.b(source, R.id.GroupInvoiceAmount, "field 'GroupInvoiceAmount'", Group.class);
    target.clInvoice = Utils.b(source, R.id.clInvoice, "field 'clInvoice'", ConstraintLayout.class);
    target.tvNoInvoiceTip = Utils.b(source, R.id.tvNoInvoiceTip, "field 'tvNoInvoiceTip'", TextView.class);
    target.btnSubmit = Utils.b(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  /**
   * Nothing is released here, so the bound fields keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}
