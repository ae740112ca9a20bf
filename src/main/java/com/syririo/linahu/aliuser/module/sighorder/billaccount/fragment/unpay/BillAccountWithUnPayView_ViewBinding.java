/*
 * Fills each of the twelve @BindView fields of BillAccountWithUnPayView from the inflated layout,
 * looking every view up by resource id and casting it to the field's type.
 * Utils.findRequiredViewAsType fails with an exception naming the field, taken from the string
 * argument, when an id is missing or of another type, so the layout has to carry all twelve ids.
 * The view's handlers use these fields without null checks, so every one is required. The radio
 * buttons rb_yes and rb_no are not bound; the view compares checked ids against them and looks up
 * rb_no through rgIsInvoice when needed.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillAccountWithUnPayView_ViewBinding implements Unbinder {
    @UiThread

    public BillAccountWithUnPayView_ViewBinding(BillAccountWithUnPayView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcvBillAccount = Utils.findRequiredViewAsType(source, R.id.rcvBillAccount, "field 'rcvBillAccount'", RecyclerView.class);
        target.llPaymentDate = Utils.findRequiredViewAsType(source, R.id.ll_payment_date, "field 'llPaymentDate'", LinearLayout.class);
        target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tv_payment_date, "field 'tvPaymentDate'", TextView.class);
        target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
        target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        target.rgIsInvoice = Utils.findRequiredViewAsType(source, R.id.rg_is_invoice, "field 'rgIsInvoice'", RadioGroup.class);
    }

  @Override
  public void unbind() {
  }
}
