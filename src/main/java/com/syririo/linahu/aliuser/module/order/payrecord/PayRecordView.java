/*
 * Drives the payment-record screen for one order. It reads the order from the launching intent,
 * asks the presenter for its installments, and shows the totals and one row per installment.
 * Tapping a row's pay button opens the pay dialog for that installment, which routes to Alipay,
 * WeChat Pay, balance with a password, or the payment-steps screen. A successful balance payment,
 * or an EventBus message, reloads the list and opens the success screen. The subscriptions and the
 * EventBus registration last from onViewsBound to onDestroy.
 */
package com.syririo.linahu.aliuser.module.order.payrecord;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.PayRecord;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.bean.other.OrderInfo;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.paymentsteps.PaymentStepsActivity;
import com.syririo.linahu.aliuser.module.pay.PaySuccessActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayRecordView extends ActivityPresenter implements PayRecordContractView {

    PayRecordPresenter presenter;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_unpaid)
    TextView tvUnPaid;
    @BindView(R.id.tv_invoice_fee)
    TextView tvInvoiceFee;
    @BindView(R.id.rcv_pay_record)
    RecyclerView rcvPayRecord;
    PayRecordAdapter adapter;

    /**
     * Taken from the launching intent. Its id keys every load, and it is passed on to the success
     * and payment-steps screens carrying the last chosen installment amount.
     */
    OrderTotal orderTotal;
    /*
    用于订单支付
     */
    OrderPayDialog orderPayDialog;
    /**
     * Created each time balance payment is chosen; clearPassword and onPaySuccess use the latest
     * one.
     */
    InputPasswordDialog inputPasswordDialog;
    CompositeDisposable disposables;
    /**
     * Both are overwritten on every pay tap and describe the installment being paid.
     */
    int stagesId;
    double stageMoney = 0;
    /**
     * The latest loaded record, needed for the first installment's fees. It is set before any list
     * rows exist, so a pay tap always finds it.
     */
    PayRecord payRecord;



    public PayRecordView(Activity context, PayRecordPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Must exist before the first load, because the presenter adds its subscription to it
        // straight away.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        orderTotal = IntentHelper.from(getContext()).get(OrderTotal.class);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("付款记录");
        toolBar.setBackListener(v -> getContext().finish());

        adapter = new PayRecordAdapter();
        rcvPayRecord.setAdapter(adapter);
        presenter.loadPayRecords(true, orderTotal.getId());

        bindListeners();

    }

    @Override
    public PayRecordContractView getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        disposables.dispose();
        // Pairs with the registration in onViewsBound, so the subscriber stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    public void bindListeners() {
        multiple_status_view.setOnRetryClickListener(v -> {
            presenter.loadPayRecords(true, orderTotal.getId());
        });
        /*
        刷新加载
         */
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads without the full-screen loader; the presenter ends the refresh on both
                // success and error.
                presenter.loadPayRecords(false, orderTotal.getId());
            }
        });

        /*
        点击付款按钮
         */
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            stagesId = this.adapter.getItem(position).getId();
            orderPayDialog = new OrderPayDialog(getContext());
            // The down-payment section is shown only for the first row.
            orderPayDialog.setDownPaymentVisible(position == 0);
            //对应账期的金额
            stageMoney = this.adapter.getItem(position).getMoney();
            //首期需要算上快递费和发票税金
            if (position == 0)
                stageMoney = stageMoney + payRecord.getTax_amount() + payRecord.getExpress_fee();
            // Overwrites the order's per-stage total, so screens opened from here get the amount
            // being paid.
            orderTotal.setTotal_amount_by_stages(stageMoney);
            orderPayDialog.setAmount(stageMoney);
            orderPayDialog.setExpireTime(orderTotal.getCreate_time());
            //非首期隐藏定时器
            if (position != 0)
                orderPayDialog.setTimerVisible(false);
            JsonObject param = new JsonObject();
            // One parameter object is shared by every attempt from this dialog. Each attempt adds
            // addressInfo again, which replaces the earlier value under the same key.
            param.addProperty("originalId", orderTotal.getId());
            param.addProperty("stages_id", stagesId);
            orderPayDialog.setPayListener((payType, address) -> {
                param.add("addressInfo", address);
                // Pay types: 1 is Alipay, 2 is WeChat Pay, 0 is balance after a password, and 3
                // opens the payment-steps screen with an OrderInfo of type 0. Any other value does
                // nothing.
                if (payType == 1) {
                    presenter.payWithAlipay(param);
                } else if (payType == 2) {
                    presenter.payWithWeChat(param);
                } else if (payType == 0) {
                    orderPayDialog.dismiss();
                    inputPasswordDialog = new InputPasswordDialog(getContext());
                    inputPasswordDialog.setOnPasswordInputListener(password -> {
                        // payWithPassword also adds payPassword to the shared param, so a retry
                        // after a wrong password replaces it.
                        payWithPassword(password, param);
                    });
                    inputPasswordDialog.show();
                } else if (payType == 3) {
                    orderPayDialog.dismiss();
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setOrderTotal(orderTotal);
                    orderInfo.setType(0);
                    IntentHelper helper = IntentHelper.from(getContext());
                    helper.put(orderInfo);
                    helper.setTargetActivity(PaymentStepsActivity.class);
                    helper.start();
                }
            });
            orderPayDialog.show();

        });
    }


    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void showEmpty() {
        // The empty case is shown with the no-network layout.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog opened by showProgress, not the full-screen loader.
        getContext().dismissLoadingDialog();
    }

    @Override
    public void showProgress() {
        getContext().showLoadingDialog();
    }

    @Override
    public void finishRefresh() {
        refresh_layout.finishRefresh();
    }

    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void clearPassword() {
        // Called only after a failed balance payment, which starts from the password dialog, so
        // inputPasswordDialog is set.
        inputPasswordDialog.clearPassword();
    }

    @Override
    public void onPaySuccess() {
        inputPasswordDialog.dismiss();
        // Reloads quietly so the list reflects the payment just made.
        presenter.loadPayRecords(false, orderTotal.getId());
        IntentHelper helper = IntentHelper.from(getContext());
        helper.put(orderTotal);
        helper.setTargetActivity(PaySuccessActivity.class);
        helper.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only this message is handled. It triggers the same reload and success screen as a
        // balance payment, without touching the password dialog.
        if (event.getMessage().equals("orderPaySuccessWithPayRecord")) {
            presenter.loadPayRecords(false, orderTotal.getId());
            IntentHelper helper = IntentHelper.from(getContext());
            helper.put(orderTotal);
            helper.setTargetActivity(PaySuccessActivity.class);
            helper.start();
        }
    }


    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void showPayRecord(PayRecord payRecord) {
        this.payRecord = payRecord;
        // The total adds the tax and the express fee to the base amount. For example, 1000 + 60 +
        // 10 shows ¥1070.00. Paid and unpaid amounts are shown as received.
        tvTotalAmount.setText("¥" + AppUtils.formatTwoDecimals(payRecord.getTotal_money() + payRecord.getTax_amount() + payRecord.getExpress_fee()));
        tvPaid.setText("¥" + AppUtils.formatTwoDecimals(payRecord.getPay_money()));
        tvUnPaid.setText("¥" + AppUtils.formatTwoDecimals(payRecord.getSurplus_money()));
        // Only the first installment in state 0 or 2 gets a pay button. For example, states 1, 0,
        // 2 flag only the second row.
        for (PayRecord.ListBean listBean : payRecord.getList()) {
            if (listBean.getState() == 0 || listBean.getState() == 2) {
                listBean.setShowPay(true);
                break;
            }
        }
        //这些订单状态下不能再付款
        if (payRecord.getOrder_code() == 3
                || payRecord.getOrder_code() == 8
                || payRecord.getOrder_code() == 9
                || payRecord.getOrder_code() == 11
                || payRecord.getOrder_code() == 12
                || payRecord.getOrder_code() == 13
                || payRecord.getOrder_code() == 14)
            adapter.setShowPayButton(false);
        // The record must reach the adapter before replaceData, because binding a row reads its
        // fees.
        adapter.setPayRecord(payRecord);
        adapter.replaceData(payRecord.getList());
        // The invoice flag comes from the intent's order, not from the loaded record. A value of 1
        // shows the fee line in the header and on the first row.
        adapter.setInvoiceStatus(orderTotal.getIs_invoice());
        tvInvoiceFee.setVisibility(orderTotal.getIs_invoice() == 1 ? View.VISIBLE : View.GONE);
        tvInvoiceFee.setText("（含发票税金：￥" + AppUtils.formatTwoDecimals(payRecord.getTax_amount()) + "，发票快递费：￥" + AppUtils.formatTwoDecimals(payRecord.getExpress_fee()) + "）");

    }


    public void payWithPassword(String password, JsonObject param) {
        try {
            // The password is hashed with MD5 and then encrypted before it is added. Any exception
            // shows a failure toast and sends nothing.
            String md5 = Md5Utils.md5(password);
            String encrypted = AppUtils.encryptPassword(md5, getContext());
            param.addProperty("payPassword", encrypted);
            presenter.payWithBalance(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void launchAlipay(String orderInfo) {
        orderPayDialog.dismiss();
        new AliPayTask(2, getContext(), orderInfo).start();
    }

    @Override
    public void launchWeChatPay(WeChatPay weChatPay) {
        weChatPay.setType(2);
        orderPayDialog.dismiss();
        WeChatPayHelper.pay(getContext(), weChatPay);
    }

    @Override
    public void addDisposable(Disposable d) {
        // Collected so that onDestroy can dispose every pending request at once.
        disposables.add(d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_record;
    }
}
