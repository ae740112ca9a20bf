/*
 * Shows plain strings as tonnage rows and marks at most one row, at selectedPosition, as selected
 * through its icon and text state.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.seller.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;

public class TonnageModelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = -1;

    public TonnageModelAdapter(Context context) {
        super(R.layout.item_filter_tonnage_model);
    }

    /**
     * Only stores the index; rows show the new highlight once the caller runs
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The icon's visibility and the text's selected state both come from comparing this row's
        // position with selectedPosition.
        helper.setText(R.id.tv_tonnage_model, item)
                .setGone(R.id.iv_selected_icon, selectedPosition == helper.getPosition());

        ((TextView) helper.getView(R.id.tv_tonnage_model)).setSelected(selectedPosition == helper.getPosition());
    }
}
