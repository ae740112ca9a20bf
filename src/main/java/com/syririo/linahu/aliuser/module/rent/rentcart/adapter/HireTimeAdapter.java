/*
 * Shows a list of HireTime entries, one row per work date with optional morning and afternoon time
 * ranges. BaseRecyclerAdapter asks createViewHolder for a holder per row; the holder supplies
 * list_item_hire_time through getLayoutId, its BindView fields map to the row's three text views,
 * and bindData formats each entry's times into the row.
 */
package com.syririo.linahu.aliuser.module.rent.rentcart.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.HireTime;
import com.syririo.linahu.aliuser.util.DateUtil;

public class HireTimeAdapter extends BaseRecyclerAdapter<HireTime, HireTimeAdapter.HireTimeAdapterViewHolder> {
    @Override
    protected HireTimeAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new HireTimeAdapterViewHolder(parent);
    }

    public static final class HireTimeAdapterViewHolder extends RecyclerItemPresenter<HireTime> {

        @BindView(R.id.tv_day_date)
        TextView tvDayDate;

        @BindView(R.id.tv_time_am)
        TextView tvAmTime;

        @BindView(R.id.tv_time_pm)
        TextView tvPmTime;

        public HireTimeAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.list_item_hire_time;
        }

        @Override
        public void bindData(HireTime data, int position) {

            tvDayDate.setText(data.getWorkDate());
            // Only the begin time is checked; begin and end are cut from yyyy-MM-dd HH:mm:ss to
            // HH:mm, so values ending in 08:30:00 and 12:00:00 show as 08:30-12:00. VISIBLE is set
            // again each time because a recycled holder may still be GONE from an earlier entry.
            if (data.getAmBeginTime() != null) {
                tvAmTime.setVisibility(View.VISIBLE);
                String amBeginTime = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "HH:mm", data.getAmBeginTime());
                String amEndTime = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "HH:mm", data.getAmEndTime());
                tvAmTime.setText(amBeginTime + "-" + amEndTime);
            } else
                tvAmTime.setVisibility(View.GONE);

            // The PM range follows the same rule independently, so a row can show either range,
            // both or neither.
            if (data.getPmBeginTime() != null) {
                tvPmTime.setVisibility(View.VISIBLE);
                String pmBeginTime = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "HH:mm", data.getPmBeginTime());
                String pmEndTime = DateUtil.convertDateFormat("yyyy-MM-dd HH:mm:ss", "HH:mm", data.getPmEndTime());
                tvPmTime.setText(pmBeginTime + "-" + pmEndTime);
            } else
                tvPmTime.setVisibility(View.GONE);

        }
    }
}
