package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.publicpayment;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.PublicPaymentRecord;
import com.syririo.linahu.aliuser.util.AppUtils;

/**
 * Lists public-payment records. Each row's layout is chosen by the record's state code: -1, 0, 1,
 * 2 or 3.
 */
public class BillAccountWithPublicPaymentAdapter extends BaseQuickAdapter<PublicPaymentRecord, BaseViewHolder> {
    public BillAccountWithPublicPaymentAdapter() {
        super(R.layout.item_rev_public_order);
    }

    /**
     * The remaining amount is shown as paymentMoney minus paidMoney, so 500.00 due with 200.00
     * paid shows ¥300.00. The status text, in the order info shown for states -1 and 3, reads
     * "待上传" for -1 and "已取消" for 3. The last setGone argument is the visible flag: review info shows for states
     * other than -1 and 3, and upload shows for -1 and 2.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PublicPaymentRecord item) {
        //按记录状态切换各控件的显示
        helper.setText(R.id.tv_order_number, item.getPayNo())
                .setText(R.id.tv_count, item.getOrderCount() + "")
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_public_payment_account, "¥" + AppUtils.formatTwoDecimals(item.getPaymentMoney()))
                .setText(R.id.tv_paid_account, "¥" + AppUtils.formatTwoDecimals(item.getPaidMoney()))
                .setText(R.id.tv_unpayment_account, "¥" + AppUtils.formatTwoDecimals(item.getPaymentMoney() - item.getPaidMoney()))
                .setText(R.id.tv_public_submit_time, item.getUploadTime())
                .setText(R.id.tv_desc, item.getRefuseReason())
                .setText(R.id.tv_pay_state, item.getState() == -1 ? "待上传" : "已取消")
                .setText(R.id.tv_upload_image, item.getState() == -1 ? "上传凭证" : "再次上传凭证")
                .setGone(R.id.ll_review_info, item.getState() != -1 && item.getState() != 3)
                .setGone(R.id.ll_order_info, item.getState() == -1 || item.getState() == 3)
                .setGone(R.id.tv_rejection_reason, item.getState() == 2)
                .setGone(R.id.tv_see_image, item.getState() == 0 || item.getState() == 1)
                .setGone(R.id.tv_upload_image, item.getState() == -1 || item.getState() == 2)
                .setGone(R.id.tv_delete, item.getState() == 3)
                .setGone(R.id.tv_cancel, item.getState() == -1)
                .addOnClickListener(R.id.tv_detail)
                .addOnClickListener(R.id.tv_see_image)
                .addOnClickListener(R.id.tv_upload_image)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_cancel)
                .addOnClickListener(R.id.tv_account_order);
    }
}
