/*
 * Binds each PaymentImage record to an item_payment row. Audit state, times, amounts and refusal
 * reason are shown as text, and the audit state also sets a text colour. A grid shows up to three
 * thumbnails parsed from a comma-separated image string. Tapping a thumbnail opens all of that
 * record's images at the tapped position. Every bind creates a new ImageGridAdapter and a new
 * click listener, so a recycled row shows only the current record's images.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentimage;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.bean.other.Image;
import com.syririo.linahu.aliuser.bean.PaymentImage;
import com.syririo.linahu.aliuser.module.salecar.detail.photo.ImageGridAdapter;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PaymentImageAdapter extends BaseQuickAdapter<PaymentImage, BaseViewHolder> {


    public PaymentImageAdapter() {
        super(R.layout.item_payment);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PaymentImage item) {
        // The recalculate label uses one text for 1 and the other for any other value, and both
        // amounts get a yuan sign before the formatted money. setGone takes a visible flag here,
        // so the audit-time row shows for every state except 0 and the reason row shows only for
        // state 2.
        helper.setText(R.id.tv_audit_state, item.getAuditStateDesc())
                .setText(R.id.tv_create_time, item.getCreateTime())
                .setText(R.id.tv_reason, item.getRefuseReason())
                .setText(R.id.order_is_recalculate, item.getIsRecalculate() == 1 ? "是" : "否")
                .setText(R.id.tv_should_pay_money, "¥" + AppUtils.formatMoney(item.getPaymentMoney()))
                .setText(R.id.tv_has_paid_money, "¥" + AppUtils.formatMoney(item.getPaidMoney()))
                .setText(R.id.tv_audit_time, item.getAuditTime())
                .setGone(R.id.ll_audit_time, item.getAuditState() == 0 ? false : true)
                .setGone(R.id.ll_reason, item.getAuditState() == 2 ? true : false);

        TextView textView = helper.getView(R.id.tv_audit_state);
        // A state outside 0, 1 and 2 sets no colour, so the view keeps whatever colour it already
        // had.
        switch (item.getAuditState()) {
            case 0:
                textView.setTextColor(textView.getResources().getColor(R.color.gray3));
                break;
            case 1:
                textView.setTextColor(textView.getResources().getColor(R.color.green));
                break;
            case 2:
                textView.setTextColor(textView.getResources().getColor(R.color.red));
                break;
        }

        MyGridView gridView = helper.getView(R.id.gv_images);
        final TextView tv_image_count = helper.getView(R.id.tv_image_count);
        // The cast requires the grid's context to be an Activity, because ImageGridAdapter is
        // constructed with one.
        final ImageGridAdapter imageGridAdapter = new ImageGridAdapter((Activity) gridView.getContext());
        gridView.setAdapter(imageGridAdapter);

        // Java's split keeps a lone empty value. An empty string therefore yields one entry, and
        // the grid gets one Image with an empty path; "a,b,c,d" yields four entries.
        String[] images = item.getImages().split(",");

        // Only the first three images are shown in the grid; the count label shows the total
        List<Image> data = new ArrayList<>();
        // For example, five paths put the first three into the grid and make the count label
        // visible with 5.
        if (images.length > 3) {

            for (int i = 0; i < 3; i++) {
                data.add(new Image(images[i]));
            }
            tv_image_count.setVisibility(View.VISIBLE);
            tv_image_count.setText("共" + images.length + "张");
        } else {
            tv_image_count.setVisibility(View.GONE);
            for (int i = 0; i < images.length; i++) {
                data.add(new Image(images[i]));
            }
        }

        imageGridAdapter.setImages(data);

        // The viewer gets every path, not only the three shown. The grid's position lines up with
        // this list because the shown images are its first entries.
        final List<String> imagePaths = new ArrayList<>();
        for (String imagePath : images) {
            imagePaths.add(imagePath);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The context is cast to BaseActivity, so the list must sit inside one.
                AuthFlowUtils.showImagesFrom((BaseActivity) gridView.getContext(), position, imagePaths, "null", false);
            }
        });
    }
}
