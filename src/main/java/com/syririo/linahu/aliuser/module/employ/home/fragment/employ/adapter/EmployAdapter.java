/*
 * Shows employment entries in a RecyclerView: the adapter creates one EmployAdapterViewHolder per
 * row. Each holder fills its job, headcount, place, requirement, date, poster name and avatar from
 * an EmploymentWithHome, and gives the row a phone icon that opens a call dialog. Row data arrives
 * through the base adapter's setData and addData, which EmployView calls.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.employ.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.EmploymentWithHome;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;

public class EmployAdapter extends BaseRecyclerAdapter<EmploymentWithHome, EmployAdapter.EmployAdapterViewHolder> {
    @Override
    protected EmployAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new EmployAdapterViewHolder(parent);
    }

    /**
     * Rows are recycled, so bindData sets every widget and listener each time rather than relying
     * on earlier state.
     */
    public static final class EmployAdapterViewHolder extends RecyclerItemPresenter<EmploymentWithHome> {
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvEmployCount)
        TextView tvEmployCount;
        @BindView(R.id.tvAddressArea)
        TextView tvAddressArea;
        @BindView(R.id.tvSkillDesc)
        TextView tvSkillDesc;
        @BindView(R.id.tvCreatedOn)
        TextView tvCreatedOn;
        @BindView(R.id.ivPhone)
        ImageView ivPhone;
        @BindView(R.id.ivHeadImg)
        ImageView ivHeadImg;
        @BindView(R.id.tvRealName)
        TextView tvRealName;

        public EmployAdapterViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recyclerview_employ;
        }

        @Override
        public void bindData(EmploymentWithHome bean, int postion) {
            tvPosition.setText(bean.getJob());
            // The headcount appears in parentheses with a unit suffix, e.g. a count of 3 renders
            // as (3人).
            tvEmployCount.setText("(" + bean.getUser_count() + "人)");
            tvAddressArea.setText(bean.getCity() + "-" + bean.getArea());
            // A null requirement shows the label with a fixed placeholder rather than the text
            // null.
            tvSkillDesc.setText(bean.getOther_require() == null ? "能力要求：无" : ("能力要求：" + bean.getOther_require()));
            tvCreatedOn.setText(bean.getCreate_time());
            tvRealName.setText(bean.getUser_name());
            // With no head image URL the default avatar is loaded, so a recycled row does not keep
            // a previous row's picture.
            if (bean.getHead_image() != null)
                GlideUtils.loadUrlCircle(getContext(), bean.getHead_image(), ivHeadImg);
            else
                GlideUtils.loadResource(getContext(), R.mipmap.default_user_header, ivHeadImg);
            // The listener is replaced on every bind and captures this bean, so a recycled row
            // dials the number of the entry it currently shows.
            ivPhone.setOnClickListener(v -> {
                CallPhoneDialog phoneDialog = new CallPhoneDialog(getContext());
                phoneDialog.setPhoneNumber(bean.getPhone_num());
                phoneDialog.show();
            });

        }
    }
}
