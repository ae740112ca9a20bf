/*
 * Fills each row of the to-account list from a ToAccountRecord. The account name, account and
 * creation time go into text views, and the head image is loaded as a circle. The delete icon and
 * the confirm label are registered as child click targets. The row layout is item_to_account.
 */
package com.syririo.linahu.aliuser.module.purse.transfer.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.ToAccountRecord;
import com.syririo.linahu.aliuser.util.GlideUtils;

public class ToAccountAdapter extends BaseQuickAdapter<ToAccountRecord, BaseViewHolder> {
    public ToAccountAdapter() {
        super(R.layout.item_to_account);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ToAccountRecord item) {

        // Registering iv_del and tv_confirm as child clicks lets the host's child-click listener
        // tell delete from confirm by view id.
        helper.setText(R.id.tv_name, item.getAccountName())
                .setText(R.id.tv_account, item.getAccount())
                .setText(R.id.tv_select_time, item.getCreateTime())
                .addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.tv_confirm);

        ImageView imageView = (ImageView) helper.getView(R.id.log_image);

        // Null is checked before isEmpty, so a record without a head image skips the load instead
        // of throwing.
        if (item.getUserHeadImage() != null && !item.getUserHeadImage().isEmpty()) {
            GlideUtils.loadUrlCircle(imageView.getContext(), item.getUserHeadImage(), imageView);
        }

    }
}
