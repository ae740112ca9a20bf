/*
 * Fills BillManagerView's nine bound view fields from the given root view, looking each one up by
 * id and checking its type; onViewsBound and the listeners read these fields.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager;

import com.syririo.linahu.aliuser.R;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillManagerView_ViewBinding implements Unbinder {
    @UiThread
    public BillManagerView_ViewBinding(BillManagerView target, View view) {
        // findRequiredViewAsType throws, naming the quoted field, when a view is missing or of
        // another type; because the lookups run one by one, a failure leaves every later field
        // unset.
        target.multiple_status_view = Utils.findRequiredViewAsType(view, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_bill = Utils.findRequiredViewAsType(view, R.id.rcv_bill, "field 'rcv_bill'", RecyclerView.class);
        target.llCheckAll = Utils.findRequiredViewAsType(view, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(view, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(view, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(view, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvInvoice = Utils.findRequiredViewAsType(view, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(view, R.id.btn_next, "field 'btnNext'", Button.class);
    }

  /**
   * Empty, so unbinding leaves all nine fields pointing at their views.
   */
  @Override
  public void unbind() {
  }
}
