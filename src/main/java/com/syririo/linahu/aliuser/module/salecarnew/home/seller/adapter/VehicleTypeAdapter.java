/*
 * Shows VehicleType items by their type name in rows with a selection icon and selected text for
 * the one row at selectedPosition.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.seller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.VehicleType;

public class VehicleTypeAdapter extends BaseQuickAdapter<VehicleType, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private int selectedPosition = 0;

    public VehicleTypeAdapter(Context context) {
        super(R.layout.item_filter_vehicle_type);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VehicleType item) {
        // Uses the same position check as the tonnage rows; a new selection shows only after the
        // caller runs notifyDataSetChanged.
        helper.setText(R.id.tv_vehicle_type, item.getType_name())
                .setGone(R.id.iv_selected_icon, selectedPosition == helper.getPosition());

        ((TextView) helper.getView(R.id.tv_vehicle_type)).setSelected(selectedPosition == helper.getPosition());
    }
}
