/*
 * Renders posted jobs as rows, each with a popup menu offering delete and edit. Every view holder
 * keeps a reference to its adapter, so the delete confirmation can reach the adapter's single
 * OnDeleteListener. Edit opens AddEmployActivity with the row's Employment attached. Delete only
 * reports the id, and the listener's owner performs the request.
 */
package com.syririo.linahu.aliuser.module.employ.employ.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Employment;
import com.syririo.linahu.aliuser.module.employ.employ.add.AddEmployActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

/**
 * 我发布的招聘，每行有删除/编辑菜单；删除确认后把招聘 id 交给监听
 */
public class MyEmploymentAdapter extends BaseRecyclerAdapter<Employment, MyEmploymentAdapter.MyEmploymentAdapterViewHolder> {

    /**
     * Must be set before any row's delete is confirmed, because the confirm handler calls it
     * without a null check.
     */
    OnDeleteListener listener;

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected MyEmploymentAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Passing this lets each holder read listener when the confirm happens, so a listener set
        // after rows exist still applies.
        return new MyEmploymentAdapterViewHolder(parent, this);
    }

    public static final class MyEmploymentAdapterViewHolder extends RecyclerItemPresenter<Employment> {
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvAddressArea)
        TextView tvAddressArea;
        @BindView(R.id.tvEmployCount)
        TextView tvEmployCount;
        @BindView(R.id.tvCreatedOn)
        TextView tvCreatedOn;
        @BindView(R.id.ivMore)
        ImageView ivMore;
        MyEmploymentAdapter adapter;

        public MyEmploymentAdapterViewHolder(ViewGroup parent, MyEmploymentAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_employment_row;
        }

        @Override
        public void bindData(Employment data, int position) {
            tvPosition.setText(data.getJob());
            // Example: province 广东 and city 深圳 are shown as 广东-深圳.
            tvAddressArea.setText(data.getProvince() + "-" + data.getCity());
            tvEmployCount.setText("招聘人数：" + data.getUser_count());
            tvCreatedOn.setText(data.getCreate_time());

            // The menu and dialog are rebuilt on every bind, so their callbacks capture this
            // position's data and not a recycled row's earlier item.
            PopupMenuView menu = new PopupMenuView(getContext());
            List<OptionMenu> list = new ArrayList<>();
            list.add(new OptionMenu("删除"));
            list.add(new OptionMenu("编辑"));
            menu.setMenuItems(list);
            ivMore.setOnClickListener(view -> menu.show(ivMore));
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), "确定", false);
            confirmDialog.setTitle("确定要删除该条数据吗?");
            // Reports data.getId() as the workId; the adapter does not remove the row itself.
            confirmDialog.setOnConfirmListener(view -> adapter.listener.onDelete(data.getId()));
            menu.setOnMenuClickListener((index, option) -> {
                // The choice is made by title, so any option other than 删除 is treated as edit.
                if (option.getTitle().equals("删除")) {
                    confirmDialog.show();
                } else {
                    // 带上数据进入编辑
                    IntentHelper intentHelper = IntentHelper.from(getContext());
                    intentHelper.put2(data);
                    intentHelper.setTargetActivity(AddEmployActivity.class);
                    intentHelper.start();
                }
                return true;
            });
        }
    }

    /**
     * Receives the id of the posting whose deletion the user confirmed.
     */
    public interface OnDeleteListener {
        void onDelete(int workId);
    }
}
