/*
 * Binds each BindVehicle to one row of item_mine_bind_vehicle, filling the driver, plate, vehicle
 * type, tonnage and bind-time text views.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.vehicle;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.BindVehicle;

public class MineBindVehicleAdapter extends BaseQuickAdapter<BindVehicle,BaseViewHolder>{


    public MineBindVehicleAdapter() {
        super(R.layout.item_mine_bind_vehicle);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BindVehicle bindVehicle) {

        // The driver cell joins the owner name and mobile as name(mobile). For example, owner name
        // A and mobile 123 give A(123). String concatenation writes a null field as the text null.
        baseViewHolder
                .setText(R.id.tv_driver_name,bindVehicle.getOwnerName() +"("+bindVehicle.getOwnerMoile()+")")
                .setText(R.id.tv_license_plate, bindVehicle.getLicense_plate())
                .setText(R.id.tv_vehicle_type, bindVehicle.getVehicleType())
                .setText(R.id.tv_vehicle_tonnage, bindVehicle.getVehicleTonnage())
                .setText(R.id.tv_bind_time,bindVehicle.getBindTime());

    }
}
