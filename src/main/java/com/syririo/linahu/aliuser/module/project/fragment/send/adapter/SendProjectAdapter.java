/*
 * Adapts SendProject items into list rows. Each row shows the sender, the creation time and the
 * content with a fixed label in front. Its "more" icon opens a popup menu with delete and edit
 * entries. Delete asks for confirmation and then passes the item's id to the listener set on the
 * adapter. Edit starts AddSendProjectActivity carrying the row's data. The phone icon opens a call
 * dialog for the row's phone number. Each holder keeps a reference to its adapter so it can reach
 * that listener when a click happens.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.SendProject;
import com.syririo.linahu.aliuser.module.project.add.send.AddSendProjectActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.view.ExpandableTextView;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.PopupMenuView;

public class SendProjectAdapter extends BaseRecyclerAdapter<SendProject, SendProjectAdapter.SendProjectAdapterViewHolder> {

    /**
     * Read only when a delete is confirmed, so it has to be set before the user can confirm a
     * delete.
     */
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected SendProjectAdapterViewHolder createViewHolder(ViewGroup parent) {
        // Passing the adapter lets every holder reach onItemClickListener at click time, even if
        // the listener is set after the rows were created.
        return new SendProjectAdapterViewHolder(parent,this);
    }

    public static final class SendProjectAdapterViewHolder extends RecyclerItemPresenter<SendProject> {
        @BindView(R.id.tv_content)
        ExpandableTextView tvContent;
        @BindView(R.id.tv_sender)
        TextView tvSender;
        @BindView(R.id.tv_created_on)
        TextView tvCreatedOn;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;

        /**
         * This is the adapter that created the holder; the holder uses it only to reach
         * onItemClickListener.
         */
        SendProjectAdapter adapter;
        public SendProjectAdapterViewHolder(ViewGroup parent,SendProjectAdapter adapter) {
            super(parent);
            this.adapter = adapter;

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_send_project;
        }

        @Override
        public void bindData(SendProject data, int position) {
            tvSender.setText(data.getGrant_name());
            tvCreatedOn.setText(data.getCreate_time());
            tvContent.setText("发包内容：" + data.getContent());

            // The menu and the confirm dialog are rebuilt on every bind, so their listeners
            // capture this row's data. When a holder is recycled, resetting ivMore's listener
            // drops the old menu.
            PopupMenuView menu = new PopupMenuView(getContext());
            List<OptionMenu> menuItems = new ArrayList<>();
            menuItems.add(new OptionMenu("删除"));
            menuItems.add(new OptionMenu("编辑"));
            menu.setMenuItems(menuItems);
            // The popup is anchored to the icon that was tapped.
            ivMore.setOnClickListener(v -> menu.show(ivMore));

            final ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),"确定",false);
            confirmDialog.setTitle("确定要删除该条数据吗?");
            confirmDialog.setOnConfirmListener(v -> {
               // Only the id is reported. Removing the row or reloading the list is left to the
               // listener.
               adapter.onItemClickListener.onItemClick(data.getId());
            });

            menu.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
                @Override
                public boolean onOptionMenuClick(int position, OptionMenu item) {
                    // Entries are matched by their title text, so these strings must stay
                    // identical to the titles added to menuItems above.
                    if (item.getTitle().equals("删除")) {
                        confirmDialog.show();

                    } else if (item.getTitle().equals("编辑")) {
                        IntentHelper intentHelper = IntentHelper.from(getContext());
                        // The edit screen receives the whole SendProject through IntentHelper, not
                        // just its id.
                        intentHelper.putData(data);
                        intentHelper.setTargetActivity(AddSendProjectActivity.class);
                        intentHelper.start();
                    }

                    // Every click counts as handled, including any title that matches neither
                    // branch.
                    return true;
                }
            });

            ivPhone.setOnClickListener(v -> {
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
                callPhoneDialog.setPhoneNumber(data.getPhone_num());
                callPhoneDialog.show();
            });
        }
    }

    /**
     * Receives the id of a row whose deletion the user has confirmed.
     */
    public interface OnItemClickListener {
        void onItemClick(int id);
    }

}
