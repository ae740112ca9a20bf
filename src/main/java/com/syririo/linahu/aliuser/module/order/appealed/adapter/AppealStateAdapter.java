/*
 * Shows one AppealState per item_appeal_state row, as a text label whose selected flag comes from
 * the item.
 */
package com.syririo.linahu.aliuser.module.order.appealed.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.AppealState;

public class AppealStateAdapter extends BaseQuickAdapter<AppealState, BaseViewHolder> {

    public AppealStateAdapter() {
        super(R.layout.item_appeal_state);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AppealState item) {
        helper.setText(R.id.tv_state, item.getDesc());
        // Selection is set on every bind, to true or to false, so a recycled row never keeps the
        // flag of the item it showed before.
        final TextView tvState = helper.getView(R.id.tv_state);
        tvState.setSelected(item.isSelected());
    }
}
