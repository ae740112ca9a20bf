/*
 * Binds the fifteen annotated view fields of SellerInfoView by looking up each id under the source
 * view and casting the view to the field's type. findRequiredViewAsType throws when an id is
 * absent or has another type, naming the quoted field in the message. A layout missing any of
 * these views therefore fails at binding rather than later. The fields stay null until this
 * constructor runs, so SellerInfoView code that touches them must come after binding. unbind
 * clears nothing, so the target keeps its view references.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.seller;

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

public class SellerInfoView_ViewBinding implements Unbinder {
    @UiThread
    public SellerInfoView_ViewBinding(SellerInfoView target, View source) {
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        target.tvSaleVehicleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_vehicle_count, "field 'tvSaleVehicleCount'", TextView.class);
        target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
        target.llVehicleTypeAndTonnageModel = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_type_and_tonnage_model, "field 'llVehicleTypeAndTonnageModel'", LinearLayout.class);
        target.tvVehicleTypeAndTonnageModel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type_and_tonnage_model, "field 'tvVehicleTypeAndTonnageModel'", TextView.class);
        target.llNewOrOld = Utils.findRequiredViewAsType(source, R.id.ll_new_or_old, "field 'llNewOrOld'", LinearLayout.class);
        target.tvNewOrOld = Utils.findRequiredViewAsType(source, R.id.tv_new_or_old, "field 'tvNewOrOld'", TextView.class);
        target.llFactoryTime = Utils.findRequiredViewAsType(source, R.id.ll_factory_time, "field 'llFactoryTime'", LinearLayout.class);
        target.tvFactoryTime = Utils.findRequiredViewAsType(source, R.id.tv_factory_time, "field 'tvFactoryTime'", TextView.class);
        // refresh_layout and the RecyclerViews are bound here; compositeDisposable and the
        // adapters are not views and are created in SellerInfoView itself.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rcv_sale_car = Utils.findRequiredViewAsType(source, R.id.rcv_sale_car, "field 'rcv_sale_car'", RecyclerView.class);
        // llSelect is the overlay container whose visibility SellerInfoView toggles to show or
        // hide the option lists.
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        target.rcv_new_or_old = Utils.findRequiredViewAsType(source, R.id.rcv_new_or_old, "field 'rcv_new_or_old'", RecyclerView.class);
        target.rcv_factory_time = Utils.findRequiredViewAsType(source, R.id.rcv_factory_time, "field 'rcv_factory_time'", RecyclerView.class);
    }

  @Override
  public void unbind() {
  }
}
