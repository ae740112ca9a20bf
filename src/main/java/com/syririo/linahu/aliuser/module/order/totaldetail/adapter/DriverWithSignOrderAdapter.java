/*
 * Fills driver rows for a sign-order detail screen with the same action rules as
 * DriverInfoWithOrderAdapter, but shows the driver's mobile number appended to the name in the
 * primary colour. Order-level settings arrive through the setters and are read by each holder
 * through its adapter reference at bind time, and the order id and source value again at click
 * time. Settings must be in place before rows bind, since visibility is decided only in bindData.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseRecyclerAdapter;
import com.syririo.linahu.aliuser.base.view.RecyclerItemPresenter;
import com.syririo.linahu.aliuser.bean.DriverInfoWithOrder;
import com.syririo.linahu.aliuser.module.complain.add.ComplainActivity;
import com.syririo.linahu.aliuser.module.order.comment.CommentDriverActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.widget.CallPhoneDialog;

public class DriverWithSignOrderAdapter extends BaseRecyclerAdapter<DriverInfoWithOrder, DriverWithSignOrderAdapter.DriverWithSignOrderAdapterViewHolder> {
    /**
     * Checked against 12 to pick the rating-and-complaint layout; written by setStatus.
     */
    private int role;
    /**
     * Nonzero hides the call, complain and comment buttons in both branches; written by setRole.
     */
    private int role2 = 0;
    /**
     * Order id sent with comment and complaint requests; written by setOrderId.
     */
    private long status;
    private int from;

    public void setRole(int role2) {
        this.role2 = role2;

    }

    public void setStatus(int status) {
        this.role = status;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setOrderId(long status) {
        this.status = status;
    }

    @Override
    protected DriverWithSignOrderAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new DriverWithSignOrderAdapterViewHolder(parent, this);
    }

    public static final class DriverWithSignOrderAdapterViewHolder extends RecyclerItemPresenter<DriverInfoWithOrder> {
        @BindView(R.id.tv_driver_real_name)
        TextView tvDriverRealName;
        @BindView(R.id.tv_driver_mobile)
        TextView tvDriverMobile;
        @BindView(R.id.tv_call_driver)
        TextView tvCallDriver;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_level_desc)
        TextView tvLevelDesc;
        @BindView(R.id.tv_complain)
        TextView tvComplain;
        @BindView(R.id.ll_complain)
        LinearLayout llComplain;
        DriverWithSignOrderAdapter adapter;


        public DriverWithSignOrderAdapterViewHolder(ViewGroup parent, DriverWithSignOrderAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(DriverInfoWithOrder driverInfoWithOrder, int position) {
            // setText must come first: it replaces any text left by an earlier bind, so the append
            // below adds the number only once. Example: name "A" and mobile "123" give "A（123）"
            // with "（123）" coloured; a null mobile shows as "（null）".
            tvDriverRealName.setText(driverInfoWithOrder.getName());
            String Mobile = "（" + driverInfoWithOrder.getMobile() + "）";
            SpannableString cgiSpan = new SpannableString(Mobile);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary));
            cgiSpan.setSpan(colorSpan, 0, cgiSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDriverRealName.append(cgiSpan);
            // Example: role 12, role2 0, complaint 1, evaluate -1 hides the call and complain
            // buttons, shows the comment button and, further down, the complaint row.
            if (adapter.role == 12) {
                tvCallDriver.setVisibility(View.GONE);
                tvComplain.setVisibility(driverInfoWithOrder.getComplaint() == 0 && adapter.role2 == 0 ? View.VISIBLE : View.GONE);
                if (driverInfoWithOrder.getEvaluate() == -1) {
                    tvComment.setVisibility(adapter.role2 == 0 ? View.VISIBLE : View.GONE);
                    llComment.setVisibility(View.GONE);
                } else {
                    tvComment.setVisibility(View.GONE);
                    llComment.setVisibility(View.VISIBLE);

                    // Values 1 to 4 each pick a label and star drawable; any other rating changes
                    // neither view.
                    if (driverInfoWithOrder.getEvaluate() == 1) {
                        tvLevelDesc.setText("非常满意");
                        ivLevel.setImageResource(R.drawable.star_one);
                    } else if (driverInfoWithOrder.getEvaluate() == 2) {
                        tvLevelDesc.setText("满意");
                        ivLevel.setImageResource(R.drawable.star_two);
                    } else if (driverInfoWithOrder.getEvaluate() == 3) {
                        tvLevelDesc.setText("不满意");
                        ivLevel.setImageResource(R.drawable.star_three);
                    } else if (driverInfoWithOrder.getEvaluate() == 4) {
                        tvLevelDesc.setText("很差");
                        ivLevel.setImageResource(R.drawable.star_four);
                    }
                }
            } else {
                // In any other role only the call button can show, and only when role2 is 0.
                tvCallDriver.setVisibility(adapter.role2 == 0 ? View.VISIBLE : View.GONE);
                tvComplain.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);
            }

            // Builds the comment request from the adapter's current order id, the driver id and
            // type 1, read when clicked rather than at bind time.
            tvComment.setOnClickListener(v -> {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("orderId", adapter.status);
                jsonObject.addProperty("driverId", driverInfoWithOrder.getId());
                jsonObject.addProperty("type", 1);
                IntentHelper.from(getContext())
                        .put2(jsonObject)
                        .setTargetActivity(CommentDriverActivity.class)
                        .start();
            });

            tvComplain.setOnClickListener(v -> {
                // Sets order id and source value on the list's own bean, then passes that same
                // bean to the complaint screen.
                driverInfoWithOrder.setOrderId(adapter.status);
                driverInfoWithOrder.setFrom(adapter.from);
                IntentHelper.from(getContext())
                        .put2(driverInfoWithOrder)
                        .setTargetActivity(ComplainActivity.class)
                        .start();

            });

            // Gives the dialog the raw mobile, not the bracketed display text.
            tvCallDriver.setOnClickListener(v -> {
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
                callPhoneDialog.setPhoneNumber(driverInfoWithOrder.getMobile());
                callPhoneDialog.show();
            });

            // Depends only on complaint, so it can show outside role 12 as well, and never
            // together with the complain button.
            llComplain.setVisibility(driverInfoWithOrder.getComplaint() == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_driver_with_sign_order;
        }

    }
}
