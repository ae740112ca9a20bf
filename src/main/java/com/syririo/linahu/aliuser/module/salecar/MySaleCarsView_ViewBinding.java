/*
 * Binds the four @BindView fields of MySaleCarsView by finding each id in the source view and
 * casting it to the field's type. Utils.findRequiredViewAsType fails with the quoted field
 * description if a view is missing or has another type. unbind clears nothing, so the fields keep
 * their views afterward.
 */
package com.syririo.linahu.aliuser.module.salecar;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySaleCarsView_ViewBinding implements Unbinder {
    @UiThread
    public MySaleCarsView_ViewBinding(MySaleCarsView target, View source) {
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_sale_car = Utils.findRequiredViewAsType(source, R.id.rcv_sale_car, "field 'rcv_sale_car'", RecyclerView.class);
        target.tvAddSaleCar= Utils.findRequiredViewAsType(source, R.id.tvAddSaleCar, "field 'tvAddSaleCar'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
