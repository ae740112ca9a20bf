/*
 * Shows an order total's amount and number, a countdown, and the bank card details returned by the
 * server, and collects a screenshot to submit for that order. initView reads an OrderInfo from the
 * launching intent, starts the countdown and loads the card; the card fields and copy button fill
 * in only when that request succeeds. The complete button opens an upload dialog. From there a
 * picked image is compressed and PaymentImageCallback builds the parts. uploadScreenshots uploads
 * them and submitPayment sends the returned URL with the order id, then posts an EventBus message
 * and closes.
 */
package com.syririo.linahu.aliuser.module.order.paymentsteps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.BankCardInfo;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.other.OrderInfo;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.order.paymentsteps.dialog.UploadImageDialog;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ImagePickerUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.compress.ImageCompressor;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class PaymentStepsActivity extends BaseActivitySimple {

    @BindView(R.id._tv_order_amount)
    TextView tvAmount;

    @BindView(R.id._tv_remain_time)
    TextView tvRemainTime;

    @BindView(R.id._tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id._tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id._tv_bank)
    TextView tvBank;

    @BindView(R.id._tv_account)
    TextView tvAccount;

    @BindView(R.id._btn_complete)
    Button btnComplete;

    @BindView(R.id._tv_copy_info)
    TextView tvCopy;


    /**
     * Collects every request subscription this activity makes; it is created in initView and
     * disposed in onDestroy, so a request that finishes after destruction no longer runs its
     * callbacks.
     */
    CompositeDisposable disposables;

    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Remaining time that the handler counts down; it starts at 30:00 but initView replaces it
     * from the order's create time.
     */
    private int minutes = 30;
    private int seconds = 0;

    UploadImageDialog uploadDialog;

    /**
     * Copied from the OrderInfo extra; after a successful submit, 0 selects the order-detail event
     * and any other value the order-list event.
     */
    int orderType;
    OrderTotal orderTotal;

    /**
     * Holds this activity for the ImageCompressor.compress call in the dialog listener.
     */
    Context context;

    /**
     * Null until loadBankCard succeeds; the copy listener reads three of its fields.
     */
    BankCardInfo bankCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_step);
        ButterKnife.bind(this);
        // Views must be bound first, because initView writes to them immediately.
        initView();
    }

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("\u4ed8\u6b3e\u6b65\u9aa4\u8bf4\u660e");
        toolBar.setBackListener(view -> finish());
        disposables = new CompositeDisposable();

        context = this;
        // orderTotal from this extra supplies the amount, number, countdown start, copy text and
        // the originalId sent on submit.
        OrderInfo orderInfo = IntentHelper.from(PaymentStepsActivity.this).get(OrderInfo.class);
        orderTotal = orderInfo.getOrderTotal();
        orderType = orderInfo.getType();

        tvAmount.setText("\uffe5" + AppUtils.formatTwoDecimals(orderTotal.getMoney()));
        tvOrderNumber.setText(orderTotal.getOriginal_number());

        //根据下单时间计算剩余的分和秒
        List<Integer> list = AuthFlowUtils.countdownParts(orderTotal.getCreate_time());
        // countdownParts returns minutes at index 0 and seconds at index 1, which overwrite the
        // field defaults before the timer starts.
        minutes = list.get(0);
        seconds = list.get(1);
        startCountdown();


        uploadDialog = new UploadImageDialog(this);


        bindListeners();

        loadBankCard();
    }

    public void loadBankCard() {
        showLoading();
        Observable observable = RetrofitManager.getApiService()
                .getBankCardInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver baseFilter = new BaseResourceObserver<BankCardInfo>() {
            @Override
            public void onNext(BankCardInfo t) {
                // bankCard is stored before the copy button is made visible, because the copy
                // listener reads its fields.
                bankCard = t;
                hideLoading();
                tvCopy.setVisibility(View.VISIBLE);
                tvAccount.setText(t.getCard_number());
                tvCompanyName.setText(t.getCompany_name());
                tvBank.setText(t.getBank_name());
            }

            @Override
            public void onError(Throwable e) {
                // On failure the card fields are not filled and the copy button is not revealed.
                hideLoading();
                super.onError(e);
            }
        };
        observable.subscribeWith(baseFilter);
        Disposable disposable = (Disposable) baseFilter;
        disposables.add(disposable);
    }


    public void startCountdown() {
        // Cancelling any existing timer first keeps repeated calls from running two timers that
        // would each decrement the same fields.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (countdownTask != null) {
            countdownTask = null;
        }
        // This unpadded text is replaced almost at once, because the schedule below has a zero
        // delay and the first tick already decrements.
        tvRemainTime.setText("\u5269\u4f59"+minutes+"\u5206"+seconds+"\u79d2");
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                countdownHandler.sendMessage(message);
            }
        };

        //每秒发送一次消息，由 Handler 在主线程更新剩余时间
        countdownTimer = new Timer();
        // Delay 0 and period 1000 ms mean the first message goes out immediately, so for example
        // 30:00 becomes 29:59 at start and then drops one second per tick. Timer runs the task on
        // its own background thread, which is why the task only posts a message.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // With zero minutes, seconds count down to 0, and the next tick takes the timeout
            // branch; for example 0:01 shows as 00:00, and one second later the timeout text
            // appears.
            if (minutes == 0) {
                if (seconds == 0) {

                    //倒计时结束，禁止提交
                    tvRemainTime.setText("\u652f\u4ed8\u8d85\u65f6");
                    // Disabling the button blocks the upload dialog once time is up, since that
                    // dialog is shown only from this button's click listener.
                    btnComplete.setEnabled(false);
                    btnComplete.setBackground(getResources().getDrawable(R.drawable.select_button_gray));

                    // Stopping the timer here means no further ticks are posted after the timeout.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }

                    if (countdownTask != null) {
                        countdownTask = null;
                    }
                } else {
                    seconds--;
                    if (seconds >= 10) {
                        tvRemainTime.setText("\u5269\u4f590"+minutes+"\u5206"+seconds+"\u79d2");
                    }
                    else {
                        tvRemainTime.setText("\u5269\u4f590"+minutes+"\u52060"+seconds+"\u79d2");
                    }
                }
            } else {
                // Borrowing a minute: for example 5:00 becomes minutes 4 and seconds 59, and since
                // minutes are below 10 a literal 0 is prepended, giving 04 and 59.
                if (seconds == 0) {
                    seconds = 59;
                    minutes--;
                    if (minutes >= 10) {
                        tvRemainTime.setText("\u5269\u4f59"+minutes+"\u5206"+seconds+"\u79d2");
                    }
                    else {
                        tvRemainTime.setText("\u5269\u4f590"+minutes+"\u5206"+seconds+"\u79d2");
                    }
                }
                else {
                    // Each part gets a literal leading 0 only when it is below 10; for example
                    // 12:07 becomes 12 and 06.
                    seconds--;
                    if (seconds >= 10) {
                        if (minutes >= 10) {
                            tvRemainTime.setText("\u5269\u4f59"+minutes+"\u5206"+seconds+"\u79d2");
                        } else {
                            tvRemainTime.setText("\u5269\u4f590"+minutes+"\u5206"+seconds+"\u79d2");
                        }
                    }
                    else {
                        if (minutes >= 10) {
                            tvRemainTime.setText("\u5269\u4f59"+minutes+"\u52060"+seconds+"\u79d2");
                        } else {
                            tvRemainTime.setText("\u5269\u4f590"+minutes+"\u52060"+seconds+"\u79d2");
                        }
                    }
                }
            }
        }

    };


    public void bindListeners() {
        uploadDialog.setClickListener(view -> {
            if (view.getId() == R.id.iv_image) {
                // Request code 1 must match the check in onActivityResult, which receives the
                // picked path.
                ImagePickerUtil.pickImage(this,1);
            } else if (view.getId() == R.id.tv_sure) {
                // The loading indicator stays up across compression, upload and submission; only
                // the error handlers of uploadScreenshots and submitPayment, or submitPayment's
                // success, hide it.
                showLoading();
                ImageCompressor.compress(context,imageUris, new PaymentImageCallback(this));
            }
        });

        btnComplete.setOnClickListener(view -> {
            uploadDialog.show();
        });

        tvCopy.setOnClickListener(view -> {
            // Builds a five-line clipboard text from the order number, the formatted amount and
            // three card fields; it dereferences bankCard, so it relies on loadBankCard having
            // succeeded.
            String info = "\u603b\u5355\u7f16\u53f7\uff1a" + orderTotal.getOriginal_number()
                    +"\n\u4ed8\u6b3e\u91d1\u989d\uff1a" +"\uffe5"+AppUtils.formatTwoDecimals(orderTotal.getMoney())
                    +"\n\u516c\u53f8\u540d\u79f0\uff1a" + bankCard.getCompany_name()
                    +"\n\u94f6\u884c\u8d26\u53f7\uff1a"+ bankCard.getCard_number()
                    +"\n\u5f00\u6237\u94f6\u884c\uff1a"+ bankCard.getBank_name();
            AppUtils.copyToClipboard(this,info);
            ToastUtil.showToast("\u590d\u5236\u6210\u529f");
        });
    }


    /**
     * Each pick replaces the earlier image, so only the displayed one is sent to compression.
     */
    List<String> imageUris = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a cancelled pick leaves the earlier image
        // and imageUris unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            List<String> paths = Matisse.obtainPathResult(data);

            imageUris.clear();
            imageUris.add(paths.get(0));
            uploadDialog.loadImage(paths.get(0));

        }
    }

    public void uploadScreenshots(List<MultipartBody.Part> parts) {

        Observable observable = RetrofitManager.getApiService().uploadImages(SpUtil.getToken(), parts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<List<String>>() {

            @Override
            public void onNext(List<String> t) {
                JsonObject jsonObject = new JsonObject();
                // Only the first returned URL is sent, which matches the single image in
                // imageUris, together with the order total's id under originalId.
                jsonObject.addProperty("screenshot",t.get(0));
                jsonObject.addProperty("originalId",orderTotal.getId());
                submitPayment(jsonObject);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribeWith(baseResourceObserver);
        Disposable disposable = (Disposable) baseResourceObserver;

        disposables.add(disposable);
    }


    public void submitPayment(JsonObject jsonObject) {

        Observable observable = RetrofitManager.getApiService().submitPaymentScreenshot(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String t) {
                hideLoading();
                ToastUtil.showToast("\u4e0a\u4f20\u6210\u529f");
                // The message text depends on orderType: 0 selects publicPaymentWithOrderDetail
                // and anything else selects publicPaymentWithOrderList; subscribers must match
                // these strings exactly.
                if (orderType == 0) {
                    EventBus.getDefault().post(new MessageEvent("publicPaymentWithOrderDetail"));
                } else {
                    EventBus.getDefault().post(new MessageEvent("publicPaymentWithOrderList"));
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribeWith(baseResourceObserver);
        Disposable disposable = (Disposable) baseResourceObserver;

        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops callbacks of requests still in flight, including an upload or
        // submit chain.
        disposables.dispose();


        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (countdownTask != null) {
            countdownTask = null;
        }

        // Timer.cancel stops future ticks, but a message already queued in countdownHandler can
        // still be handled after this point, and it then works on these values.
        minutes = -1;
        seconds = -1;
    }
}
