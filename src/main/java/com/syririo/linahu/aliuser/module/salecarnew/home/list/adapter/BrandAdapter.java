/*
 * Renders a two-kind brand list: rows of view type 1 show a word heading, and rows of type 2 show
 * a brand name and report clicks on the row container. A brand row counts as chosen when its
 * holder position equals selectedPosition. That one test both shows the check icon (setGone with
 * true means visible) and sets the name's selected state.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.list.adapter;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.other.BrandWithBrandAdapter;

public class BrandAdapter extends BaseMultiItemQuickAdapter<BrandWithBrandAdapter, BaseViewHolder> {
    private int selectedPosition;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BrandWithBrandAdapter item) {
        switch (helper.getItemViewType()) {
            case 1:
                String text = item.getWord();
                helper.setText(R.id.tv_word, text);
                break;
            case 2:
                helper.setText(R.id.tv_brand_name, item.getBrandWithSaleCar().getBrand_name())
                        .setGone(R.id.iv_selected, selectedPosition == helper.getPosition()).addOnClickListener(R.id.item_brand);
                TextView tvName=helper.getView(R.id.tv_brand_name);
                tvName.setSelected(selectedPosition == helper.getPosition());
                break;
            default:
                break;
        }
    }

    protected BrandAdapter() {
        // Starts with null data; BaseQuickAdapter substitutes an empty list, so items are supplied
        // later.
        super(null);
    }
}
