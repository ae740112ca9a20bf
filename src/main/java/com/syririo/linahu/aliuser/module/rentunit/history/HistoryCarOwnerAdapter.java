/*
 * Renders each HistoryCarOwner as one row of item_history_car_owner, showing the name, the mobile
 * number, a circular head image loaded from a URL, and a state icon.
 */
package com.syririo.linahu.aliuser.module.rentunit.history;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.HistoryCarOwner;
import com.syririo.linahu.aliuser.util.GlideUtils;

public class HistoryCarOwnerAdapter extends BaseQuickAdapter<HistoryCarOwner, BaseViewHolder> {
    public HistoryCarOwnerAdapter() {
        super(R.layout.item_history_car_owner);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HistoryCarOwner item) {
        helper.setText(R.id.tv_owner_name, item.getOwner_name())
                .setText(R.id.tv_mobile, item.getMobile());

        ImageView iconView = helper.getView(R.id.riv_photo);
        GlideUtils.loadUrlCircle(iconView.getContext(), item.getUser_head_image(), iconView);
        ((ImageView) helper.getView(R.id.imgState)).setImageResource(item.getHas_owner() == 0 ? R.drawable.icon_bind_car_owner : R.drawable.icon_car_bound);
    }
}
