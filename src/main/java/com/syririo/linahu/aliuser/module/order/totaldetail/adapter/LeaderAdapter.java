/*
 * Shows leaders as rows through the project's BaseRecyclerAdapter, each holder inflating
 * item_driver_leader and putting name and mobile together in one text view.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Leader;

public class LeaderAdapter extends BaseRecyclerAdapter<Leader, LeaderAdapter.LeaderAdapterViewHolder>{

    @Override
    protected LeaderAdapter.LeaderAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new LeaderAdapter.LeaderAdapterViewHolder(parent, this);
    }
    public static final class LeaderAdapterViewHolder extends RecyclerItemPresenter<Leader> {
        @BindView(R.id.iv_up)
        ImageView ivUp;
        @BindView(R.id.tv_user_real_name)
        TextView tvUserRealName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        public LeaderAdapterViewHolder(ViewGroup parent, LeaderAdapter adapter) {
            super(parent);
        }
        @Override
        public void bindData(Leader leader, int position) {
            // Joins the two with one space, so user "u" and mobile "m" give "u m"; a null part
            // shows as "null" through string concatenation.
            tvUserRealName.setText(leader.getUserName()+" "+leader.getMobile());
            // Hidden on every bind, so a reused row never shows it.
            ivUp.setVisibility(View.GONE);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_driver_leader;
        }
    }

    public void setSelectable(boolean selectable) {
        // Intentionally a no-op.
    }

}
