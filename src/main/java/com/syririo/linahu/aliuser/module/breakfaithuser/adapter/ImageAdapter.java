/*
 * Shows one image per item by loading the item string as a URL into the row's ImageView with
 * center-crop scaling; BreakFaithUserAdapter uses it for both photo grids.
 */
package com.syririo.linahu.aliuser.module.breakfaithuser.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.util.GlideUtils;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_recycler_view_imgae);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv);
        GlideUtils.loadUrlCenterCrop(iv.getContext(), item, iv);
    }
}
