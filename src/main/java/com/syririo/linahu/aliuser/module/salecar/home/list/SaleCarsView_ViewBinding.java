/*
 * Butter Knife binding that fills SaleCarsView's annotated view fields from the root view. Each
 * findRequiredViewAsType call throws if the id is absent from the layout or the view has a
 * different type, and the message names the field. The constructor has to run before any listener
 * or callback in SaleCarsView touches those fields. unbind leaves the fields assigned.
 */
package com.syririo.linahu.aliuser.module.salecar.home.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaleCarsView_ViewBinding implements Unbinder {
  @UiThread
  public SaleCarsView_ViewBinding(SaleCarsView target, View source) {
    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tvOld, "field 'tvOld'", TextView.class);
    target.rcv_sale_car = Utils.findRequiredViewAsType(source, R.id.rcv_sale_car, "field 'rcv_sale_car'", RecyclerView.class);
    target.tvAddSaleCar = Utils.findRequiredViewAsType(source, R.id.tvAddSaleCar, "field 'tvAddSaleCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
