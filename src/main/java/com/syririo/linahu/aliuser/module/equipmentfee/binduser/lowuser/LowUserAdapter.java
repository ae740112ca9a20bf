/*
 * Binds each BingUserInfo row of the lower user-unit list into item_low_user: name and mobile as
 * text, and the head image loaded as a circle through GlideUtils.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser.lowuser;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.BingUserInfo;
import com.syririo.linahu.aliuser.util.GlideUtils;

/**
 * 下级用车单位
 */
public class LowUserAdapter extends BaseQuickAdapter<BingUserInfo, BaseViewHolder> {

    public LowUserAdapter() {
        super(R.layout.item_low_user);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final BingUserInfo item) {
        helper.setText(R.id.tv_title,item.getName())
                .setText(R.id.tv_mobile, item.getMobile());
        ImageView ivUser = helper.getView(R.id.iv_user);
        // The image view's own context is passed to Glide, so the adapter needs no Activity
        // reference of its own.
        GlideUtils.loadUrlCircle(ivUser.getContext(),item.getUserHeadImage(),ivUser);
    }
}
