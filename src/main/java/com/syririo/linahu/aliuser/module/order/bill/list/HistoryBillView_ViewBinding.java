/*
 * Assigns HistoryBillView's five bound fields from the given root view by id, checking each view's
 * type; the fields are written directly, so they stay non-private in the same package.
 */
package com.syririo.linahu.aliuser.module.order.bill.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryBillView_ViewBinding implements Unbinder {
  @UiThread
  public HistoryBillView_ViewBinding(HistoryBillView target, View view) {
    target.multiple_status_view = Utils.findRequiredViewAsType(view, R.id.multiple_status_view, "field 'multiple_status_view'",MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refresh_layout'",SmartRefreshLayout.class);
    target.rcv_bill = Utils.findRequiredViewAsType(view, R.id.rcv_bill, "field 'rcv_bill'",RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(view, R.id.btn_sure, "field 'btnSure'",Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'btnCancel'",Button.class);
  }

  /**
   * Empty, so the fields keep their views after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
