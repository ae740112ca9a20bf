/*
 * Binds each RedPacket to one list row. It formats the order details, shows money to two decimals,
 * maps the rent type and red packet source to text, and chooses which of the status text, checkbox
 * and unavailable icon appear. An editMode flag set from outside makes the checkbox show on every
 * row. A change to the flag appears only after the caller refreshes the adapter, because convert
 * reads it per row.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.adapter;

import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.RedPacket;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacket, BaseViewHolder> {

    private boolean editMode = false;

    public RedPacketAdapter() {
        super(R.layout.item_un_receive_red_packet);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }



    /**
     * setGone here shows the view when the condition is true and hides it otherwise.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedPacket item) {
        // The amount shows org_amount when red_packet_state is 0 and amount otherwise. The source
        // shows wallet balance when receive_way is 1, else the forwarding user's name and mobile.
        // Status text appears only for can_receive 0 with red_packet_state 1. The checkbox appears
        // for state 0 with red_packet_state 1, or on every row in edit mode.
        helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrder_number())
                .setText(R.id.tv_vehicle_type, AuthFlowUtils.getVehicleTypeName(item.getVehicle_type_id()))
                .setText(R.id.tv_lisence_no, item.getLicense_plate())
                .setText(R.id.tv_type, item.getHire_type() == 0 ? "日租" : "月租")
                .setText(R.id.tv_tons, item.getOrder_tonnage())
                .setText(R.id.tv_order_address, item.getWork_address())
                .setText(R.id.tv_start_work_time, item.getWorkTime())
                .setText(R.id.tv_receive_time, item.getReceive_time())
                .setText(R.id.tv_order_money, "¥" + AppUtils.formatTwoDecimals(item.getOrder_money()))
                .setText(R.id.tv_red_packet_amount, "¥" + AppUtils.formatTwoDecimals(item.getRed_packet_state() == 0 ? item.getOrg_amount() : item.getAmount()))
                .setText(R.id.tv_red_packet_origin, item.getReceive_way() == 1 ? "存入钱包余额" : "转发-" + item.getTrans_user_name() + "(" + item.getTrans_user_mobile() + ")")
                .setText(R.id.tv_order_status, item.getOrder_state() == 0 ? "订单未结束暂无法领取" : "签单订单未还款暂无法领取")
                .setGone(R.id.tv_order_status, item.getCan_receive() == 0 && item.getRed_packet_state() == 1)
                .setGone(R.id.check_box, (item.getState() == 0 && item.getRed_packet_state()==1) || editMode)
                .setGone(R.id.iv_unable, item.getState() == 1)
                .setChecked(R.id.check_box, item.isCheck())
        ;

            // The background is replaced only for state 0 with red_packet_state 1, picking the
            // no-edit drawable when can_receive is 0. Other rows leave the checkbox background
            // unchanged.
            CheckBox checkBox = helper.getView(R.id.check_box);
            if (item.getState() == 0 && item.getRed_packet_state() == 1) {
                if(item.getCan_receive() == 0){
                    checkBox.setBackground(checkBox.getContext().getResources().getDrawable(R.drawable.ic_red_packet_no_edit));
                }else {
                    checkBox.setBackground(checkBox.getContext().getResources().getDrawable(R.drawable.ic_red_packet_edit));
                }
             }
    }
}
