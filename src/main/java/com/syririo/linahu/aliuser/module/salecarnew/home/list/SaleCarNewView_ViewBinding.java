/*
 * Binds the screen's widgets. The constructor looks up each view id in the inflated layout and
 * stores it in the matching SaleCarNewView field, which onViewsBound and the contract callbacks
 * then use.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SaleCarNewView_ViewBinding implements Unbinder {

    @UiThread
    public SaleCarNewView_ViewBinding(SaleCarNewView target, View source) {
        // findRequiredViewAsType fails with an error naming the field from the quoted text if the
        // id is missing or the view has another type. So each of these seven ids must exist in the
        // layout with the listed class.
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.TFVehicleType = Utils.findRequiredViewAsType(source, R.id.TFVehicleType, "field 'TFVehicleType'", TagFlowLayout.class);
        target.TFNewOrOld = Utils.findRequiredViewAsType(source, R.id.TFNewOrOld, "field 'TFNewOrOld'", TagFlowLayout.class);
        target.TFFactoryTime = Utils.findRequiredViewAsType(source, R.id.TFFactoryTime, "field 'TFFactoryTime'", TagFlowLayout.class);
        target.TFBrand = Utils.findRequiredViewAsType(source, R.id.TFBrand, "field 'TFBrand'", TagFlowLayout.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_sale_car = Utils.findRequiredViewAsType(source, R.id.rcv_sale_car, "field 'rcv_sale_car'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
