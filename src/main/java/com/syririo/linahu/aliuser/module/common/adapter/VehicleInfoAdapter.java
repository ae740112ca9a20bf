/*
 * Binds each vehicle's owner name and licence plate as text into a row of the item_vehicle_info
 * layout. The base adapter handles inflation, holder reuse and the list itself.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.VehicleInfo;

public class VehicleInfoAdapter extends BaseQuickAdapter<VehicleInfo, BaseViewHolder> {

    public VehicleInfoAdapter() {
        super(R.layout.item_vehicle_info);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VehicleInfo item) {
        helper.setText(R.id.tv_owner_name,item.getOwnerName())
                .setText(R.id.tv_licence_plate,item.getLicencePlate());
    }
}
