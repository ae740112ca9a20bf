/*
 * Fills a list of driver rows for an order's detail screen, choosing per row which actions show
 * and wiring them to other screens. The owning screen pushes order-level settings in through the
 * setters; each holder keeps its adapter and reads those fields when it binds, and reads the order
 * id and source value again on click. Visibility is computed only in bindData, so changed settings
 * reach visible rows only when they are bound again.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail.adapter;

import android.annotation.SuppressLint;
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

public class DriverInfoWithOrderAdapter extends BaseRecyclerAdapter<DriverInfoWithOrder, DriverInfoWithOrderAdapter.DriverInfoWithOrderAdapterViewHolder> {
    /**
     * Compared against 12 in bindData to choose between the rating-and-complaint layout and the
     * call layout; written by setStatus.
     */
    private int role;
    /**
     * Zero lets the buttons allowed by role show; any other value hides the call, complain and
     * comment buttons in both branches. Written by setRole.
     */
    private int role2=0;
    /**
     * Order id put into the comment request and onto the bean passed to the complaint screen;
     * written by setOrderId.
     */
    private long status;
    /**
     * Copied onto the driver bean just before the complaint screen opens.
     */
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
    protected DriverInfoWithOrderAdapterViewHolder createViewHolder(ViewGroup parent) {
        return new DriverInfoWithOrderAdapterViewHolder(parent, this);
    }

    public static final class DriverInfoWithOrderAdapterViewHolder extends RecyclerItemPresenter<DriverInfoWithOrder> {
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
        DriverInfoWithOrderAdapter adapter;


        public DriverInfoWithOrderAdapterViewHolder(ViewGroup parent, DriverInfoWithOrderAdapter adapter) {
            super(parent);
            this.adapter = adapter;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(DriverInfoWithOrder driverInfoWithOrder, int position) {
            tvDriverRealName.setText(driverInfoWithOrder.getName());
            tvDriverMobile.setText(driverInfoWithOrder.getMobile());
            // Example: role 12, role2 0, complaint 0, evaluate -1 hides the call button and shows
            // the complain and comment buttons with no rating row; with evaluate 2 instead, the
            // comment button hides and the rating row shows the second label with star_two.
            if (adapter.role == 12) {
                tvCallDriver.setVisibility(View.GONE);
                tvComplain.setVisibility(driverInfoWithOrder.getComplaint() == 0 && adapter.role2==0 ? View.VISIBLE : View.GONE);
                if (driverInfoWithOrder.getEvaluate() == -1) {
                    tvComment.setVisibility(adapter.role2==0 ? View.VISIBLE : View.GONE);
                    llComment.setVisibility(View.GONE);
                } else {
                    tvComment.setVisibility(View.GONE);
                    llComment.setVisibility(View.VISIBLE);

                    // Only ratings 1 to 4 set a label and drawable; any other value changes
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
                // Outside role 12 the complain and comment buttons and the rating row are hidden
                // whatever the bean holds.
                tvCallDriver.setVisibility(adapter.role2==0 ? View.VISIBLE : View.GONE);
                tvComplain.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                llComment.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind, so a reused holder's clicks act on the bean
            // bound last.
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
                // Writes the order id and source value into the list's own bean before passing it,
                // so the item keeps them afterward.
                driverInfoWithOrder.setOrderId(adapter.status);
                driverInfoWithOrder.setFrom(adapter.from);
                IntentHelper.from(getContext())
                        .put2(driverInfoWithOrder)
                        .setTargetActivity(ComplainActivity.class)
                        .start();

            });

            tvCallDriver.setOnClickListener(v -> {
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(getContext());
                callPhoneDialog.setPhoneNumber(driverInfoWithOrder.getMobile());
                callPhoneDialog.show();
            });

            // Shown exactly when tvComplain's complaint test fails, in either role branch, so the
            // complaint row and the complain button never appear together.
            llComplain.setVisibility(driverInfoWithOrder.getComplaint() == 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_driver_info_with_order;
        }

    }
}
