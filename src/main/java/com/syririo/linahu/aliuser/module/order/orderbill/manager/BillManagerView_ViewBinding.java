package com.syririo.linahu.aliuser.module.order.orderbill.manager;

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

/**
 * Assigns each field from the inflated layout by resource id. A mismatch with
 * activity_bill_manager fails binding and reports the field name.
 */
public class BillManagerView_ViewBinding implements Unbinder {
    @UiThread
    public BillManagerView_ViewBinding(BillManagerView target, View view) {
        target.multiple_status_view = Utils.findRequiredViewAsType(view, 2131231741, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(view, 2131231957, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_bill = Utils.findRequiredViewAsType(view, 2131231914, "field 'rcv_bill'", RecyclerView.class);
        target.llCheckAll = Utils.findRequiredViewAsType(view, 2131231535, "field 'llCheckAll'", LinearLayout.class);
        target.cbCheckAll = Utils.findRequiredViewAsType(view, 2131230890, "field 'cbCheckAll'", CheckBox.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(view, 2131232507, "field 'tvOrderCount'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(view, 2131232748, "field 'tvTotalMoney'", TextView.class);
        target.tvInvoice = Utils.findRequiredViewAsType(view, 2131232422, "field 'tvInvoice'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(view, 2131230851, "field 'btnNext'", Button.class);
    }

  @Override
  public void unbind() {
  }
}
