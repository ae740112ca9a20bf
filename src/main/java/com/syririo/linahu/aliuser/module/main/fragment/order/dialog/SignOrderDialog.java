/*
 * Shows a bottom-aligned dialog for confirming the signing of an order held in an OrderTotal,
 * which the caller supplies through setOrderTotal, setOrderType and setOnSubmitListener before the
 * dialog is shown. On creation it fills in the amounts, starts a per-second countdown when the
 * order's create type is 0, wires up the date picker and buttons, and loads coupon data from the
 * server. Pressing confirm checks the countdown and the agreement checkbox, then asks for coarse
 * location permission and locates the device. It then fetches a value that it stores under ip and
 * hands a JSON body with the chosen payment date and the shared address params to the listener.
 * The minutes and seconds fields are shared: the Handler counts them down and the confirm check
 * reads them.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.module.order.payrecord.signorder.PayRecordWithSignOrderActivity;
import com.syririo.linahu.aliuser.module.webview.WebViewActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.ClickUtil;
import com.syririo.linahu.aliuser.util.DateUtil;
import com.syririo.linahu.aliuser.util.HtmlTextFetcher;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.widget.LoadingDialog;
import com.syririo.linahu.aliuser.widget.SelectCouponTypeDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SignOrderDialog extends Dialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_remain_time)
    TextView tvRemainTime;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_order_total_amount)
    TextView tvOrderTotalAmount;

    @BindView(R.id.tv_pay_total_amount)
    TextView tvPayTotalAmount;

    @BindView(R.id.cl_daily_interest_ratio)
    ConstraintLayout clDailyInterestRatio;
    @BindView(R.id.tv_daily_interest_ratio)
    TextView tvDailyInterestRatio;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.cl_interest)
    ConstraintLayout clInterest;
    @BindView(R.id.cl_pay_date)
    ConstraintLayout clPayDate;
    @BindView(R.id.tv_pay_date)
    EditText tvPayDate;
    @BindView(R.id.tv_pay_record)
    TextView tvPayRecord;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.cl_interest_free_days)
    ConstraintLayout clInterestFreeDays;
    @BindView(R.id.tv_interest_free_days)
    TextView tvInterestFreeDays;
    @BindView(R.id.cl_pay_date_latest)
    ConstraintLayout clPayDateLatest;
    @BindView(R.id.tv_pay_date_latest)
    TextView tvPayDateLatest;
    @BindView(R.id.ll_timer)
    LinearLayout llTimer;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    /**
     * Must be an Activity, because initListeners and requestLocationPermission cast it to Activity
     * for the date picker and RxPermissions.
     */
    private Context context;

    private DatePicker datePicker;
    /**
     * Created by startCountdown and released by the handler when time runs out; neither is created
     * when the order's create type is not 0.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Remaining signing time, counted down by handler; when no countdown runs, the 30:00 default
     * stays, so the timeout check in onSureClick never blocks.
     */
    private int minutes = 30;
    private int seconds = 0;

    /**
     * Compared with orderType in refreshAmounts; any other value, including the default 0 when
     * setOrderType is never called, takes the multi-order branch.
     */
    public static final Integer TYPE_SINGLE = 1;
    public static final Integer TYPE_MULTI = 2;
    private int orderType;
    private OrderTotal orderTotal;
    private OnSubmitListener submitListener;
    LoadingDialog loadingDialog;
    private LocationHelper locationHelper;
    /**
     * Address fields for the sign request, filled by locateAndSign and submitSign; the object
     * lives as long as the dialog, so a later attempt overwrites same-named keys and keeps the
     * others.
     */
    JsonObject params = new JsonObject();
    private CouponInfo couponInfo;
    /**
     * Becomes 1 after a successful useCoupon, which stops showCouponSelector from opening again.
     */
    private int couponUsed=0;
    /**
     * Set by refreshAmounts and read by useCoupon to cap the coupon and compute the reduced
     * payable amount.
     */
    double totalAmount=0;

    public SignOrderDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_order);
        // Binding has to follow setContentView, because the generated binding looks each view up
        // in the dialog's now-inflated content.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        // Anchors the dialog to the bottom of the screen at full width, with its height fitted to
        // the content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.AnimBottom);
        loadingDialog=new LoadingDialog(context);
        // The whole agreement title is colored and clickable; a tap opens WebViewActivity with
        // title and link extras.
        SpannableString spannableString = new SpannableString(context.getResources().getString(R.string.service_agreement));
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.picker_theme)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", context.getResources().getString(R.string.service_agreement));
                bundle.putString("link", "https://service.example/#/terms-of-service");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText("我已阅读并同意以下协议");
        tvAgreement.append(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());


        // orderTotal is read here straight away, so setOrderTotal must be called before show.
        llTimer.setVisibility(orderTotal.getOrder_create_type() == 0 ? View.VISIBLE : View.GONE);
        if (orderTotal.getOrder_create_type() == 0) {
            // The first two list entries become the minutes and seconds left, computed from the
            // order's create time.
            List<Integer> list = AuthFlowUtils.countdownParts(orderTotal.getCreate_time());
            minutes = list.get(0);
            seconds = list.get(1);
            startCountdown();
        }

        // Amounts come first because totalAmount must be set before a coupon can be applied; the
        // coupon row stays inert until loadCouponInfo stores couponInfo.
        refreshAmounts();
        initListeners();
        loadCouponInfo();

        clCoupon.setOnClickListener(v -> showCouponSelector());
    }

    private void refreshAmounts() {
        // Sum of actual goods money, tax and express fee; for example 100 + 6 + 10 gives 116,
        // which is shown via AppUtils.formatTwoDecimals.
        totalAmount=orderTotal.getTotal_money_actual()+orderTotal.getTax_amount()+orderTotal.getExpress_fee();
        tvOrderTotalAmount.setText("¥" + AppUtils.formatTwoDecimals(totalAmount));

        Order order;
        // A single order uses its first order, while a multi order builds a stand-alone Order from
        // the first detail's hire type and work time; both read index 0, so an empty list throws.
        if (orderType == TYPE_SINGLE) {
            order = orderTotal.getOrders().get(0);
        } else {
            order = new Order();
            OrderDetail orderDetail = orderTotal.getOrder_details().get(0);
            order.setHire_type(orderDetail.getHire_type());
            order.setDay_work_time(orderDetail.getDay_work_time());
        }

        // Hire type 0 shows the latest payment date row and hides the payment-record link; any
        // other type does the reverse.
        clPayDateLatest.setVisibility(order.getHire_type() == 0 ? View.VISIBLE : View.GONE);
        tvPayRecord.setVisibility(order.getHire_type() == 0 ? View.GONE : View.VISIBLE);
        if (order.getHire_type() == 0) {
            tvPayDateLatest.setText(orderTotal.getPayment_date_lastest());
            tvPayTotalAmount.setText("¥" + AppUtils.formatTwoDecimals(totalAmount));
        } else {
            tvPayTotalAmount.setText("¥" + AppUtils.formatTwoDecimals(totalAmount));
        }
    }

    public void showCouponSelector() {
        // Opens only if no coupon has been used yet, the coupon info has loaded, hasCoupon is 1
        // and the amount is positive.
        if (couponUsed==0&&couponInfo!=null&&couponInfo.getHasCoupon()==1&&couponInfo.getCouponAmount()>0) {
            SelectCouponTypeDialog dialog = new SelectCouponTypeDialog(getContext());
            dialog.setListener(type -> useCoupon(type));
            dialog.show();
        }
    }

    public void initListeners() {
        // 约定还款日期：今天起至订单的最晚还款日期，选中的日期显示在此行，提交时作为 paymentDate
        datePicker = new DatePicker((Activity) context);
        // The range runs from today to the latest payment date; if that date is missing, fails to
        // parse or is not after now, the end stays today and only today can be picked.
        Calendar today = Calendar.getInstance(), latest = Calendar.getInstance();
        Date latestDate = orderTotal.getPayment_date_lastest() == null ? null : DateUtil.parseDate("yyyy-MM-dd", orderTotal.getPayment_date_lastest());
        if (latestDate != null && latestDate.after(today.getTime())) latest.setTime(latestDate);
        // Calendar months are zero-based and the picker's are one-based, hence the +1.
        datePicker.setRangeStart(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        datePicker.setRangeEnd(latest.get(Calendar.YEAR), latest.get(Calendar.MONTH) + 1, latest.get(Calendar.DAY_OF_MONTH));
        // The month and day are joined without zero padding; the text is sent as paymentDate in
        // submitSign.
        datePicker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (year, month, day) -> tvPayDate.setText(year + "-" + month + "-" + day));
        clPayDate.setOnClickListener(v -> datePicker.show());
        ivClose.setOnClickListener(v -> this.dismiss());
        tvSure.setOnClickListener(this::onSureClick);
        tvPayDate.setOnClickListener(v -> datePicker.show());
        tvPayRecord.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(context);
            intentHelper.put2(orderTotal);
            intentHelper.setTargetActivity(PayRecordWithSignOrderActivity.class);
            intentHelper.start();
        });
    }

    public void onSureClick(View view){
        // Proceeds only when ClickUtil.isFastClick returns true; otherwise the click is logged as
        // a repeat and ignored.
        if (ClickUtil.isFastClick(view)){
            Log.e("pay","click");
            // The order of checks is timeout, then the agreement checkbox, then location
            // permission; each failure shows a toast and stops.
            if (minutes == 0 && seconds == 0) {
                ToastUtil.showToast("签单已超时");
                return;
            }
            if (!cb_check.isChecked()) {
                ToastUtil.showToast("您还没同意" + context.getResources().getString(R.string.service_agreement));
                return;
            }
            requestLocationPermission();
        }else {
            Log.e("pay","repeat click");
        }

    }

    public void useCoupon(int couponType) {
        loadingDialog.show();
        JsonObject jsonObject = new JsonObject();
        // The server applies the coupon of the chosen type to this order.
        jsonObject.addProperty("orderId", orderTotal.getId());
        jsonObject.addProperty("couponType", couponType);
        Disposable disposable = RetrofitManager.getApiService().useCoupon(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        loadingDialog.dismiss();
                        ivCoupon.setImageResource(R.drawable.ic_coupon_used);
                        tvCoupon.setSelected(false);
                        tvCouponName.setSelected(false);
                        couponUsed=1;
                        // The coupon is capped at the order total; for example, with a total of
                        // 116 and a coupon of 150 the coupon becomes 116, so the pay total shows
                        // 0.
                        if (couponInfo.getCouponAmount()>=totalAmount){
                            couponInfo.setCouponAmount(totalAmount);
                        }
                        // Only coupon type 1 changes the displayed payable amount; other types
                        // just mark the coupon as used.
                        if (couponType==1){
                            tvPayTotalAmount.setText("￥" + AppUtils.formatTwoDecimals(totalAmount-couponInfo.getCouponAmount()));
                        }

                        // The observer disposes itself after its first result or error, because
                        // the request answers once.
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadingDialog.dismiss();
                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                });
    }

    private void startCountdown() {
        tvRemainTime.setText("剩余" + minutes + "分" + seconds + "秒");
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        };
        countdownTimer = new Timer();
        // The first tick runs with no delay, so 30:00 becomes 29:59 right away, followed by one
        // tick per second on the timer thread; the handler carries each tick to its looper.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void requestLocationPermission(){
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // If permission is granted the device is located and the order signed; if
                        // it is denied a toast points to the settings, and nothing is submitted.
                        if (aBoolean) {
                            locateAndSign();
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

    public void loadCouponInfo() {
        // The loading dialog is dismissed on both the success and the error path.
        loadingDialog.show();
        Disposable disposable = RetrofitManager.getApiService().getOrderCouponInfo(SpUtil.getToken(), orderTotal.getId())
                .compose(ResponseTransformer.<CouponInfo>handleResult())
                .compose(RxSchedulers.getInstance().<CouponInfo>applySchedulers())
                .subscribeWith(new BaseResourceObserver<CouponInfo>() {
                    @Override
                    public void onNext(CouponInfo couponInfo) {
                        loadingDialog.dismiss();
                        SignOrderDialog.this.couponInfo=couponInfo;
                        // The coupon row is hidden when the amount is zero or less; hasCoupon 1
                        // chooses the selected text state and the available icon, while 0 chooses
                        // the unavailable icon.
                        clCoupon.setVisibility(couponInfo.getCouponAmount()>0?View.VISIBLE:View.GONE);
                        tvCoupon.setSelected(couponInfo.getHasCoupon()==1);
                        tvCouponName.setSelected(couponInfo.getHasCoupon()==1);
                        tvCouponName.setText(couponInfo.getCouponName());
                        if (couponInfo.getHasCoupon()==0) {
                            ivCoupon.setImageResource(R.drawable.ic_coupon_unavailable);
                            tvCoupon.setText("¥" + AppUtils.formatTwoDecimals(couponInfo.getCouponAmount()));
                        } else {
                            ivCoupon.setImageResource(R.drawable.ic_coupon_available);
                            tvCoupon.setText("¥" + AppUtils.formatTwoDecimals(couponInfo.getCouponAmount()));
                        }
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loadingDialog.dismiss();
                        if (!isDisposed()) {
                            dispose();
                        }
                    }
                });
    }

    public void submitSign() {
        // The fetch is asynchronous; its result is stored under ip and the body is built only
        // inside the callback.
        HtmlTextFetcher.fetchDescription(new HtmlTextFetcher.HtmlFetchCallback() {
            @Override
            public void onHtmlFetch(String result) {
                // Closes the loading dialog that locateAndSign opened.
                loadingDialog.dismiss();
                params.addProperty("ip",result);
                params.addProperty("userFrom",2);
                JsonObject jsonObject=new JsonObject();
                // Empty if no date was ever picked.
                jsonObject.addProperty("paymentDate",tvPayDate.getText().toString().trim());
                jsonObject.add("addressInfo",params);
                // setOnSubmitListener must have been called, or this line throws a
                // NullPointerException.
                submitListener.onSubmit(jsonObject);
            }

        });
    }

    public void locateAndSign() {
        loadingDialog.show();
        // The helper is created once and reused, but initClient runs again on each confirm.
        if (locationHelper==null){
            locationHelper=new LocationHelper(context);
        }
        locationHelper.initClient();
        locationHelper.startLocation();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude, AMapLocation aMapLocation, boolean isSucdess, String address) {
                // Coordinates, region and address are added only on success; a failed fix still
                // submits, with params holding only what earlier calls put in.
                if (isSucdess){
                    String str = "longitude" + longitude + "\n" + "latitude" + latitude + "\n" + "isSucdess" + isSucdess + "\n" + "address" + address;
                    String str2 = aMapLocation.getProvince() + "\n" + aMapLocation.getCity() + "\n" + aMapLocation.getDistrict();
                    Log.e("--->",str);
                    Log.e("--->",str2);
                    params.addProperty("longitude",longitude);
                    params.addProperty("latitude",latitude);
                    params.addProperty("prov",aMapLocation.getProvince());
                    params.addProperty("city",aMapLocation.getCity());
                    params.addProperty("area",aMapLocation.getDistrict());
                    params.addProperty("address",aMapLocation.getAddress());

                    submitSign();
                }else {
                    submitSign();
                }
                // Location stops after the first callback, so each confirm yields at most one
                // submission from that fix.
                locationHelper.stopLocation();
            }
        });
    }

    public void setOrderTotal(OrderTotal orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    // Ticks once per second and shows the remaining signing time
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // At 0 minutes the seconds count down until 0:00 stops the timer; otherwise 0 seconds
            // borrows a minute, for example 1:00 becomes 0:59 and shows 剩余00分59秒, and single
            // digits get a leading 0.
            if (minutes == 0) {
                if (seconds == 0) {
                    tvRemainTime.setText("签单超时");
                    // Cancelling and nulling the timer ends the ticks, so minutes and seconds stay
                    // at 0 and onSureClick then refuses to sign.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    if (countdownTask != null) {
                        countdownTask = null;
                    }
                } else {
                    --seconds;
                    if (seconds >= 10) {
                        tvRemainTime.setText("剩余0" + minutes + "分" + seconds + "秒");
                    } else {
                        tvRemainTime.setText("剩余0" + minutes + "分0" + seconds + "秒");
                    }
                }
            } else {
                if (seconds == 0) {
                    seconds = 59;
                    --minutes;
                    if (minutes >= 10) {
                        tvRemainTime.setText("剩余" + minutes + "分" + seconds + "秒");
                    } else {
                        tvRemainTime.setText("剩余0" + minutes + "分" + seconds + "秒");
                    }
                } else {
                    --seconds;
                    if (seconds >= 10) {
                        if (minutes >= 10) {
                            tvRemainTime.setText("剩余" + minutes + "分" + seconds + "秒");
                        } else {
                            tvRemainTime.setText("剩余0" + minutes + "分" + seconds + "秒");
                        }
                    } else {
                        if (minutes >= 10) {
                            tvRemainTime.setText("剩余" + minutes + "分0" + seconds + "秒");
                        } else {
                            tvRemainTime.setText("剩余0" + minutes + "分0" + seconds + "秒");
                        }
                    }
                }
            }
        }
    };


    /**
     * Receives the body built in submitSign, with paymentDate and addressInfo.
     */
    public interface OnSubmitListener {
        void onSubmit(JsonObject jsonObject);
    }


}
