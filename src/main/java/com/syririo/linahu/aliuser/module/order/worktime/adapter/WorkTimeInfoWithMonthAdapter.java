/*
 * Shows a list of work-time periods, one row each, with the date range, the morning and afternoon
 * slots, a marker for state-0 rows and an optional edit button. The adapter holds the edit mode
 * and the edit click listener. Each row holder keeps a reference to the adapter and reads both
 * when it binds, so a row reflects them only as they were at its last bind.
 */
package com.syririo.linahu.aliuser.module.order.worktime.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.WorkTimeWithMonth;

public class WorkTimeInfoWithMonthAdapter extends BaseRecyclerAdapter<WorkTimeWithMonth, WorkTimeInfoWithMonthAdapter.WorkTimeInfoWithMonthAdapterViewHolder> {

    /**
     * Only the value 1 lets state-0 rows show the edit button; any other value, including the
     * default 0, hides it on every row.
     */
    private int editMode;

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    /**
     * Called with the row's item when its edit button is tapped, so it must be set before any edit
     * button can be tapped.
     */
    OnEditClickListener editListener;

    public void setEditListener(OnEditClickListener editListener) {
        this.editListener = editListener;
    }

    @Override
    protected WorkTimeInfoWithMonthAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing this adapter lets the holder read editMode and editListener when it binds, not
        // when it is created.
        return new WorkTimeInfoWithMonthAdapterViewHolder(parent,this);
    }

    public  static   final  class WorkTimeInfoWithMonthAdapterViewHolder extends RecyclerItemPresenter<WorkTimeWithMonth> {
        @BindView(R.id.tv_date_duration)
        TextView tvDateDuration;
        @BindView(R.id.tv_invalid)
        TextView tvInvalid;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_am_work_time)
        TextView tvAmWorkTime;
        @BindView(R.id.tv_pm_work_time)
        TextView tvPmWorkTime;

        WorkTimeInfoWithMonthAdapter adapter;

        public WorkTimeInfoWithMonthAdapterViewHolder(ViewGroup parent,
                                                      WorkTimeInfoWithMonthAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public void bindData(WorkTimeWithMonth item, int position) {
            tvDateDuration.setText(item.getBegin_date() + "---" + item.getEnd_date());
            // Only the begin time decides whether a slot exists; when it is null, the slot shows
            // the placeholder text instead of a range.
            if (item.getMorning_begin_time() != null) {
                tvAmWorkTime.setText(item.getMorning_begin_time() + "---" + item.getMorning_end_time());
            } else {
                tvAmWorkTime.setText("无");
            }
            if (item.getAfternoon_begin_time() != null) {
                tvPmWorkTime.setText(item.getAfternoon_begin_time() + "---" + item.getAfternoon_end_time());
            } else {
                tvPmWorkTime.setText("无");
            }
            // Edit is offered only for rows with state 0, the same rows that show the
            // not-yet-in-effect marker.
            if (adapter.editMode == 1 && item.getState() == 0) {
                tvEdit.setVisibility(View.VISIBLE);
            } else {
                tvEdit.setVisibility(View.GONE);
            }
            tvInvalid.setVisibility(item.getState() == 0 ? View.VISIBLE : View.GONE);
            // The listener is attached again on every bind, so a recycled holder reports the item
            // it now shows, not the one it showed before.
            tvEdit.setOnClickListener(v -> adapter.editListener.onEditClick(item));
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_work_time;
        }
    }

    public interface OnEditClickListener {
        void onEditClick(WorkTimeWithMonth item);
    }
}
