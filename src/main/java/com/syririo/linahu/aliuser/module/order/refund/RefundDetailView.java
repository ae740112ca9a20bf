/*
 * Shows one refund's amounts, reason, account and status, using a MultipleStatusView to switch
 * between loading, content, error and no-network layouts. The refund id comes from the intent in
 * onViewsBound, which starts the load at once and reuses the id for retry and for the
 * consultation-history screen. The presenter calls back into the show methods, and disposables
 * holds its requests until onDestroy.
 */
package com.syririo.linahu.aliuser.module.order.refund;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.RefundDetail;
import com.syririo.linahu.aliuser.module.customerservice.MyCustomerServiceActivity;
import com.syririo.linahu.aliuser.module.order.consultative.ConsultativeHistoryActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RefundDetailView extends ActivityPresenter implements RefundDetailContractView {
    CompositeDisposable disposables;

    @BindView(R.id.tv_refundAmount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_refundDesc)
    TextView tvRefundDesc;
    @BindView(R.id.tv_refundReason)
    TextView tvRefundReason;
    @BindView(R.id.tv_applyTime)
    TextView tvApplyTime;
    @BindView(R.id.tv_refundAccount)
    TextView tvRefundAccount;
    @BindView(R.id.tv_refundStatus)
    TextView tvRefundStatus;
    @BindView(R.id.tv_consultativeHistory)
    TextView tvConsultativeHistory;
    @BindView(R.id.ll_callServicer)
    LinearLayout llCallServicer;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;

    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_deductedAmount)
    TextView tvDeductedAmount;
    @BindView(R.id.tv_refundAmount2)
    TextView tvRefundAmount2;

    RefundDetailPresenter presenter;
    /**
     * Kept for the retry button and the history screen.
     */
    long refundId;

    public RefundDetailView(Activity context, RefundDetailPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Must be created before the load below, since the presenter registers its observer
        // through addDisposable during that call.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setBackListener(v -> getContext().finish());
        toolBar.setTitle("退款详情");

        IntentHelper intentHelper = IntentHelper.from(getContext());
        // The Long from the intent is unboxed into a long, so the intent must carry the id; a null
        // would throw here.
        refundId = intentHelper.get(Long.class);

        presenter.loadRefundDetail(refundId);

        // Retry reloads with the same id, and the presenter shows loading again before the
        // request.
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadRefundDetail(refundId));

        tvConsultativeHistory.setOnClickListener(view -> {
            IntentHelper intentHelper1 = IntentHelper.from(getContext());
            // The history screen receives the same refund id through a fresh IntentHelper.
            intentHelper1.put(refundId);
            intentHelper1.setTargetActivity(ConsultativeHistoryActivity.class);
            intentHelper1.start();
        });

        llCallServicer.setOnClickListener(view -> {
            IntentHelper intentHelper2 = IntentHelper.from(getContext());
            intentHelper2.setTargetActivity(MyCustomerServiceActivity.class);
            intentHelper2.start();
        });
    }

    @Override
    public BaseView getView() {
        return asRefundView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showRefundDetail(RefundDetail refunds) {
        // tvRefundAmount and tvRefundAmount2 both show getMoney; every amount is prefixed with "￥"
        // and formatted by formatTwoDecimals.
        tvRefundAmount.setText("￥" + AppUtils.formatTwoDecimals(refunds.getMoney()));
        tvApplyTime.setText(refunds.getCreate_time());
        tvRefundDesc.setText(refunds.getExplain());
        tvRefundReason.setText(refunds.getReason());
        tvRefundAccount.setText(refunds.getAccount());

        tvRefundStatus.setText(AuthFlowUtils.getRefundStatusText(refunds.getState()));
        // The history link appears only when refund_type is 0; any other type hides it with
        // View.GONE, which also removes its space.
        tvConsultativeHistory.setVisibility(refunds.getRefund_type() == 0 ? View.VISIBLE : View.GONE);

        tvDeductedAmount.setText("￥"+AppUtils.formatTwoDecimals(refunds.getDeduct_money()));
        tvTotalAmount.setText("￥"+AppUtils.formatTwoDecimals(refunds.getMoney_total()));
        tvRefundAmount2.setText("￥"+AppUtils.formatTwoDecimals(refunds.getMoney()));
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showEmpty() {
        // The empty case shows the status view's no-network layout.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    public RefundDetailContractView asRefundView() {
        return this;
    }
}
