/*
 * Binds each Appeal record into an item_appeal row of the list. convert fills every text field
 * from the record. It then uses the numeric appeal state to decide which optional title and value
 * rows are shown, and which pair of backgrounds the row and its status label get. A tap on the
 * order-list text is registered as a child click, so the hosting screen receives it through the
 * adapter's item-child click listener rather than here.
 */
package com.syririo.linahu.aliuser.module.order.appealed.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.Appeal;

public class AppealAdapter extends BaseQuickAdapter<Appeal, BaseViewHolder> {

    /**
     * Passes the row layout to BaseQuickAdapter, which inflates it for each item.
     */
    public AppealAdapter() {
        super(R.layout.item_appeal);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Appeal item) {
        // The status label and row root are fetched up front because the state switch below sets
        // their backgrounds directly.
        TextView tvState;
        ConstraintLayout root;
        tvState = helper.getView(R.id.tv_status);
        root = helper.getView(R.id.root);
        // setGone takes a visibility flag: in BaseViewHolder, true makes the view VISIBLE and
        // false makes it GONE. So rejection rows appear only for state 4, cancel rows only for 3,
        // registration rows for 2 or 5, and finish rows only for 5. The accept title follows
        // whether the accept time is non-empty, so getAccept_time must not return null. The order
        // count gets a unit suffix, e.g. 3 becomes "3个".
        helper.setText(R.id.tv_user_name, item.getOwner_name())
                .setText(R.id.tv_appealUser, item.getAppealUser())
                .setText(R.id.tv_order_count, item.getOrder_count() + "个")
                .setText(R.id.tv_appeal_reason, item.getAppeal_reason())
                .setText(R.id.tv_create_time, item.getCreate_time())
                .setText(R.id.tv_cancel_time, item.getCancel_time())
                .setText(R.id.tv_reject_time, item.getReject_time())
                .setText(R.id.tv_accept_time, item.getAccept_time())
                .setText(R.id.tv_register_time, item.getRegister_time())
                .setText(R.id.tv_finish_time, item.getFinish_time())
                .setText(R.id.tv_reject_reason, item.getReject_reason())
                .setGone(R.id.tv_reject_title, item.getAppeal_state() == 4)
                .setGone(R.id.tv_reject_reason, item.getAppeal_state() == 4)
                .setGone(R.id.tv_reject_time_title, item.getAppeal_state() == 4)
                .setGone(R.id.tv_reject_time, item.getAppeal_state() == 4)
                .setGone(R.id.tv_cancel_title, item.getAppeal_state() == 3)
                .setGone(R.id.tv_cancel_time, item.getAppeal_state() == 3)
                .setGone(R.id.tv_accept_title, !item.getAccept_time().isEmpty())
                .setGone(R.id.tv_registration_title, item.getAppeal_state() == 2 || item.getAppeal_state() == 5)
                .setGone(R.id.tv_register_time, item.getAppeal_state() == 2 || item.getAppeal_state() == 5)
                .setGone(R.id.tv_finish_title, item.getAppeal_state() == 5)
                .setGone(R.id.tv_finish_time, item.getAppeal_state() == 5)
                .setText(R.id.tv_status, item.getStateDesc())
                .addOnClickListener(R.id.tv_order_list);
        // States 0 to 5 each pick a matching pair of drawables for the row and its status label. A
        // state outside that range matches no case, so both views keep whatever background the
        // recycled row last had.
        switch (item.getAppeal_state()) {
            case 0:
                root.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_wating_accept));
                tvState.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_waiting_accept_state));
                break;
            case 1:
                root.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_accepted));
                tvState.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_accepted_state));
                break;
            case 2:
                //已登记
                root.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_registered));
                tvState.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_registered_state));
                break;
            case 3:
                //已撤销
                root.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_canceled));
                tvState.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_canceled_state));
                break;
            case 4:
                //已驳回
                root.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_reject));
                tvState.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_reject_state));
                break;
            case 5:
                root.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_get_proof));
                tvState.setBackground(root.getContext().getResources().getDrawable(R.drawable.bg_proofed_state));
                break;
        }
    }

}
