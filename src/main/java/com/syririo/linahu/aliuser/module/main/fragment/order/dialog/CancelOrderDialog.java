/*
 * Shows the cancellation fee rule for an order and collects a cancellation reason. Before showing,
 * the caller sets the order id, the userRole value and the confirm listener. Each onStart requests
 * the rule with the token and those values, and onStop disposes that request. Confirm requires a
 * checked radio button and passes that button's position among the group's children.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.bean.response.CancelTimeResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

/**
 * 取消订单弹窗：打开时按订单查询取消规则（扣款比例、金额、次数），选择取消原因后把原因序号（1 起）交给监听
 */
public class CancelOrderDialog extends Dialog {
    @BindView(R.id.tv_cancel_tips)
    TextView tvCancelTips;
    @BindView(R.id.rg_cancel_reason)
    RadioGroup rgCancelReason;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Sent as orderId; it stays 0 if setOrderId is never called.
     */
    long orderId;
    //订单状态码
    int userRole;
    /**
     * Must be set before confirm, because the click handler calls it without a null check.
     */
    OnConfirmListener confirmListener;
    /**
     * Holds the latest rule request so onStop can dispose it; it is replaced on every onStart.
     */
    BaseResourceObserver<CancelTimeResponse> observer;

    public CancelOrderDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order_reason);
        ButterKnife.bind(this);
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            int checkedId = rgCancelReason.getCheckedRadioButtonId();
            // -1 means no radio button is checked, so the dialog stays open and shows a prompt.
            if (checkedId == -1) {
                ToastUtil.showToast("请选择取消原因");
                return;
            }
            // The dialog is dismissed before the listener runs.
            dismiss();
            // Example: with the third child checked, indexOfChild returns 2 and the listener
            // receives 3. The position counts every child of the group, so a non-button child
            // placed before a button shifts the number.
            confirmListener.onConfirm(rgCancelReason.indexOfChild(rgCancelReason.findViewById(checkedId)) + 1);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the dialog is shown, so reopening it fetches fresh rule text.
        loadCancelRule();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a request still pending when the dialog stops, so its onNext no longer updates
        // the tip text.
        if (observer != null) observer.dispose();
    }

    /**
     * 查询取消规则，订单状态一并发送
     */
    public void loadCancelRule() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        // userRole is sent under the key orderCode.
        jsonObject.addProperty("orderCode", userRole);
        observer = RetrofitManager.getApiService().getCancelTime(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<CancelTimeResponse>() {
                    @Override
                    public void onNext(CancelTimeResponse response) {
                        // 扣款金额为 0 时可免费取消
                        if (response.getMoney() > 0) {
                            // The hours, percent and count values are inserted exactly as the
                            // response gives them. The money is formatted by
                            // AppUtils.formatTwoDecimals.
                            tvCancelTips.setText("距作业开始不足" + response.getHours() + "小时，取消将扣除订单金额的" + response.getPercent()
                                    + "（¥" + AppUtils.formatTwoDecimals(response.getMoney()) + "）。今日已取消" + response.getCount() + "次");
                        } else {
                            // Zero and negative money both take this free-cancel branch.
                            tvCancelTips.setText("当前可免费取消。今日已取消" + response.getCount() + "次");
                        }
                    }
                });
    }

    public interface OnConfirmListener {
        /**
         * type is the 1-based reason position. It is never 0, because confirms with nothing
         * checked return early.
         */
        void onConfirm(int type);
    }
}
