/*
 * Shows a bottom-sheet dialog where the user picks how to pay for an order, sees the amount (with
 * any interest, penalty or coupon applied), and watches a countdown of the time left to pay.
 * Callers set it up through the setters before it is first shown, because onCreate reads those
 * fields once to decide which server request to make and which rows to show. A confirm tap runs a
 * chain of steps: balance checks, a coarse location permission request, a location fix, an IP
 * lookup, and finally PayListener.submit with the chosen method code and the collected JsonObject.
 * The countdown runs on a java.util.Timer whose task posts messages to a main-thread Handler, and
 * onStart and onStop create and tear down that timer.
 */
package com.syririo.linahu.aliuser.module.pay.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.PayWay;
import com.syririo.linahu.aliuser.bean.SignOrderInterestInfo;
import com.syririo.linahu.aliuser.module.login.SetPayPasswordActivity;
import com.syririo.linahu.aliuser.module.pay.adapter.PayWayAdapter;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.ClickUtil;
import com.syririo.linahu.aliuser.util.HtmlTextFetcher;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.widget.LoadingDialog;
import com.syririo.linahu.aliuser.widget.SelectCouponTypeDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderPayDialog extends Dialog {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.rcv_payway)
    RecyclerView rcv_payway;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.tv_down_payment)
    TextView tvDownPayment;

    @BindView(R.id.ll_timer)
    LinearLayout llTimer;

    @BindView(R.id.tv_interest_info)
    TextView tvInterestInfo;

    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;

    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;

    /**
     * Rows shown by the adapter, filled by initPayWays. Index 0 is the balance row, whose
     * description the refresh and interest callbacks rewrite with the current balance.
     */
    private List<PayWay> payWays = new ArrayList<>();
    private PayWayAdapter payWayAdapter;

    private Context context;

    private double amount;

    /**
     * Remaining time to pay. When the timer is shown, onCreate replaces these defaults from
     * expireTime. When it is hidden, 30:00 stays and the confirm button never reports a timeout.
     */
    private int remainMinutes = 30;
    private int remainSeconds = 0;
    private Timer countdownTimer;
    private TimerTask countdownTask;

    /**
     * Code of the selected method, matching the PayWay codes built in initPayWays and updated by
     * the adapter listener. It starts at 0, so the balance checks on confirm apply until another
     * row is picked.
     */
    int payWay = 0;

    private boolean downPaymentVisible;
    private String expireTime;

    private boolean timerVisible = true;

    PayListener payListener;

    /**
     * Collects location, ip and userFrom before it is handed to PayListener. The same object is
     * reused across confirm taps, and addProperty replaces any key with the same name.
     */
    JsonObject requestParams = new JsonObject();

    LoadingDialog loadingDialog;

    private boolean hasInterest;
    /**
     * Body for the order interest request, used only when hasInterest is set and useAltRequest is
     * not.
     */
    private JsonArray orderRequest;
    /**
     * Together with hasInterest, picks the prepay interest request instead of the order one, and
     * also turns off coupon loading.
     */
    private boolean useAltRequest;
    private long prepayOrderId;

    CompositeDisposable disposables;

    /**
     * Set only by a successful loadCouponInfo; showCouponDialog reads it.
     */
    private CouponInfo couponInfo;

    private LocationHelper locationHelper;

    private long orderId;

    /**
     * Becomes 1 after a coupon is applied, and from then on showCouponDialog returns at once.
     */
    private int couponUsed = 0;

    /**
     * Read by initPayWays during onCreate, so it must be set before the dialog is first shown.
     */
    private boolean publicPayEnabled = false;

    /**
     * The context must be an Activity, because the permission request casts to it. It must also be
     * a BaseActivity or else a BaseActivitySimple, because verifyPayPassword casts to one or the
     * other.
     */
    public OrderPayDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    public void setReserved(long reserved) {
    }

    public void setReservedFlag(boolean reserved) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payway);
        // Created before any request below, since every request shows it.
        loadingDialog = new LoadingDialog(context);
        // Binds the views before any of them is touched below.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomDialogAnimation);

        // These visibility and amount values come from the setters, which is why they must be
        // called before show().
        tvDownPayment.setVisibility(downPaymentVisible ? View.VISIBLE : View.GONE);
        tvTotalAmount.setText("￥" + AppUtils.formatTwoDecimals(amount));
        llTimer.setVisibility(timerVisible ? View.VISIBLE : View.GONE);

        if (timerVisible) {
            // countdownParts turns expireTime into a list with minutes at index 0 and seconds at
            // index 1.
            List<Integer> timerArray = AuthFlowUtils.countdownParts(expireTime);
            remainMinutes = timerArray.get(0);
            remainSeconds = timerArray.get(1);

            startCountdown();
        }

        tvInterestInfo.setVisibility(hasInterest ? View.VISIBLE : View.GONE);

        // The adapter must exist before setupListeners registers its selection listener and before
        // initPayWays hands it data.
        rcv_payway.setLayoutManager(new LinearLayoutManager(getContext()));
        payWayAdapter = new PayWayAdapter();
        rcv_payway.setAdapter(payWayAdapter);

        setupListeners();
        initPayWays();

        // Created before verifyPayPassword, which passes it to UserManager.
        disposables = new CompositeDisposable();

        // Only one of the three requests runs. Prepay interest when both flags are set, order
        // interest when only hasInterest is set, otherwise a plain user refresh that updates the
        // balance row.
        if (hasInterest && useAltRequest) {
            loadPrepayInterest();
        } else if (hasInterest) {
            loadOrderInterest();
        } else {
            verifyPayPassword();
        }

        // Coupons are fetched only for a known order on the plain path. For example, orderId 0 or
        // hasInterest true leaves couponInfo null.
        if (orderId != 0 && !useAltRequest && !hasInterest) {
            loadCouponInfo();
        }

        clCoupon.setOnClickListener(v -> {
            showCouponDialog();
        });
    }

    /**
     * Restarts the countdown after onStop cancelled it, recomputing from expireTime so time spent
     * hidden is counted. The null check prevents a second timer on first show, when onCreate has
     * already started one. Skipping 0:00 keeps an expired countdown stopped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (timerVisible && countdownTimer == null && (remainMinutes != 0 || remainSeconds != 0)) {
            List<Integer> timerArray = AuthFlowUtils.countdownParts(expireTime);
            remainMinutes = timerArray.get(0);
            remainSeconds = timerArray.get(1);
            startCountdown();
        }
    }

    /**
     * Cancels the timer and drops any queued tick, so the handler does not change the countdown
     * while the dialog is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTask = null;
        countdownHandler.removeMessages(0);
    }

    /**
     * Posts orderRequest with the saved token. On success it stores wallet state and pay-password
     * flag on the cached user, which the confirm button checks later. It then rewrites the balance
     * row and shows the penalty and the new total.
     */
    public void loadOrderInterest() {
        loadingDialog.show();
        RetrofitManager.getApiService()
                .getSignOrderInterest(SpUtil.getToken(), orderRequest)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<SignOrderInterestInfo>() {
                    @Override
                    public void onNext(SignOrderInterestInfo signOrderInterestInfo) {
                        SpUtil.getUser().setWallet_state(signOrderInterestInfo.getWalletState());
                        SpUtil.getUser().setIs_set_pay_password(signOrderInterestInfo.getIsSetPayPassword());
                        payWays.get(0)
                                .setDesc("余额支付(剩余￥" + AppUtils.formatTwoDecimals(SpUtil.getUser().getMoney()) + ")");
                        payWayAdapter.notifyDataSetChanged();

                        tvInterestInfo.setText("含：违约金" + AppUtils.formatTwoDecimals(signOrderInterestInfo.getLiquidatedDamages()) + "元");
                        // For example, amount 100, interest 2.5 and damages 1 make a total of
                        // 103.5, passed to formatTwoDecimals.
                        double totalAmount = amount + signOrderInterestInfo.getInterest() + signOrderInterestInfo.getLiquidatedDamages();
                        tvTotalAmount.setText("￥" + AppUtils.formatTwoDecimals(totalAmount));

                        loadingDialog.dismiss();

                        // The observer disposes itself after its single result; it is never added
                        // to disposables.
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loadingDialog.dismiss();

                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                });
    }

    /**
     * Same as loadOrderInterest but keyed by prepayOrderId. It updates the cached user flags, the
     * balance row and the penalty text, and leaves the shown total at amount.
     */
    public void loadPrepayInterest() {
        loadingDialog.show();
        RetrofitManager.getApiService()
                .getPrepayInterest(SpUtil.getToken(), prepayOrderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<SignOrderInterestInfo>() {
                    @Override
                    public void onNext(SignOrderInterestInfo signOrderInterestInfo) {
                        SpUtil.getUser().setWallet_state(signOrderInterestInfo.getWalletState());
                        SpUtil.getUser().setIs_set_pay_password(signOrderInterestInfo.getIsSetPayPassword());
                        payWays.get(0)
                                .setDesc("余额支付(剩余￥" + AppUtils.formatTwoDecimals(SpUtil.getUser().getMoney()) + ")");
                        payWayAdapter.notifyDataSetChanged();

                        tvInterestInfo.setText("含：违约金" + AppUtils.formatTwoDecimals(signOrderInterestInfo.getLiquidatedDamages()) + "元");

                        loadingDialog.dismiss();

                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loadingDialog.dismiss();

                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                });
    }

    /**
     * Refreshes the cached user through UserManager, picking the method by the context's base
     * class, then rewrites the balance row with the new money value. The pay-password and wallet
     * flags the confirm button reads come from this cached user.
     */
    public void verifyPayPassword() {
        if (context instanceof BaseActivity) {
            UserManager.refreshUserInfo((BaseActivity) context, disposables,
                    new UserManager.RefreshCallback() {
                        @Override
                        public void onRefreshed() {
                            refreshPayWayDesc();
                        }
                    });
        } else {
            UserManager.loadUserInfo((BaseActivitySimple) context, disposables,
                    new UserManager.RefreshCallback() {
                        @Override
                        public void onRefreshed() {
                            refreshPayWayDesc();
                        }
                    });
        }
    }

    /**
     * Shows the loading dialog, which stays up until submitPayment's IP callback dismisses it. The
     * helper is created once and reused on later taps. Payment is submitted whether or not a
     * location fix succeeds. Only a successful fix adds coordinates and province, city, district
     * and address, and location is stopped after the first callback.
     */
    public void requestLocation() {
        loadingDialog.show();
        if (locationHelper == null) {
            locationHelper = new LocationHelper(context);
        }
        locationHelper.initClient();
        locationHelper.startLocation();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude, AMapLocation aMapLocation, boolean isSucdess, String address) {
                if (isSucdess) {
                    Log.e("--->", "longitude" + longitude +
                            "\nlatitude" + latitude +
                            "\nisSucdess" + isSucdess + "\naddress" + address);
                    Log.e("--->", aMapLocation.getProvince() + "\n" + aMapLocation.getCity() + "\n" + aMapLocation.getDistrict());
                    requestParams.addProperty("longitude", longitude);
                    requestParams.addProperty("latitude", latitude);
                    requestParams.addProperty("prov", aMapLocation.getProvince());
                    requestParams.addProperty("city", aMapLocation.getCity());
                    requestParams.addProperty("area", aMapLocation.getDistrict());
                    requestParams.addProperty("address", aMapLocation.getAddress());
                    submitPayment();
                } else {
                    submitPayment();
                }
                locationHelper.stopLocation();
            }
        });
    }

    /**
     * Shows the starting time unpadded at once, then schedules a tick with no delay and every 1000
     * ms after that. The tick only posts message 0, because the Timer thread must not touch views;
     * countdownHandler does the work on the main thread. For example, 5:00 shows 剩余5分0秒, and the
     * first tick shows 04:59.
     */
    public void startCountdown() {
        tvRemainTime.setText("剩余" + remainMinutes + "分" + remainSeconds + "秒");
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                countdownHandler.sendMessage(msg);
            }
        };
        countdownTimer = new Timer();
        countdownTimer.schedule(countdownTask, 0, 1000);
    }


    /**
     * Asks for coarse location through RxPermissions on the Activity context. If granted, it
     * continues to requestLocation. If denied, it shows a toast and nothing is submitted or
     * loaded.
     */
    public void requestLocationPermission() {
        com.tbruyelle.rxpermissions2.RxPermissions permissionRequester = new com.tbruyelle.rxpermissions2.RxPermissions((Activity) context);
        permissionRequester.request(new String[]{"android.permission.ACCESS_COARSE_LOCATION"})
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            requestLocation();
                        } else {
                            ToastUtil.showToast("定位权限被禁用，请在设置中打开权限再使用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the coupon-type picker only if no coupon has been applied yet, the server says a
     * coupon is usable (hasCoupon 1) and its amount is positive. Otherwise the tap does nothing.
     */
    public void showCouponDialog() {
        if (couponUsed != 0) {
            return;
        }

        if (couponInfo.getHasCoupon() != 1) {
            return;
        }

        if (couponInfo.getCouponAmount() <= 0) {
            return;
        }

        SelectCouponTypeDialog selectCouponTypeDialog = new SelectCouponTypeDialog(getContext());
        selectCouponTypeDialog.setListener((type) -> {
            useCoupon(type);
        });
        selectCouponTypeDialog.show();
    }

    /**
     * Wires the close button, the method selection (stored in payWay) and the confirm button.
     */
    public void setupListeners() {
        ivClose.setOnClickListener(view -> {
            dismiss();
        });

        payWayAdapter.setOnPayWaySelectedListener(new PayWayAdapter.OnPayWaySelectedListener() {
            @Override
            public void onPayWaySelected(PayWay payWay) {
                OrderPayDialog.this.payWay = payWay.getPayWay();
            }
        });

        tvSure.setOnClickListener(v -> {
            // A false result from isFastClick is treated as a repeated tap and ignored.
            if (!ClickUtil.isFastClick(v)) {
                Log.e("pay", "repeat click");
                return;
            }
            Log.e("pay", "click");
            // Both values reach 0 only through the countdown handler, so an expired timer blocks
            // payment here.
            if (remainMinutes == 0 && remainSeconds == 0) {
                ToastUtil.showToast("支付已超时");
                return;
            }
            // The two checks below apply only to balance payment.
            if (payWay == 0) {
                // A wallet_state of 0 on the cached user means the balance cannot be used, so the
                // user must pick another method.
                if (SpUtil.getUser().getWallet_state() == 0) {
                    ToastUtils.showShort("您的钱包已冻结,请选择其他支付方式");
                    return;
                }
                // With no pay password set, it offers to open SetPayPasswordActivity and stops
                // this attempt.
                if (SpUtil.getUser().getIs_set_pay_password() == 0) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(context, "去设置", false);
                    confirmDialog.setTitle(context.getString(R.string.user_not_set_pay_password));
                    confirmDialog.setListener((view) -> {
                        if (view.getId() == R.id.tv_sure) {
                            com.blankj.utilcode.util.ActivityUtils.startActivity(SetPayPasswordActivity.class);
                        }
                    });
                    confirmDialog.show();
                    return;
                }
            }
            // Every check passed; start the permission, location, IP and submit chain.
            requestLocationPermission();
        });
    }

    /**
     * Rewrites the description of row 0 with the cached user's money. It needs initPayWays to have
     * run first.
     */
    public void refreshPayWayDesc() {
        payWays.get(0).setDesc("余额支付(剩余￥" + AppUtils.formatTwoDecimals(SpUtil.getUser().getMoney()) + ")");
        payWayAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the IP address asynchronously. In the callback it closes the loading dialog opened
     * by requestLocation, adds ip and a fixed userFrom of 2, and hands the selected code and
     * params to payListener, which must be set.
     */
    public void submitPayment() {
        HtmlTextFetcher.fetchDescription(new HtmlTextFetcher.IPListener() {
            @Override
            public void onGetIP(String ip) {
                loadingDialog.dismiss();

                requestParams.addProperty("ip", ip);
                requestParams.addProperty("userFrom", 2);
                payListener.submit(payWay, requestParams);
            }
        });
    }

    /**
     * Applies the coupon to orderId on the server. On success it greys out the coupon row and
     * marks it used, so the picker cannot reopen.
     */
    public void useCoupon(int couponType) {
        loadingDialog.show();
        JsonObject useParams = new JsonObject();
        useParams.addProperty("orderId", orderId);
        useParams.addProperty("couponType", couponType);
        RetrofitManager.getApiService()
                .useCoupon(SpUtil.getToken(), useParams)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        loadingDialog.dismiss();

                        ivCoupon.setImageResource(R.drawable.icon_dark_coupon);
                        tvCoupon.setSelected(false);
                        tvCouponName.setSelected(false);
                        couponUsed = 1;

                        // Caps the coupon at the order amount. For example, a coupon of 80 on
                        // amount 50 becomes 50, so the shown total is 0.00, never negative.
                        if (couponInfo.getCouponAmount() >= amount) {
                            couponInfo.setCouponAmount(amount);
                        }

                        // Only coupon type 1 lowers the shown total; other types just mark the
                        // coupon as used.
                        if (couponType == 1) {
                            tvTotalAmount.setText("￥" + AppUtils.formatTwoDecimals(amount - couponInfo.getCouponAmount()));
                        }

                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loadingDialog.dismiss();

                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                });
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    // Ticks once per second and shows the remaining payment time as minutes and seconds
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The minutes-zero branch either ends the countdown at 0:00 or counts the last minute
            // down, always padding minutes to two digits.
            if (remainMinutes == 0) {
                if (remainSeconds == 0) {
                    // Stops ticking and leaves remainMinutes and remainSeconds at 0, which the
                    // confirm button and onStart both treat as expired.
                    tvRemainTime.setText("支付超时");
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }

                    if (countdownTask != null) {
                        countdownTask = null;
                    }
                } else {
                    remainSeconds--;
                    if (remainSeconds >= 10) {
                        tvRemainTime.setText("剩余0" + remainMinutes + "分" + remainSeconds + "秒");
                    } else {
                        tvRemainTime.setText("剩余0" + remainMinutes + "分0" + remainSeconds + "秒");
                    }
                }
            } else {
                // Borrows a minute. For example, 1:00 becomes 0:59 and shows 剩余00分59秒, because
                // minutes below 10 get a leading zero.
                if (remainSeconds == 0) {
                    remainSeconds = 59;
                    remainMinutes--;
                    if (remainMinutes >= 10) {
                        tvRemainTime.setText("剩余" + remainMinutes + "分" + remainSeconds + "秒");
                    } else {
                        tvRemainTime.setText("剩余0" + remainMinutes + "分" + remainSeconds + "秒");
                    }
                } else {
                    // An ordinary tick: seconds and minutes are each zero-padded when below 10.
                    // For example, 12:05 becomes 12:04 and shows 剩余12分04秒.
                    remainSeconds--;
                    if (remainSeconds >= 10) {
                        if (remainMinutes >= 10) {
                            tvRemainTime.setText("剩余" + remainMinutes + "分" + remainSeconds + "秒");
                        } else {
                            tvRemainTime.setText("剩余0" + remainMinutes + "分" + remainSeconds + "秒");
                        }
                    } else {
                        if (remainMinutes >= 10) {
                            tvRemainTime.setText("剩余" + remainMinutes + "分0" + remainSeconds + "秒");
                        } else {
                            tvRemainTime.setText("剩余0" + remainMinutes + "分0" + remainSeconds + "秒");
                        }
                    }
                }
            }
        }
    };

    public void setTimerVisible(boolean timerVisible) {
        this.timerVisible = timerVisible;
    }

    /**
     * Read in onCreate to show the interest line and choose the interest request instead of the
     * user refresh.
     */
    public void setHasInterest(boolean hasInterest) {
        this.hasInterest = hasInterest;
    }

    public void setOrderRequest(JsonArray orderRequest) {
        this.orderRequest = orderRequest;
    }

    public void setUseAltRequest(boolean useAltRequest) {
        this.useAltRequest = useAltRequest;
    }

    /**
     * Used only by loadPrepayInterest.
     */
    public void setPrepayOrderId(long prepayOrderId) {
        this.prepayOrderId = prepayOrderId;
    }

    /**
     * Appends the method rows with codes 0 to 2, plus 3 when publicPayEnabled is set, and hands
     * the list to the adapter. The adapter must already exist.
     */
    public void initPayWays() {
        payWays.add(new PayWay(0, R.drawable.icon_pay_balance, "余额支付", false));
        payWays.add(new PayWay(1, R.drawable.icon_pay_alipay, "支付宝支付", false));
        payWays.add(new PayWay(2, R.drawable.icon_pay_wechat, "微信支付", false));

        if (publicPayEnabled) {
            payWays.add(new PayWay(3, R.drawable.icon_pay_public, "对公支付(仅工作日支持对公支付)", false));
        }
        payWayAdapter.setData(payWays);
    }

    public void setDownPaymentVisible(boolean downPaymentVisible) {
        this.downPaymentVisible = downPaymentVisible;
    }

    /**
     * Parsed by AuthFlowUtils.countdownParts in onCreate and onStart whenever the timer is
     * visible.
     */
    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * A value of 0 skips loading coupon info in onCreate.
     */
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPublicPayEnabled(boolean p) {
        publicPayEnabled = p;
    }

    /**
     * Loads the coupon state for orderId and keeps it for showCouponDialog. The row is shown only
     * for a positive amount, and is highlighted with the green icon only when hasCoupon is 1. The
     * amount text is the same in both cases.
     */
    public void loadCouponInfo() {
        loadingDialog.show();
        RetrofitManager.getApiService()
                .getOrderCouponInfo(SpUtil.getToken(), orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<CouponInfo>() {
                    @Override
                    public void onNext(CouponInfo couponInfo) {
                        loadingDialog.dismiss();
                        OrderPayDialog.this.couponInfo = couponInfo;

                        clCoupon.setVisibility(couponInfo.getCouponAmount() > 0 ? View.VISIBLE : View.GONE);
                        tvCoupon.setSelected(couponInfo.getHasCoupon() == 1);
                        tvCouponName.setSelected(couponInfo.getHasCoupon() == 1);

                        tvCouponName.setText(couponInfo.getCouponName());

                        if (couponInfo.getHasCoupon() == 0) {
                            ivCoupon.setImageResource(R.drawable.icon_dark_coupon_disable);
                            tvCoupon.setText("¥" + AppUtils.formatTwoDecimals(couponInfo.getCouponAmount()));
                        } else {
                            ivCoupon.setImageResource(R.drawable.icon_dark_green_coupon);
                            tvCoupon.setText("¥" + AppUtils.formatTwoDecimals(couponInfo.getCouponAmount()));
                        }

                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        loadingDialog.dismiss();

                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                });
    }

    /**
     * Receives the selected method code and the params with ip, userFrom and any location; the
     * caller starts the actual payment.
     */
    public interface PayListener {
        void submit(int payWay, JsonObject requestParam);
    }
}
