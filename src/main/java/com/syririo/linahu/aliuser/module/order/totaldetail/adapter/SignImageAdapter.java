/*
 * Shows a list of strings as images, one img_sign view per item in item_signing, each loaded
 * through GlideUtils.loadUrl with the item as its source.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.util.GlideUtils;

public class SignImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SignImageAdapter() {
        super(R.layout.item_signing);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imgSign = helper.getView(R.id.img_sign);
        // Takes its context from the view itself, so the adapter holds no context of its own.
        GlideUtils.loadUrl(imgSign.getContext(), item, imgSign);

    }
}
