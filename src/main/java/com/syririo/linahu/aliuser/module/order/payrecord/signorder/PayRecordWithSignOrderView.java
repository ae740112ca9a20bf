/*
 * Drives the repayment-record screen for one sign order. onViewsBound reads the OrderTotal passed
 * in the intent, sets up the toolbar and list, and asks the presenter for the stages.
 * Pull-to-refresh, the retry button, payment results and an EventBus message all reload them.
 * Tapping a row's pay button builds a request for that stage and opens a payment dialog. Alipay
 * and WeChat results go to their helpers, and the success screen then waits for a message; a
 * balance payment asks for a password and opens the success screen directly. onDestroy releases
 * the subscriptions and the EventBus registration.
 */
package com.syririo.linahu.aliuser.module.order.payrecord.signorder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.PayRecordWithSignOrder;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PayRecordWithSignOrderView extends ActivityPresenter<PayRecordWithSignOrderViewContract> implements PayRecordWithSignOrderViewContract {

    private PayRecordWithSignOrderPresenter presenter;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tvUnPaid)
    TextView tvUnPaid;
    @BindView(R.id.tvPaid)
    TextView tvPaid;
    @BindView(R.id.rcvPayRecord)
    RecyclerView rcvPayRecord;
    @BindView(R.id.tvLiquidatedDamages)
    TextView tvLiquidatedDamages;

    PayRecordWithSignOrderAdapter adapter;

    /**
     * The order passed in by the caller; its id keys every load and payment request.
     */
    OrderTotal orderTotal;
    /**
     * Collects the presenter's observers so onDestroy can cancel requests still in flight.
     */
    CompositeDisposable disposables;
    /**
     * Created only when balance payment is chosen; clearPasswordInput and onBalancePaySuccess use
     * it, so they need a balance payment to be under way.
     */
    InputPasswordDialog passwordDialog;
    OrderPayDialog orderPayDialog;

    /**
     * Id of the stage whose pay button was tapped last.
     */
    long stagesId;

    /**
     * Amount from the latest payment result; the success screen opened from onEvent shows it.
     */
    double paidAmount = 0;

    public PayRecordWithSignOrderView(Activity activity, PayRecordWithSignOrderPresenter presenter) {
        super(activity);
        this.presenter = presenter;

    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Created before the first load because presenter callbacks add to it.
        disposables = new CompositeDisposable();
        // Stays registered until onDestroy, so the payment-success message can reach onEvent while
        // the screen is alive.
        EventBus.getDefault().register(this);
        // Must be read before loadPayRecord below, which needs the order id.
        orderTotal = IntentHelper.from(getContext()).get(OrderTotal.class);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("还款记录");
        toolBar.setBackListener(v -> PayRecordWithSignOrderView.this.getContext().finish());

        adapter = new PayRecordWithSignOrderAdapter();
        rcvPayRecord.setAdapter(adapter);
        // The first load shows the full-screen loading state; later reloads pass false.
        presenter.loadPayRecord(true, orderTotal.getId());
        setListeners();
    }

    @Override
    public PayRecordWithSignOrderViewContract getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void setListeners() {
        multiple_status_view.setOnRetryClickListener(v -> presenter.loadPayRecord(true, orderTotal.getId()));
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads quietly; finishRefresh stops the pull indicator when the response
                // arrives.
                presenter.loadPayRecord(false, orderTotal.getId());
            }
        });

        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // orders with code 8 or 13 cannot be repaid here
            if (orderTotal.getOrders().get(0).getOrder_code() == 8 || orderTotal.getOrders().get(0).getOrder_code() == 13) {
                ToastUtils.showShort(getContext().getString(R.string.tips_order_cannot_pay));
                return;
            }
            // The stage id comes from the tapped row, so the request pays only that stage.
            stagesId = adapter.getItem(position).getId();


            orderPayDialog = new OrderPayDialog(getContext());

            // The dialog gets the stage's money alone, while the row's total also adds the
            // penalty.
            orderPayDialog.setAmount(adapter.getItem(position).getMoney());
            orderPayDialog.setTimerVisible(false);
            orderPayDialog.setHasInterest(true);
            orderPayDialog.setReservedFlag(false);
            orderPayDialog.setOrderId(orderTotal.getId());
            orderPayDialog.setReserved(stagesId);

            // The request body holds one signOrderPays entry naming the order and the stage, plus
            // type 2, and the dialog gets the same array. Example: order 501 and stage 7 give
            // {"signOrderPays":[{"originalId":501,"stagesId":7,"hireType":0}],"type":2}.
            JsonObject params = new JsonObject();
            JsonArray signOrderPays = new JsonArray();
            JsonObject signOrderPay = new JsonObject();
            signOrderPay.addProperty("originalId", orderTotal.getId());
            signOrderPay.addProperty("stagesId", stagesId);
            signOrderPay.addProperty("hireType", 0);
            signOrderPays.add(signOrderPay);

            orderPayDialog.setOrderRequest(signOrderPays);
            params.add("signOrderPays", signOrderPays);
            params.addProperty("type", 2);

            // 1: Alipay, 2: WeChat, 0: balance with password
            orderPayDialog.setPayListener((type, addressInfo) -> {
                // addressInfo comes from the dialog and is added to the same params object, so a
                // later call replaces the earlier value.
                params.add("addressInfo", addressInfo);
                if (type == 1) {
                    presenter.payByAliPay(params);
                } else if (type == 2) {
                    presenter.payByWeChat(params);
                } else if (type == 0) {
                    // A balance payment swaps the pay dialog for a password dialog, and
                    // payWithPassword hashes and sends the typed password.
                    orderPayDialog.dismiss();
                    passwordDialog = new InputPasswordDialog(getContext());
                    passwordDialog.setOnPasswordInputListener(password ->
                            payWithPassword(password, params)
                    );
                    passwordDialog.show();
                }
            });
            orderPayDialog.show();

        });

    }

    @Override
    public void showEmpty() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void hideLoadingDialog() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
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
    public void clearPasswordInput() {
        // Needs passwordDialog to exist, which holds only after a balance payment has been
        // started.
        passwordDialog.clearPassword();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Reloads the list and opens the success screen with paidAmount, the value saved by the
        // latest payment result.
        if (event.getMessage().equals("signOrderPaySuccessWithPayRecord")) {
            presenter.loadPayRecord(false, orderTotal.getId());
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.putData(paidAmount);
            intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
            intentHelper.start();
        }
    }


    @Override
    public void showError() {
        multiple_status_view.showError();
    }

    @Override
    public void renderPayRecord(PayRecordWithSignOrder order) {
        tvTotalAmount.setText("¥" + AppUtils.formatTwoDecimals(order.getTotal_money()));
        tvPaid.setText("¥" + AppUtils.formatTwoDecimals(order.getPay_money()));
        tvUnPaid.setText("¥" + AppUtils.formatTwoDecimals(order.getSurplus_money()));

        // only the first unpaid or overdue stage gets a pay button
        for (PayRecordWithSignOrder.ListBean item : order.getList()) {
            // States 0 and 2 qualify; setShowPay marks the bean itself, and the adapter reads that
            // flag in convert.
            if (item.getState() == 0 || item.getState() == 2) {
                item.setShowPay(true);
                break;
            }
        }

        // An order-wide state of 0 hides every button through the adapter switch, overriding the
        // row flag set above.
        if (order.getState() == 0) {
            adapter.setShowPay(false);
        }
        // replaceData swaps the whole list, so a reload drops the rows from the previous response.
        adapter.replaceData(order.getList());
    }

    public void payWithPassword(String password, JsonObject params) {
        try {
            // The password is MD5-hashed first, and AppUtils then encrypts the hash before it is
            // sent as payPassword.
            String encryptedPsd = Md5Utils.md5(password);
            params.addProperty("payPassword", AppUtils.encryptPassword(encryptedPsd, getContext()));
            presenter.payByBalance(params);
        } catch (Exception e) {
            // A failure while hashing or encrypting is logged and shown as a toast, and no payment
            // request is sent.
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void onAliPayResult(SingOrderAliPayResult result) {
        // Saved for the success screen that onEvent opens.
        paidAmount = result.getMoney();
        orderPayDialog.dismiss();
        new AliPayTask(12, getContext(), result.getResult()).pay();
    }

    @Override
    public void onWeChatPayResult(WeChatPay pay) {
        paidAmount = pay.getMoney();
        // Type 12 is set on the payload before WeChatPayHelper uses it, the same value that is
        // passed to AliPayTask.
        pay.setType(12);
        orderPayDialog.dismiss();
        WeChatPayHelper.pay(getContext(), pay);
    }

    @Override
    public void onBalancePaySuccess(double paid) {
        // Balance payment opens the success screen right here, after closing the password dialog
        // and reloading the list, instead of waiting for the event.
        paidAmount = paid;
        passwordDialog.dismiss();
        presenter.loadPayRecord(false, orderTotal.getId());
        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.putData(paid);
        intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
        intentHelper.start();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_record;
    }
}
