/*
 * Renders the repayment confirmation screen from the JSON request passed in through IntentHelper
 * and lets the user pick a payment channel. onViewsBound reads the flags, sets invoice visibility
 * and asks the presenter for the totals, which return through showPaymentInfo and are cached for
 * the pay dialog. The submit button opens OrderPayDialog. Alipay and WeChat go straight to the
 * presenter, while balance and public payment first collect a password that is hashed and
 * encrypted. Each result stores paymentMoney. Balance success reaches onEvent through EventBus to
 * open the success screen, and public payment opens its steps screen directly.
 */
package com.syririo.linahu.aliuser.module.sighorder.confirmpayment;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.alipay.AliPayTask;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.bean.ConfirmPaymentInfo;
import com.syririo.linahu.aliuser.bean.PublicPaymentResult;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.module.sighorder.paymentorderlist.PaymentOrderListActivity;
import com.syririo.linahu.aliuser.module.sighorder.paymentstep.PublicPaymentStepsActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.WeChatPayHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmPaymentView extends ActivityPresenter implements ConfirmPaymentViewContract {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.clOrderCount)
    ConstraintLayout clOrderCount;
    @BindView(R.id.tvOrderCount)
    TextView tvOrderCount;
    @BindView(R.id.tvOrderMoney)
    TextView tvOrderMoney;
    @BindView(R.id.tvLiquidatedDamages)
    TextView tvLiquidatedDamages;
    @BindView(R.id.tvTotalPayment)
    TextView tvTotalPayment;
    @BindView(R.id.tvTotalPayment2)
    TextView tvTotalPayment2;
    @BindView(R.id.tvBillType)
    TextView tvBillType;
    @BindView(R.id.tvBillHead)
    TextView tvBillHead;
    @BindView(R.id.tvTaxNumber)
    TextView tvTaxNumber;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvBankName)
    TextView tvBankName;
    @BindView(R.id.tvBankAccount)
    TextView tvBankAccount;
    @BindView(R.id.tvBillContent)
    TextView tvBillContent;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvCompanyContract)
    TextView tvCompanyContract;
    /**
     * Latest totals from showPaymentInfo. The submit handler reads them to compute the dialog
     * amount, so they must be set before a tap.
     */
    ConfirmPaymentInfo paymentInfo;
    @BindView(R.id.tvNoTaxAmount)
    TextView tvNoTaxAmount;
    @BindView(R.id.tvTax)
    TextView tvTax;
    @BindView(R.id.tvTaxInclude)
    TextView tvTaxInclude;
    @BindView(R.id.tvExpressFee)
    TextView tvExpressFee;
    /**
     * Created in onViewsBound before the first load, so addDisposable has a target. Disposed in
     * onDestroy.
     */
    private CompositeDisposable disposables;
    private ConfirmPaymentPresenter presenter;
    /**
     * Rebuilt on every submit tap. The Alipay and WeChat result handlers dismiss the current
     * instance.
     */
    OrderPayDialog payDialog;
    @BindView(R.id.GroupInvoiceAmount)
    Group GroupInvoiceAmount;
    @BindView(R.id.clInvoice)
    ConstraintLayout clInvoice;
    @BindView(R.id.tvNoInvoiceTip)
    TextView tvNoInvoiceTip;
    /**
     * Shared by the balance and public-payment paths. clearPasswordInput and both success handlers
     * act on the instance created last.
     */
    InputPasswordDialog balancePasswordDialog;
    /**
     * Request JSON from the launching screen, reused as the payment request: type, addressInfo and
     * payPassword are written into it.
     */
    private JsonObject params;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * A value of 1 shows the invoice block and amount group, and 0 shows the no-invoice tip. Any
     * other value hides all three.
     */
    private int isInvoice;
    /**
     * A value of 1 enables the public payment option in the pay dialog.
     */
    private int canPublicPayment = 0;
    public ConfirmPaymentView(Activity context, ConfirmPaymentPresenter presenter) {
        super(context);

        this.presenter = presenter;
    }


    @Override
    protected void onViewsBound() {

        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("确认还款");
        toolBar.setBackListener(v -> getContext().finish());
        // Registration and the CompositeDisposable must exist before loadConfirmInfo below,
        // because the presenter calls addDisposable as soon as it subscribes.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        params = IntentHelper.from(getContext()).get(JsonObject.class);
        // params.get returns null for a missing key, so the request must carry isInvoice,
        // canPublicPayment and originalOrderIds.
        isInvoice = params.get("isInvoice").getAsInt();
        canPublicPayment = params.get("canPublicPayment").getAsInt();
        clInvoice.setVisibility(isInvoice == 1 ? View.VISIBLE : View.GONE);
        tvNoInvoiceTip.setVisibility(isInvoice == 0 ? View.VISIBLE : View.GONE);
        GroupInvoiceAmount.setVisibility(isInvoice == 1 ? View.VISIBLE : View.GONE);
        // Shows how many original orders are being paid; three ids give "3".
        tvOrderCount.setText(params.get("originalOrderIds").getAsJsonArray().size() + "");
        presenter.loadConfirmInfo(true, params);
        bindClickListeners();
    }

    @Override
    public BaseView getView() {
        return asContractView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight, so no callback reaches this view's widgets after
        // the screen is gone.
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void bindClickListeners() {
        btnSubmit.setOnClickListener(v -> {
            payDialog = new OrderPayDialog(getContext());
            payDialog.setTimerVisible(false);
            payDialog.setHasInterest(true);
            payDialog.setReservedFlag(true);
            payDialog.setPublicPayEnabled(canPublicPayment == 1);
            // The amount excludes liquidated damages: a total of 1050.00 with damages of 50.00
            // gives 1000.00.
            payDialog.setAmount(paymentInfo.getTotalPaymentMoney()-paymentInfo.getTotalLiquidatedDamagesMoney());
            payDialog.setOrderRequest(params.getAsJsonArray("signOrderPays"));
            // Written into the shared params before any channel is chosen, so every payment
            // request carries type 2.
            params.addProperty("type", 2);
            payDialog.setPayListener((payType, deliveryAddress) -> {
                // Adding again replaces the earlier addressInfo, so a repeated attempt sends the
                // latest address.
                params.add("addressInfo", deliveryAddress);
                // Types 1 and 2 call the presenter at once with the pay dialog still open. Types 0
                // and 3 close it and ask for a password first, and differ only in which submit
                // method gets the password.
                if (payType == 1) {
                    presenter.payAliPay(params);
                } else if (payType == 2) {
                    presenter.payWeChat(params);
                } else if (payType == 0) {
                    payDialog.dismiss();
                    balancePasswordDialog = new InputPasswordDialog(getContext());
                    balancePasswordDialog.setOnPasswordInputListener(password -> submitBalancePayment(password, params));
                    balancePasswordDialog.show();
                } else if (payType == 3) {
                    payDialog.dismiss();
                    balancePasswordDialog = new InputPasswordDialog(getContext());
                    balancePasswordDialog.setOnPasswordInputListener(password -> submitPublicPayment(password, params));
                    balancePasswordDialog.show();
                }
            });
            payDialog.show();
        });
        // Opens the order list for the same original orders, with from, recordId and
        // isAdvanceInvoice fixed at 2, 0 and 0.
        clOrderCount.setOnClickListener(v -> {
            JsonObject request = new JsonObject();
            request.add("originalOrderIds", params.getAsJsonArray("originalOrderIds"));
            request.addProperty("isInvoice", isInvoice);
            request.addProperty("from", 2);
            request.addProperty("recordId", 0);
            request.addProperty("isAdvanceInvoice", 0);
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.putData(request);
            intentHelper.setTargetActivity(PaymentOrderListActivity.class);
            intentHelper.start();
        });
    }

    @Override
    public void showLoadingDialog() {
        getContext().showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void clearPasswordInput() {
        // Reached only from the balance and public-payment error paths, which run after
        // balancePasswordDialog was created.
        balancePasswordDialog.clearPassword();
    }

    /**
     * Amount of the latest payment, taken from each channel's result and forwarded to the success
     * screen by onEvent.
     */
    private double paymentMoney;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only this message is handled. onSignOrderPaySuccess posts it while this view is still
        // registered, since finish does not run onDestroy immediately.
        if (event.getMessage().equals("signOrderPaySuccessWithBillAccount")) {
            getContext().finish();
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.putData(paymentMoney);
            intentHelper.setTargetActivity(SignOrderPaySuccessActivity.class);
            intentHelper.start();
        }
    }

    @Override
    public void showLoading() {
        // Reveals the content layout. The presenter calls this once the totals arrive.
        multiple_status_view.showContent();
    }

    @Override
    public void showError() {
        // Shown for API error code 1002.
        multiple_status_view.showNoNetwork();
    }

    public void submitBalancePayment(String password, JsonObject request) {
        try {
            // The password is MD5-hashed, then passed through AppUtils.encryptPassword. Any
            // exception from either step shows a toast, and no request is sent.
            String newPassword = AppUtils.encryptPassword(Md5Utils.md5(password), getContext());
            // Overwrites the payPassword left by any earlier attempt on the shared params.
            request.addProperty("payPassword", newPassword);
            presenter.payByBalance(request);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    public void submitPublicPayment(String password, JsonObject request) {
        try {
            // Same hashing and error handling as submitBalancePayment, but the request goes to the
            // public-payment endpoint.
            String newPassword = AppUtils.encryptPassword(Md5Utils.md5(password), getContext());
            request.addProperty("payPassword", newPassword);
            presenter.payPublicPayment(request);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    @Override
    public void showEmpty() {
        // Shown for any load error other than code 1002.
        multiple_status_view.showError();
    }

    @Override
    public void onAliPayResult(SingOrderAliPayResult result) {
        // The amount is kept so onEvent can forward it if the success event later arrives.
        paymentMoney = result.getMoney();
        payDialog.dismiss();
        // Passes 13 and the server's result payload to AliPayTask, which starts the payment.
        AliPayTask task = new AliPayTask(13, getContext(), result.getResult());
        task.pay();
    }

    @Override
    public void onWeChatPayResult(WeChatPay pay) {
        paymentMoney = pay.getMoney();
        // Sets type 13 on the payload before WeChatPayHelper starts the payment.
        pay.setType(13);
        payDialog.dismiss();
        WeChatPayHelper.startPay(getContext(), pay);
    }

    @Override
    public void onSignOrderPaySuccess(double money) {
        paymentMoney = money;
        balancePasswordDialog.dismiss();
        getContext().finish();
        // Finish is requested before posting. onEvent in this same view then opens the success
        // screen with the amount just stored.
        EventBus.getDefault().post(new MessageEvent("signOrderPaySuccessWithBillAccount"));
    }

    @Override
    public void onPublicPaymentResult(PublicPaymentResult result) {//公账支付
        paymentMoney = result.getMoney();
        balancePasswordDialog.dismiss();
        getContext().finish();
        // Unlike the balance path, this message is not handled by onEvent, and the steps screen is
        // opened here with the full result.
        EventBus.getDefault().post(new MessageEvent("signOrderPaySuccessWithBillAccountWithPublicPayment"));
        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.putData(result);
        intentHelper.setTargetActivity(PublicPaymentStepsActivity.class);
        intentHelper.start();
    }

    @Override
    public void showPaymentInfo(ConfirmPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
        // Both total fields show the full payment including liquidated damages, while the pay
        // dialog amount leaves them out.
        tvOrderMoney.setText("¥" + AppUtils.formatTwoDecimals(paymentInfo.getTotalOrderMoney()));
        tvLiquidatedDamages.setText("¥" + AppUtils.formatTwoDecimals(paymentInfo.getTotalLiquidatedDamagesMoney()));
        tvTotalPayment2.setText("¥" + AppUtils.formatTwoDecimals(paymentInfo.getTotalPaymentMoney()));
        tvTotalPayment.setText("¥" + AppUtils.formatTwoDecimals(paymentInfo.getTotalPaymentMoney()));
        // Invoice details are filled only when isInvoice is 1, matching the visibility set in
        // onViewsBound.
        if (isInvoice == 1) {
            BillDetailNew billDetailNew = paymentInfo.getInvoiceInfo();
            tvNoTaxAmount.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getNo_tax_amount()));
            tvTax.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getTax_amount()));
            // A positive unpaid tax is appended in brackets after the formatted tax amount on the
            // same line.
            if (billDetailNew.getTax_money_unpaid() > 0.00) {
                tvTax.setText(tvTax.getText().toString() + "(" + "未付税金：¥" + AppUtils.formatTwoDecimals(billDetailNew.getTax_money_unpaid()) + ")");
            }
            tvTaxInclude.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getTax_included()));
            tvExpressFee.setText("¥" + AppUtils.formatTwoDecimals(billDetailNew.getExpress_fee()));
            // Type 0 gets the first label, and any other type gets the second.
            tvBillType.setText(billDetailNew.getType()==0?"纸质增值税普通发票":"纸质增值税专用发票");
            tvBillHead.setText(billDetailNew.getCo_name());
            tvTaxNumber.setText(billDetailNew.getUser_num());
            tvCompanyAddress.setText(billDetailNew.getCo_address());
            tvBankName.setText(billDetailNew.getBank_name());
            tvBankAccount.setText(billDetailNew.getBank_account());
            tvBillContent.setText(billDetailNew.getContent());
            tvRealName.setText(billDetailNew.getName());
            tvMobile.setText(billDetailNew.getMobile());
            tvAddress.setText(billDetailNew.getAddress());
            tvCompanyContract.setText(billDetailNew.getCo_phone());

        }
    }

    /**
     * Returns this same object, which getView hands to the base class as the contract.
     */
    public ConfirmPaymentViewContract asContractView() {
        return this;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void showContent() {
        // Shows the loading layout. loadConfirmInfo calls this when refresh is true.
        multiple_status_view.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_payment;
    }
}
