/*
 * Binds each CommissionRecord into item_commision_record: record number, plate, vehicle type and
 * tonnage, owner, creation time and the commission amount.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.commission;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.CommissionRecord;
import com.syririo.linahu.aliuser.util.AppUtils;

/**
 * 佣金记录
 */
public class CommissionRecordAdapter extends BaseQuickAdapter<CommissionRecord, BaseViewHolder> {
    public CommissionRecordAdapter() {
        super(R.layout.item_commision_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final CommissionRecord item) {
        helper.setText(R.id.tv_record_number, item.getRecordNumber())
                .setText(R.id.tv_license_plate, item.getLicensePlate())
                .setText(R.id.tv_vehicle_type, item.getVehicleType())
                .setText(R.id.tv_vehicle_tonnage,item.getVehicleTonnage())
                .setText(R.id.tv_name,item.getOwnerName()+"("+item.getOwnerMobile()+")")
                .setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_commission,"¥"+AppUtils.formatTwoDecimals(item.getAmount()));
    }
}
