/*
 * Shows messages in a recycler list and, in check mode, lets the user tick rows. Each view holder
 * keeps a reference back to the adapter. It reads the check-mode flag at bind time and the single
 * check listener at click time. Tapping a row's body opens the message detail screen with that
 * message.
 */
package com.syririo.linahu.aliuser.module.message.adpater;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.Message;
import com.syririo.linahu.aliuser.module.message.detail.MessageDetailActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;

public class MessageListAdapter extends BaseRecyclerAdapter<Message, MessageListAdapter.MessageListAdapterViewHolder> {

    /**
     * setCheckMode only stores this flag, so rows already bound show the new mode only once they
     * are bound again.
     */
    boolean checkMode = false;
    /**
     * Dereferenced without a null check when a check row is tapped, so it must be set before check
     * mode is used.
     */
    OnCheckChangeListener listener;

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    public void setListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected MessageListAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new MessageListAdapterViewHolder(parent,this);
    }

    public interface OnCheckChangeListener {
        public void onCheckChanged(int position,boolean isChecked);
    }

    public static final class MessageListAdapterViewHolder extends RecyclerItemPresenter<Message> {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCreatedOn)
        TextView tvCreatedOn;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.llCheck)
        LinearLayout llCheck;

        @BindView(R.id.cb_check)
        CheckBox cb_check;

        @BindView(R.id.cl_message)
        ConstraintLayout cl_message;

        MessageListAdapter adapter;

        public MessageListAdapterViewHolder(ViewGroup parent, MessageListAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @Override
        public void bindData(Message data, final int position) {
            tvTitle.setText(AuthFlowUtils.getMessageTypeText(data.getType()));
            tvCreatedOn.setText(data.getCreate_time());
            tvContent.setText(data.getContent());
            // The check column shows only in check mode, and GONE also removes its space from the
            // row.
            llCheck.setVisibility(adapter.checkMode ? View.VISIBLE:View.GONE);
            // Toggling the box below does not write back to the Message. Only the listener is
            // told, so unless it updates the Message, a rebind restores the old state.
            cb_check.setChecked(data.isChecked());

            llCheck.setOnClickListener(view -> {
                        // The box is toggled first so the listener gets the new value; for
                        // example, an unchecked box reports true.
                        cb_check.setChecked(!cb_check.isChecked());
                        adapter.listener.onCheckChanged(position,cb_check.isChecked());
                    }
            );


            cl_message.setOnClickListener(view -> {
                // The whole Message travels through IntentHelper, and MessageDetailActivity reads
                // it back with get(Message.class).
                IntentHelper helper = IntentHelper.from(getContext());
                helper.put2(data);
                helper.setTargetActivity(MessageDetailActivity.class);
                helper.start();
            });

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_message_list;
        }
    }
}
