/*
 * Shows the user's job-wanted entries as recycler rows and routes row actions outward. Each row
 * holder keeps a reference to its adapter, so a confirmed delete can reach the OnDeleteListener
 * set by the owning screen. An edit opens AddJobWantedActivity carrying the row's item. Every bind
 * rebuilds the row's menu, dialog and handlers, which capture the item bound at that moment.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.JobWanted;
import com.syririo.linahu.aliuser.module.employ.employ.adapter.MyEmploymentAdapter;
import com.syririo.linahu.aliuser.module.employ.jobwanted.add.AddJobWantedActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class MyJobWantedAdapter extends BaseRecyclerAdapter<JobWanted,MyJobWantedAdapter.MyJobWantedAdapterViewHolder> {

    /**
     * Must be set before any delete is confirmed, because the confirm handler calls it without a
     * null check.
     */
    MyEmploymentAdapter.OnDeleteListener listener;
    public void setListener(MyEmploymentAdapter.OnDeleteListener listener){
        this.listener = listener;
    }


    @Override
    protected MyJobWantedAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Passes this adapter in so the holder can reach the delete listener.
        return new MyJobWantedAdapterViewHolder(parent,this);
    }

    public static final class MyJobWantedAdapterViewHolder extends RecyclerItemPresenter<JobWanted> {

        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvAddressArea)
        TextView tvAddressArea;
        @BindView(R.id.tvSkillDesc)
        TextView tvSkillDesc;
        @BindView(R.id.tvCreatedOn)
        TextView tvCreatedOn;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        MyJobWantedAdapter adapter;

        public MyJobWantedAdapterViewHolder(ViewGroup parent,MyJobWantedAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_jobwanted;
        }

        @Override
        public void bindData(JobWanted data, int position) {
            tvPosition.setText(data.getExpect_job());
            // The location is the province and city joined by a dash; for example, province A and
            // city B show as "A-B".
            tvAddressArea.setText(data.getProvince()+"-"+data.getCity());
            // A null advantage falls back to the placeholder text instead of the concatenation
            // showing "null".
            tvSkillDesc.setText(data.getOther_advantage()==null?"能力描述：无":"能力描述："+data.getOther_advantage());
            tvCreatedOn.setText(data.getCreate_time());

            // A fresh popup with delete and edit options is created on every bind, so its handlers
            // act on this row's current data.
            PopupMenuView menu = new PopupMenuView(getContext());
            List<OptionMenu> list = new ArrayList<>();
            OptionMenu option1 = new OptionMenu("删除");
            list.add(option1);
            OptionMenu option2 = new OptionMenu("编辑");
            list.add(option2);
            menu.setMenuItems(list);

            ivMore.setOnClickListener(view->{
                menu.show(ivMore);
            });
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定",false);
            confirmDialog.setTitle("确定要删除该条数据吗?");
            confirmDialog.setOnConfirmListener(view ->{
                // Deletes using the id of the item that was bound when this dialog was built.
                adapter.listener.onDelete(data.getId());
            });

            menu.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
                @Override
                public boolean onOptionMenuClick(int index, OptionMenu option) {
                    // Options are matched by title, so these strings must equal the titles given
                    // when the menu was built.
                    if (option.getTitle().equals("删除")){
                        confirmDialog.show();
                    }else if (option.getTitle().equals("编辑")){
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        // Passes the row's item along when AddJobWantedActivity is launched.
                        intentHelper.put2(data);
                        intentHelper.setTargetActivity(AddJobWantedActivity.class);
                        intentHelper.start();
                    }
                    // Returns true for every option, including any title that matches neither
                    // branch.
                    return true;
                }
            });
        }
    }
}
