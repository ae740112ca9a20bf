/*
 * Binds each view field of SaleCarDetailNewView to its child in the inflated layout by id. The
 * constructor looks up each id under source, casts the view to the field's type and assigns it
 * directly, so those fields must stay non-private, and their names and ids must stay in step with
 * the layout and the annotations.
 */
package com.syririo.linahu.aliuser.module.salecarnew.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.view.MyGridView;

public class SaleCarDetailNewView_ViewBinding implements Unbinder {
  /**
   * ButterKnife's findRequiredViewAsType throws when an id is missing under source or its view has
   * another type; the quoted field name only labels that error message.
   */
  @UiThread
  public SaleCarDetailNewView_ViewBinding(SaleCarDetailNewView target, View source) {
    // The status view bound here is the one that the loading, empty, error and content states are
    // switched on.
    target.multiple_status_view = Utils.findRequiredViewAsType(source,
        R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.tvVehicleInfo = Utils.findRequiredViewAsType(source,
        R.id.tv_vehicle_info, "field 'tvVehicleInfo'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source,
        R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source,
        R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDownPayment = Utils.findRequiredViewAsType(source,
        R.id.tv_down_payment, "field 'tvDownPayment'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source,
        R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvEquipmentModel = Utils.findRequiredViewAsType(source,
        R.id.tv_equipment_model, "field 'tvEquipmentModel'", TextView.class);
    target.tvTonnageModel = Utils.findRequiredViewAsType(source,
        R.id.tv_tonnage_model, "field 'tvTonnageModel'", TextView.class);
    target.tvFactoryTime = Utils.findRequiredViewAsType(source,
        R.id.tv_factory_time, "field 'tvFactoryTime'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source,
        R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvUseDuration = Utils.findRequiredViewAsType(source,
        R.id.tv_use_duration, "field 'tvUseDuration'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source,
        R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    target.tvRegisterAddress = Utils.findRequiredViewAsType(source,
        R.id.tv_register_address, "field 'tvRegisterAddress'", TextView.class);
    target.tvParkAddress = Utils.findRequiredViewAsType(source,
        R.id.tv_park_address, "field 'tvParkAddress'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source,
        R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContractPhone = Utils.findRequiredViewAsType(source,
        R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source,
        R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    // The grid is looked up as the app's MyGridView, so the layout must use that class for this
    // id.
    target.gvCarPicture = Utils.findRequiredViewAsType(source,
        R.id.gv_car_picture, "field 'gvCarPicture'", MyGridView.class);
    target.btnOperateCar = Utils.findRequiredViewAsType(source,
        R.id.btn_operate_car, "field 'btnOperateCar'", Button.class);
    // llConsult, llOldCarInfo and llRefuseReason are container rows whose visibility onViewsBound
    // and showDetail switch.
    target.llConsult = Utils.findRequiredViewAsType(source,
        R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
    target.llOldCarInfo = Utils.findRequiredViewAsType(source,
        R.id.ll_old_car_info, "field 'llOldCarInfo'", LinearLayout.class);
    target.llRefuseReason = Utils.findRequiredViewAsType(source,
        R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source,
        R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.btnReSubmit = Utils.findRequiredViewAsType(source,
        R.id.btn_re_submit, "field 'btnReSubmit'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
