/*
 * Renders the invoice confirmation screen and drives payment. onViewsBound reads the invoice id
 * and order ids from the launching intent, loads the bill detail through the presenter, and wires
 * the listeners. showBillDetail fills the fields and stores payAmount, the unpaid tax plus express
 * fee, which decides whether the pay button opens a channel chooser or confirms for free. Alipay,
 * WeChat and balance (password) payments share one JsonObject body built on click. Success
 * finishes the screen and posts an "invoicePaySuccess" EventBus message. Every request
 * subscription is collected in compositeDisposable and dropped in onStart2.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmbill;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.orderbill.order.OrderListActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ConfirmBillView extends ActivityPresenter implements ConfirmBillContract {


    private ConfirmBillPresenter presenter;

    /**
     * Created in onViewsBound before the first load, because loadBillDetail calls addDisposable
     * straight away. After onStart2 disposes it, RxJava disposes any later add at once.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Both values come from the intent JsonObject and are reused for every reload, the order list
     * link and the pay body.
     */
    JsonArray orderIds;
    long invoiceId;

    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_bill_head)
    TextView tvBillHead;
    @BindView(R.id.tv_tax_number)
    TextView tvTaxNumber;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_bill_content)
    TextView tvBillContent;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_contract)
    TextView tvCompanyContract;
    @BindView(R.id.tv_no_tax_amount)
    TextView tvNoTaxAmount;
    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_tax_include)
    TextView tvTaxInclude;
    @BindView(R.id.tv_express_fee)
    TextView tvExpressFee;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.cl_order_info)
    ConstraintLayout clOrderInfo;
    @BindView(R.id.btn_pay)
    Button btnPay;
    InputPasswordDialog inputPasswordDialog;
    OrderPayDialog orderPayDialog;
    /**
     * Unpaid tax plus express fee from the last loaded detail; stays 0 until showBillDetail runs,
     * so an early click takes the free path.
     */
    double payAmount;
    @BindView(R.id.tv_pay_money_pre)
    TextView tvPayMoneyPre;


    /**
     * Holds the same ids as orderIds, parsed into Longs in onViewsBound.
     */
    List<Long> orderIdList = new ArrayList<>();

    public ConfirmBillView(Activity context, ConfirmBillPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_bill;
    }


    @Override
    public void showContent() {
        multiple_status_view.showContent();
    }

    @Override
    public void showError() {
        // Status mapping is crossed on purpose: showError shows the no-network layout and
        // showEmpty shows the error layout, matching the presenter's 1002 test.
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void showEmpty() {
        multiple_status_view.showError();
    }

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Registered here and unregistered in onStart2, so onEvent only fires between the two.
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("确认开票");
        toolBar.setBackListener(view -> getContext().finish());
        compositeDisposable = new CompositeDisposable();
        IntentHelper intentHelper = IntentHelper.from(getContext());
        // The intent must carry a JsonObject with "orderIds" (an array) and "invoiceId" (a
        // number); a missing key fails here.
        JsonObject object = intentHelper.get(JsonObject.class);
        orderIds = object.get("orderIds").getAsJsonArray();
        invoiceId = object.get("invoiceId").getAsLong();
        // With three order ids the label reads "一张发票含3个订单".
        tvOrderInfo.setText("一张发票含" + orderIds.size() + "个订单");
        Gson gson = new Gson();
        // Gson turns the JSON array text, such as "[11,12]", into a List<Long>.
        orderIdList = gson.fromJson(orderIds.toString(), new TypeToken<List<Long>>() {
        }.getType());
        // The first load uses the full-screen loading state; listeners are bound after it starts.
        presenter.loadBillDetail(true, invoiceId, orderIds);
        bindListeners();


    }

    /**
     * Returns this instance typed as the contract, which getView exposes as the BaseView.
     */
    public ConfirmBillContract getContractSelf() {
        ConfirmBillContract contract = this;
        return contract;
    }

    @Override
    public BaseView getView() {
        return getContractSelf();
    }


    @Override
    public void onStart2() {
        super.onStart2();
        // Cancels every request still running and stops event delivery; compositeDisposable is not
        // recreated afterwards.
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void bindListeners() {
        // Pull-to-refresh reloads without the full-screen loading state.
        refresh_layout.setOnRefreshListener(refreshLayout -> presenter.loadBillDetail(false, invoiceId, orderIds));

        // Retry from an error or no-network screen reloads with the loading state.
        multiple_status_view.setOnRetryClickListener(view -> presenter.loadBillDetail(true, invoiceId, orderIds));

        clOrderInfo.setOnClickListener(view -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            // The order ids are passed on so OrderListActivity can list the orders in this
            // invoice.
            intentHelper.put2(orderIds);
            intentHelper.setTargetActivity(OrderListActivity.class);
            intentHelper.start();
        });


        btnPay.setOnClickListener(v -> {
            // One body is built per click and shared by all channels. addressInfo is added when a
            // channel is picked, and JsonObject.add replaces it if the user picks again.
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("orderIds", orderIds);
            jsonObject.addProperty("invoiceId", invoiceId);
            // For example, 0 unpaid tax and 0 express fee give payAmount 0, which skips the dialog
            // and calls payFree.
            if (payAmount > 0) {
                orderPayDialog = new OrderPayDialog(getContext());
                orderPayDialog.setAmount(payAmount);
                orderPayDialog.setTimerVisible(false);
                // 1: Alipay, 2: WeChat, 0: balance with pay password
                orderPayDialog.setPayListener((index, addressInfo) -> {
                    jsonObject.add("addressInfo", addressInfo);
                    if (index == 1) {
                        presenter.payWithAlipay(jsonObject);
                    } else if (index == 2) {
                        presenter.payWithWeChat(jsonObject);
                    } else if (index == 0) {
                        // Balance payment closes the chooser and asks for the pay password, which
                        // payWithPassword adds to the same body.
                        orderPayDialog.dismiss();
                        inputPasswordDialog = new InputPasswordDialog(getContext());
                        inputPasswordDialog.setOnPasswordInputListener(s -> payWithPassword(s, jsonObject));
                        inputPasswordDialog.show();
                    }
                });
                orderPayDialog.show();
            } else {
                presenter.payFree(jsonObject);
            }

        });

    }


    @Override
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void showProgress() {
        getContext().showLoadingDialog();
    }

    @Override
    public void dismissProgress() {
        getContext().dismissLoadingDialog();
    }

    @Override
    public void showBillDetail(BillDetailNew billDetail) {
        // Amounts are shown with a "¥" prefix through AppUtils.formatTwoDecimals.
        tvNoTaxAmount.setText("¥" + AppUtils.formatTwoDecimals(billDetail.getNo_tax_amount()));
        tvTax.setText("¥" + AppUtils.formatTwoDecimals(billDetail.getTax_amount()));
        if (billDetail.getTax_money_unpaid() > 0) {
            // Any unpaid tax is appended to the tax line in brackets after the tax amount.
            tvTax.setText(tvTax.getText() + "(未付税金：¥" + AppUtils.formatTwoDecimals(billDetail.getTax_money_unpaid()) + ")");
        }
        tvTaxInclude.setText("¥" + AppUtils.formatTwoDecimals(billDetail.getTax_included()));
        tvExpressFee.setText("¥" + AppUtils.formatTwoDecimals(billDetail.getExpress_fee()));
        // Type 0 shows the ordinary paper VAT invoice label; every other value shows the special
        // VAT invoice label.
        tvBillType.setText(billDetail.getType() == 0 ? "纸质增值税普通发票" : "纸质增值税专用发票");
        tvBillHead.setText(billDetail.getCo_name());
        tvTaxNumber.setText(billDetail.getUser_num());
        tvCompanyAddress.setText(billDetail.getCo_address());
        tvBankName.setText(billDetail.getBank_name());
        tvBankAccount.setText(billDetail.getBank_account());
        tvBillContent.setText(billDetail.getContent());
        tvRealName.setText(billDetail.getName());
        tvMobile.setText(billDetail.getMobile());
        tvAddress.setText(billDetail.getAddress());
        tvCompanyContract.setText(billDetail.getCo_phone());
        // For example, unpaid tax 12.5 plus express fee 10 gives payAmount 22.5. The pay button
        // uses it, and the total and its prefix label are hidden when it is 0 or less.
        payAmount = billDetail.getTax_money_unpaid() + billDetail.getExpress_fee();
        tvPayMoney.setText("¥" + AppUtils.formatTwoDecimals(payAmount));
        tvPayMoney.setVisibility(payAmount > 0 ? View.VISIBLE : View.GONE);
        tvPayMoneyPre.setVisibility(payAmount > 0 ? View.VISIBLE : View.GONE);
        btnPay.setText("确认开票");

    }

    @Override
    public void finishRefresh() {
        // Both header and footer states are closed, so whichever gesture started the load is
        // ended.
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }

    @Override
    public void payWithAlipay(String orderInfo) {
        orderPayDialog.dismiss();
        // orderPayDialog is non-null here, because this path runs only after the chooser was
        // shown. The same 6 is set on the WeChat request below.
        new AliPayTask(6, getContext(), orderInfo).pay();
    }

    @Override
    public void payWithWeChat(WeChatPay weChatPay) {
        weChatPay.setType(6);
        orderPayDialog.dismiss();
        // The chooser is dismissed before the WeChat app is opened.
        WeChatPayHelper.pay(getContext(), weChatPay);
    }

    @Override
    public void dismissPasswordInput() {
        // Clears the typed password but leaves the dialog open, so a failed balance payment can be
        // retried.
        inputPasswordDialog.clearPassword();
    }

    @Override
    public void onPaySuccess() {
        // Reached only through the balance path, where inputPasswordDialog was created.
        inputPasswordDialog.dismiss();
        getContext().finish();
        // Other registered screens listening for this message finish as well.
        EventBus.getDefault().post(new MessageEvent("invoicePaySuccess"));
    }

    @Override
    public void onInvoiceSuccess() {
        getContext().finish();
        EventBus.getDefault().post(new MessageEvent("invoicePaySuccess"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Any "invoicePaySuccess" message closes this screen, whether posted here or by another
        // subscriber.
        if (messageEvent.getMessage().equals("invoicePaySuccess")) {
            getContext().finish();
        }

    }

    public void payWithPassword(String password, JsonObject jsonObject) {
        try {
            // The password is first MD5-hashed, then passed through AppUtils.encryptPassword with
            // the context. If either step throws, no request is sent and a failure toast is shown
            // instead.
            String pwd = AppUtils.encryptPassword(Md5Utils.md5(password), getContext());
            jsonObject.addProperty("payPassword", pwd);
            presenter.payWithBalance(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }
}
