/*
 * Shows a list of titles in which at most one row is marked as chosen. The chosen index lives on
 * the adapter, and every holder reads it while binding. A click on a row stores its index and
 * redraws all rows, so only that row keeps the selected title and check icon. It then tells the
 * listener.
 */
package com.syririo.linahu.aliuser.module.common.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.other.SingleSelect;

public class SingleSelectAdapter extends BaseRecyclerAdapter<SingleSelect, SingleSelectAdapter.SingleSelectViewHolder> {
    /**
     * Starts at 0, so the first row shows as chosen before any click.
     */
    int selectedPosition = 0;

    @Override
    protected SingleSelectViewHolder createViewHolder(ViewGroup parent) {
        SingleSelectViewHolder holder = new SingleSelectViewHolder(parent, this);
        return holder;
    }

    /**
     * 单选列表项
     */
    public static final class SingleSelectViewHolder extends RecyclerItemPresenter<SingleSelect> {
        @BindView(R.id.cl_select)
        ConstraintLayout cl_select;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        SingleSelectAdapter adapter;

        public SingleSelectViewHolder(ViewGroup viewGroup,SingleSelectAdapter adapter) {
            super(viewGroup);
            this.adapter=adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_single_select;
        }

        @Override
        public void bindData(SingleSelect singleSelect, int position) {
            tvTitle.setText(singleSelect.getTitle());
            if(adapter.selectedPosition==position){
                tvTitle.setSelected(true);
                ivCheck.setVisibility(View.VISIBLE);
            }else{
                tvTitle.setSelected(false);
                ivCheck.setVisibility(View.GONE);
            }
            // The click handler captures the position at bind time. The full redraw after each
            // click rebinds every row, which refreshes that captured position.
            cl_select.setOnClickListener(v->{
                adapter.selectedPosition=position;
                adapter.notifyDataSetChanged();
                adapter.listener.onSelect(position);
            });
        }
    }

    public interface OnSelectListener{
        void onSelect(int position);
    }

    /**
     * Receives the index after the selection is stored and a redraw has been requested.
     */
    public OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener){
        this.listener=listener;
    }
}
