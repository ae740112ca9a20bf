/*
 * Binds the seven view fields of BillAccountWithUnPayInvoiceView by looking up each id under the
 * source view with Utils.findRequiredViewAsType. That call checks the view exists and has the
 * expected type, and it names the field in its error message. unbind has an empty body, so this
 * binder never clears the fields.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.invoice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillAccountWithUnPayInvoiceView_ViewBinding implements Unbinder {
    @UiThread
    public BillAccountWithUnPayInvoiceView_ViewBinding(BillAccountWithUnPayInvoiceView target, View source) {
        // Runs on the UI thread, as @UiThread marks; a missing id or a wrong view type throws
        // here, before the view is used.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcvBillAccount = Utils.findRequiredViewAsType(source, R.id.rcv_bill_account, "field 'rcvBillAccount'", RecyclerView.class);
        target.llCheckAll = Utils.findRequiredViewAsType(source, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

  @Override
  public void unbind() {
  }
}
