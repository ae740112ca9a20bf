/*
 * Shows the steps for paying by bank transfer: the amount and trade number come from the launching
 * intent, and the receiving company, bank and account come from an API call. Two actions follow:
 * copy all payment details to the clipboard, or go on to the upload-payment-image screen for the
 * same payment record. The screen listens on EventBus and closes itself when the upload reports
 * success. Pending requests are held in a CompositeDisposable that is disposed with the activity.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentstep;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.BankCardInfo;
import com.syririo.linahu.aliuser.bean.PublicPaymentResult;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.sighorder.uploadpaymentImage.UploadPaymentImageActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicPaymentStepsActivity extends BaseActivitySimple {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_trade_number)
    TextView tvTradeNumber;
    @BindView(R.id.tv_checkout_company)
    TextView tvCompanyName;
    @BindView(R.id.tv_checkout_bank)
    TextView tvBank;
    @BindView(R.id.tv_checkout_account)
    TextView tvAccount;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Created in initView before loadBankCard, which adds its observer here.
     */
    CompositeDisposable disposable;
    /**
     * Null until the bank card request succeeds; the copy action reads it.
     */
    BankCardInfo bankCardInfo;
    /**
     * money holds the payment amount as text; it is parsed back to a double each time it is
     * formatted.
     */
    private String money,payNo;
    /**
     * Intent payload carrying the money, trade number and payment record id.
     */
    PublicPaymentResult paymentResult;

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("付款步骤说明");
        toolBar.setBackListener(v -> finish());

        disposable = new CompositeDisposable();

        paymentResult= IntentHelper.from(this).get(PublicPaymentResult.class);
        money=paymentResult.getMoney()+"";
        payNo=paymentResult.getPayNo();
        // Example: money 1500 becomes the string "1500.0", which is parsed and shown as ￥1500.00.
        tvAmount.setText("￥"+AppUtils.formatTwoDecimals(Double.parseDouble(money)));
        tvTradeNumber.setText(payNo);
        bindListeners();
        loadBankCard();
    }

    public void loadBankCard(){
        // The loading dialog is hidden in both onNext and onError, so it never stays up after the
        // request ends.
        showLoadingDialog();
        Observable observable = RetrofitManager.getApiService()
                .getBankCardInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<BankCardInfo> observer = new BaseResourceObserver<BankCardInfo>() {
            @Override
            public void onNext(BankCardInfo bankCardInfo) {
                // Stored for the copy action, which builds its text from the same card fields.
                PublicPaymentStepsActivity.this.bankCardInfo=bankCardInfo;
                hideLoadingDialog();
                // The copy action is made visible only here, after bankCardInfo is set, so the
                // copy text can read its fields.
                tvCopy.setVisibility(View.VISIBLE);
                tvAccount.setText(bankCardInfo.getCard_number());
                tvCompanyName.setText(bankCardInfo.getCompany_name());
                tvBank.setText(bankCardInfo.getBank_name());
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                // After hiding the dialog, error handling is delegated to the base observer.
                super.onError(e);
            }
        };
        observable.subscribeWith(observer);
        disposable.add((Disposable) observer);
    }
    public void bindListeners(){
        btnComplete.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(this);
            // Passes the payment record id so the upload screen works on the same payment.
            intentHelper.putExtra(paymentResult.getPaymentRecordId());
            intentHelper.setTargetActivity(UploadPaymentImageActivity.class);
            intentHelper.start();
        });

        tvCopy.setOnClickListener(v -> {
            // Copies trade number, amount, company, account and bank as one multi-line text block.
            AppUtils.copyToClipboard(this,"交易单号："+payNo
                    +"\n充值金额：￥"+ AppUtils.formatTwoDecimals(Double.parseDouble(money))
                    +"\n公司名称："+bankCardInfo.getCompany_name()
                    +"\n银行账号："+bankCardInfo.getCard_number()
                    +"\n开户银行："+bankCardInfo.getBank_name());
            ToastUtil.showToast("复制成功");
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so the success event can close this screen at any
        // time after creation.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_public_payment_steps);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate, so EventBus drops this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        disposable.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the upload-success message closes this screen; any other message is ignored.
        if (event.getMessage().equals("uploadPaymentImageSuccess")){
            finish();
        }
    }
}
