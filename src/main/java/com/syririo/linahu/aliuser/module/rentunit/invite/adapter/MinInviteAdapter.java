/*
 * Adapter that binds each Invite to an item_invite row with the owner name, formatted time,
 * content text and a circular avatar. The row switches between a status label and agree/reject
 * buttons depending on whether the state is 0. The agree and reject taps are registered as child
 * clicks for a listener set outside this adapter.
 */
package com.syririo.linahu.aliuser.module.rentunit.invite.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.Invite;
import com.syririo.linahu.aliuser.util.GlideUtils;

public class MinInviteAdapter extends BaseQuickAdapter<Invite, BaseViewHolder> {


    public MinInviteAdapter() {
        super(R.layout.item_invite);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Invite invite) {
        helper.setText(R.id.tvRespName, invite.getOwner_name())
                .setText(R.id.tvInviteTime, invite.formatTime())
                .setText(R.id.tvRentUnitAddress, invite.getContent())
                .setGone(R.id.tvRespStatus, invite.getState() != 0)
                .setGone(R.id.tvReject, invite.getState() == 0)
                .setGone(R.id.tvAgree, invite.getState() == 0)
                .addOnClickListener(R.id.tvAgree)
                .addOnClickListener(R.id.tvReject);

        ImageView imgHead = helper.getView(R.id.imvRespHeader);
        //加载头像
        GlideUtils.loadUrlCircle(imgHead.getContext(), invite.getUser_head_image(), imgHead);

        TextView tvInviteStatus = helper.getView(R.id.tvRespStatus);
        // States 0, 1 and 2 map to waiting, agreed and rejected texts; any other value sets no
        // text.
        switch (invite.getState()) {
            case 0:
                tvInviteStatus.setText("等待答复...");
                break;
            case 1:
                tvInviteStatus.setText("已同意");
                break;
            case 2:
                tvInviteStatus.setText("已拒绝");
                break;
        }
    }
}
