/*
 * Fills MySaleCarsNewView's eleven bound fields from the inflated layout. Each id is looked up
 * with ButterKnife's findRequiredViewAsType, which fails with the field's name if the view is
 * absent or of another type.
 */
package com.syririo.linahu.aliuser.module.salecarnew;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySaleCarsNewView_ViewBinding implements Unbinder {
  @UiThread
  public MySaleCarsNewView_ViewBinding(MySaleCarsNewView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rcv_sale_car = Utils.findRequiredViewAsType(source, R.id.rcv_sale_car, "field 'rcv_sale_car'", RecyclerView.class);
    target.tvAddSaleCar = Utils.findRequiredViewAsType(source, R.id.tvAddSaleCar, "field 'tvAddSaleCar'", TextView.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    target.llAuditState = Utils.findRequiredViewAsType(source, R.id.llAuditState, "field 'llAuditState'", LinearLayout.class);
    target.llUpDown = Utils.findRequiredViewAsType(source, R.id.llUpDown, "field 'llUpDown'", LinearLayout.class);
    target.rcv_audit_state = Utils.findRequiredViewAsType(source, R.id.rcv_audit_state, "field 'rcv_audit_state'", RecyclerView.class);
    target.rcv_car_type = Utils.findRequiredViewAsType(source, R.id.rcv_car_type, "field 'rcv_car_type'", RecyclerView.class);
    target.rcv_up_down = Utils.findRequiredViewAsType(source, R.id.rcv_up_down, "field 'rcv_up_down'", RecyclerView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
