/*
 * Gives BillDetailActivity its views: ButterKnife.bind(this) in onCreate creates this binding with
 * the activity and its window decor view, and the constructor assigns all 25 bound fields in one
 * pass. The fields are written directly from this class, so they must stay non-private and in the
 * same package. Adding or renaming a @BindView field in the activity needs a matching line here
 * with the same id and view type. unbind does nothing, so the fields keep their views for the life
 * of the activity.
 */
package com.syririo.linahu.aliuser.module.order.bill.detail;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;

/**
 * Binds each annotated field of BillDetailActivity to the view with the same id. The description
 * string passed to Utils.findRequiredViewAsType names the field in the error raised when a required view is missing or
 * has the wrong type.
 */
public class BillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Marked for the UI thread; every lookup searches the supplied root by id and casts the view to
   * the type the field declares.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View view) {
    target.multiple_status_view = Utils.findRequiredViewAsType(view, R.id.multiple_status_view, "field 'multiple_status_view'",MultipleStatusView.class);
    target.tvBillStatus = Utils.findRequiredViewAsType(view, R.id.tv_billStatus, "field 'tvBillStatus'",TextView.class);
    target.tvEmailStatus = Utils.findRequiredViewAsType(view, R.id.tv_emailStatus, "field 'tvEmailStatus'",TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(view, R.id.tv_orderNo, "field 'tvOrderNo'",TextView.class);
    target.tvOrderCreatedOn = Utils.findRequiredViewAsType(view, R.id.tv_orderCreatedOn, "field 'tvOrderCreatedOn'",TextView.class);
    target.tvBillType = Utils.findRequiredViewAsType(view, R.id.tv_billType, "field 'tvBillType'",TextView.class);
    target.tvBillHead = Utils.findRequiredViewAsType(view, R.id.tv_billHead, "field 'tvBillHead'",TextView.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(view, R.id.tv_taxNumber, "field 'tvTaxNumber'",TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(view, R.id.tv_companyAddress, "field 'tvCompanyAddress'",TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(view, R.id.tv_bankName, "field 'tvBankName'",TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(view, R.id.tv_bankAccount, "field 'tvBankAccount'",TextView.class);
    target.tvBillContent = Utils.findRequiredViewAsType(view, R.id.tv_billContent, "field 'tvBillContent'",TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(view, R.id.tv_realName, "field 'tvRealName'",TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'tvMobile'",TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'",TextView.class);
    target.tvCompanyContract = Utils.findRequiredViewAsType(view, R.id.tv_companyContract, "field 'tvCompanyContract'",TextView.class);
    target.tvViewBill = Utils.findRequiredViewAsType(view, R.id.tv_viewBill, "field 'tvViewBill'",TextView.class);
    // group3 is a ConstraintLayout Group whose visibility showBillDetail toggles with the
    // is_mailing flag; the express block below is toggled the same way.
    target.group3 = Utils.findRequiredViewAsType(view, R.id.group3, "field 'group3'",Group.class);
    target.clExpress = Utils.findRequiredViewAsType(view, R.id.cl_express, "field 'clExpress'",ConstraintLayout.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(view, R.id.tv_expressCompany, "field 'tvExpressCompany'",TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(view, R.id.tv_expressNumber, "field 'tvExpressNumber'",TextView.class);
    // The three amount fields and the express fee are bound last, in a different order from their
    // declarations, which is harmless because each assignment is independent.
    target.tvNoTaxAmount = Utils.findRequiredViewAsType(view, R.id.tv_noTaxAmount, "field 'tvNoTaxAmount'",TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(view, R.id.tv_tax, "field 'tvTax'",TextView.class);
    target.tvTaxInclude = Utils.findRequiredViewAsType(view, R.id.tv_taxInclude, "field 'tvTaxInclude'",TextView.class);
    target.tvExpressFee = Utils.findRequiredViewAsType(view, R.id.tv_expressFee, "field 'tvExpressFee'",TextView.class);
  }
  /**
   * Nothing is released; the bound fields keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}
