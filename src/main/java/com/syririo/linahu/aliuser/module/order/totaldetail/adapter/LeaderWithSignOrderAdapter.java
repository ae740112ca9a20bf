/*
 * Shows leaders for a sign-order screen with BaseQuickAdapter, which calls convert for each item
 * with a holder of item_leader_with_sign; each row shows the name with the bracketed mobile
 * appended in the primary colour, plus a call icon.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.Leader;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.view.EllipsizeTextView;

public class LeaderWithSignOrderAdapter extends BaseQuickAdapter<Leader, BaseViewHolder> {
    public LeaderWithSignOrderAdapter() {
        super(R.layout.item_leader_with_sign);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Leader item) {
        ImageView imgCall = helper.getView(R.id.img_leader_call);
        // The click casts the icon's context to Activity, so the list must sit in an Activity's
        // views or the click throws ClassCastException.
        imgCall.setOnClickListener(v -> AuthFlowUtils.callPhone((Activity) imgCall.getContext(), item.getMobile()));

        EllipsizeTextView tvLeaderName = helper.getView(R.id.tv_leader_name);
        // Setting the name first drops text from an earlier bind before the coloured mobile is
        // appended.
        tvLeaderName.setText(item.getUserName());
        String Mobile = "（" + item.getMobile() + "）";
        SpannableString cgiSpan = new SpannableString(Mobile);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(tvLeaderName.getContext().getResources().getColor(R.color.colorPrimary));
        cgiSpan.setSpan(colorSpan, 0, cgiSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLeaderName.append(cgiSpan);

    }
}
