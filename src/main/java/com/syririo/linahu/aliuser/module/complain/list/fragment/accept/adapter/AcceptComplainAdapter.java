/*
 * Shows complaints as rows with a date, a user name, a reason and a detail link.
 * BaseRecyclerAdapter gets its holders from createViewHolder. Each holder inflates
 * item_complain_complained, and bindData fills it from one Complain. The detail link opens
 * ComplainDetailActivity with that same Complain object, passed through IntentHelper.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.accept.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Complain;
import com.syririo.linahu.aliuser.module.complain.detail.ComplainDetailActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.view.ExpandableTextView;

public class AcceptComplainAdapter extends BaseRecyclerAdapter<Complain, AcceptComplainAdapter.AcceptComplainAdapterViewHolder> {
    @Override
    protected AcceptComplainAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new AcceptComplainAdapterViewHolder(parent);
    }

    /**
     * Row holder; its annotated fields are filled by the matching _ViewBinding class from the ids
     * in the row layout.
     */
    public static final class AcceptComplainAdapterViewHolder extends RecyclerItemPresenter<Complain> {
        @BindView(R.id.tv_content)
        ExpandableTextView tvContent;
        @BindView(R.id.tv_complain_date)
        TextView tvComplainDate;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_complain_real_name)
        TextView tvComplainRealName;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public AcceptComplainAdapterViewHolder(ViewGroup root) {
            super(root);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_complain_complained;
        }

        @Override
        public void bindData(Complain complain, int position) {
            tvComplainDate.setText(complain.getCreate_time());
            tvComplainRealName.setText(complain.getUser_name());
            // The reason is shown after a fixed label prefix.
            tvContent.setText("投诉原因："+complain.getReason());
            // Type is set to 0 on each bind, on the same object the detail click later hands to
            // IntentHelper.
            complain.setType(0);
            // The listener is replaced on every bind, so a click always opens the complain from
            // the latest bind.
            tvDetail.setOnClickListener(v -> {
                IntentHelper helper = IntentHelper.from(getContext());
                helper.put2(complain);
                helper.setTargetActivity(ComplainDetailActivity.class);
                helper.start();
            });
        }
    }
}
