/*
 * Shows accepted projects in a RecyclerView. Each row's holder fills its text views from an
 * AcceptProject and wires three actions. A popup menu offers delete, which asks for confirmation
 * and then reports the item id through the adapter's OnDeleteListener. The same menu offers edit,
 * which opens AddAcceptProjectActivity with the item. A phone icon opens a call dialog. The holder
 * keeps the adapter, so the listener is read when a delete is confirmed, not when the row is
 * bound.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.bean.AcceptProject;
import com.syririo.linahu.aliuser.module.project.add.accept.AddAcceptProjectActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.view.ExpandableTextView;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class AcceptProjectAdapter extends BaseRecyclerAdapter<AcceptProject, AcceptProjectAdapter.AcceptProjectAdapterViewHolder> {
    public interface OnDeleteListener{
        void onDelete(int id);
    }
    /**
     * setOnDeleteListener must be called before any delete is confirmed, since the confirm handler
     * dereferences this field directly.
     */
    OnDeleteListener listener;

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected AcceptProjectAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // The holder receives the adapter so that it can reach the listener later.
        return new AcceptProjectAdapterViewHolder(parent,this);
    }

    public static final class AcceptProjectAdapterViewHolder extends RecyclerItemPresenter<AcceptProject>{
       @BindView(R.id.tvContent)
        ExpandableTextView tvContent;
       @BindView(R.id.tvAccepter)
        TextView tvAccepter;
       @BindView(R.id.tvStaffCount)
        TextView tvStaffCount;
       @BindView(R.id.tvAddress)
        TextView tvAddress;
       @BindView(R.id.tvAcceptRange)
        TextView tvAcceptRange;
       @BindView(R.id.tvCreatedOn)
        TextView tvCreatedOn;
       @BindView(R.id.ivMore)
        ImageView ivMore;
       @BindView(R.id.ivPhone)
        ImageView ivPhone;

        AcceptProjectAdapter adapter;
        public AcceptProjectAdapterViewHolder(ViewGroup parent,AcceptProjectAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_accept_project;
        }

        @Override
        public void bindData(AcceptProject accept, int position) {
            tvAccepter.setText(accept.getAccept_name());
            tvContent.setText("承接内容："+accept.getContent());
            // Appending "" gives a String, so setText treats the value as text; an int passed
            // directly would be taken as a string resource id.
            tvStaffCount.setText(accept.getEmployee_num()+"");
            tvAcceptRange.setText("承接区域范围："+accept.getAccept_range());
            // The location parts are joined with no separator, and any null part appears as the
            // text "null" under Java string concatenation.
            tvAddress.setText("承接方所在地："+accept.getProvince()+accept.getCity()+accept.getArea()+accept.getAddress()+accept.getLocation());
            tvCreatedOn.setText(accept.getCreate_time());
            //显示删除编辑按钮
            PopupMenuView menuView = new PopupMenuView(getContext());
            List<OptionMenu> menus = new ArrayList<>();
            menus.add(new OptionMenu("删除"));
            menus.add(new OptionMenu("编辑"));
            menuView.setMenuItems(menus);
            ivMore.setOnClickListener(v -> menuView.show(ivMore));

            ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定",false);
            confirmDialog.setTitle("确定要删除该条数据吗?");
            // The id is captured from the item bound now; the listener is looked up through the
            // adapter only when the user confirms.
            confirmDialog.setConfirmListener(v -> adapter.listener.onDelete(accept.getId()));

            menuView.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
                @Override
                public boolean onOptionMenuClick(int position, OptionMenu menu) {
                    // Menu items are told apart by title, so these strings must match the titles
                    // added above. The handler returns true for every item.
                    if(menu.getTitle().equals("删除")){
                       confirmDialog.show();
                    }else if(menu.getTitle().equals("编辑")){
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        intentHelper.putData(accept);
                        intentHelper.setTargetActivity(AddAcceptProjectActivity.class);
                        intentHelper.start();
                    }
                    return true;
                }
            });

            ivPhone.setOnClickListener(v -> {
                // A fresh dialog is created on each tap, carrying the phone number of the item
                // bound when the listener was set.
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
                callPhoneDialog.setPhoneNumber(accept.getPhone_num());
                callPhoneDialog.show();
            });
        }
    }

}
