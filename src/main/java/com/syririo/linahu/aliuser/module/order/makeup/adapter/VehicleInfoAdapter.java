/*
 * Renders each VehicleInfo as one row of item_vehicle_name in a BaseQuickAdapter list, and the
 * adapter calls convert once for every row it binds.
 */
package com.syririo.linahu.aliuser.module.order.makeup.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.VehicleInfo;

public class VehicleInfoAdapter extends BaseQuickAdapter<VehicleInfo, BaseViewHolder> {

    public VehicleInfoAdapter() {
        super(R.layout.item_vehicle_name);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VehicleInfo item) {
        // Shows the plate followed by the owner in brackets, so plate P1 with owner O1 gives
        // "P1(O1)".
        helper.setText(R.id.tv_name, item.getLicencePlate() + "(" + item.getOwnerName() + ")");
    }
}
