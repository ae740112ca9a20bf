/*
 * Shows job-wanted entries in a RecyclerView: the base adapter holds the data and asks
 * createViewHolder for row holders, which use the item_jobwanted layout and fill it in bindData.
 * Each row shows the expected job, city and area, skill description, creation time, name and a
 * round head image. Its phone icon opens a call dialog for that entry's number.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.jobwanted.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.JobWantedWithHome;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;

public class JobWantedAdapter extends BaseRecyclerAdapter<JobWantedWithHome, JobWantedAdapter.JobWantedAdapterViewHolder> {

    @Override
    protected JobWantedAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new JobWantedAdapterViewHolder(parent);


    }




    public static final class JobWantedAdapterViewHolder extends RecyclerItemPresenter<JobWantedWithHome> {
        @BindView(R.id.tvPosition)
        TextView tvPosition;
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

        public JobWantedAdapterViewHolder(ViewGroup itemView) {
            super(itemView);
        }


        @Override
        public void bindData(JobWantedWithHome data, int position) {
            tvPosition.setText(data.getExpect_job());
            // City and area are joined with a dash; for example, city Wuhan and area Hongshan show
            // as Wuhan-Hongshan.
            tvAddressArea.setText(data.getCity()+"-"+data.getArea());
            // The label prefix is fixed; a null advantage shows a placeholder instead of
            // concatenating null into the text.
            tvSkillDesc.setText(data.getOther_advantage()==null?"能力描述：无":"能力描述："+data.getOther_advantage());
            tvCreatedOn.setText(data.getCreate_time());
            tvRealName.setText(data.getUser_name());
            // Without a head image the default avatar is loaded, which also cancels an earlier row's
            // pending load.
            if (data.getHead_image()!=null){
                GlideUtils.loadUrlCircle(getContext(),  data.getHead_image(),ivHeadImg);

            } else {
                GlideUtils.loadResource(getContext(), R.mipmap.default_user_header, ivHeadImg);
            }
            // The listener is replaced on every bind, so a recycled row opens the dialog with the
            // number of the entry it currently shows.
            ivPhone.setOnClickListener(mView->{
                CallPhoneDialog dialog = new CallPhoneDialog(getContext());
                dialog.setPhoneNumber(data.getPhone_num());
                dialog.show();
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_jobwanted;
        }
    }
}
