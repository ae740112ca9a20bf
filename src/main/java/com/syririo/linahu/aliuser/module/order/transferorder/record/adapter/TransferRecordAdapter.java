/*
 * Builds one tree-node row per transfer record. The inflated item shows the user name with the
 * mobile number in parentheses, and shows a cancel action when the record's showCancel value is 1.
 * Tapping cancel passes the record id to the registered OnCancelListener, and
 * CancelTransferClickListener lets a caller implement onCancelClick instead, because its default
 * onCancel forwards to it.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.TransferOrderRecord;
import com.unnamed.b.atv.model.TreeNode;

public class TransferRecordAdapter extends TreeNode.BaseNodeViewHolder<TransferOrderRecord> {

    /**
     * Set through setListener, and it must be set before a visible cancel action is tapped,
     * because the click handler calls it without a check.
     */
    private OnCancelListener listener;

    public TransferRecordAdapter(Context context) {
        super(context);
    }

    public void setListener(OnCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public View createNodeView(TreeNode node, TransferOrderRecord value) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transfer_record, null, false);
        TextView tvUserName = view.findViewById(R.id.tvUserName);
        tvUserName.setText(value.getUserName() + "(" + value.getMobile() + ")");
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        // Any showCancel value other than 1 hides the action, so 0 and 2 both give GONE.
        tvCancel.setVisibility(value.getShowCancel() == 1 ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(v ->{
            listener.onCancel(value.getId());
        });
        return view;
    }

    public interface OnCancelListener{
        void onCancel(long id);
    }

    /** 以 onCancelClick 接收取消点击 */
    public interface CancelTransferClickListener extends OnCancelListener {
        void onCancelClick(long transferId);

        @Override
        default void onCancel(long id) {
            onCancelClick(id);
        }
    }
}
