/*
 * Collects a transfer to another account. The payee and an optional fixed amount arrive in the
 * launching extras. The user gets a verification code through a swipe captcha screen. Pressing
 * Next checks that a pay password is set, then chains asynchronous steps, each started from the
 * previous one's callback: location permission, a location fix and an IP lookup, which together
 * fill locationInfo. The TYPE extra then picks the route: 0 opens the password dialog directly and
 * posts to the transfer endpoint; 1 validates the amount, fetches the fee, then opens the dialog
 * and posts to the other-account endpoint.
 */
package com.syririo.linahu.aliuser.module.purse.transfer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.ProceduresMoney;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.module.login.SetPayPasswordActivity;
import com.syririo.linahu.aliuser.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.util.BackgroundCountDownTimer;
import com.syririo.linahu.aliuser.util.HtmlTextFetcher;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class TransferToOtherAccountActivity extends BaseActivitySimple {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_yzcode)
    EditText etYZCode;
    /**
     * Held in a field because the submit observers dismiss it on success and on error; it is
     * replaced each time the password step runs.
     */
    InputPasswordDialog passwordDialog;
    /**
     * Created in initView and disposed in onDestroy; every request observer in this class is added
     * here.
     */
    CompositeDisposable compositeDisposable;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    /**
     * Route chosen by the TYPE extra: 0 leads to showPasswordDialog and submitTransfer, 1 to
     * verifyAndTransfer, requestProcedures and submitOtherAccountTransfer. It also picks the
     * captcha type sent to the captcha screen.
     */
    private int type;
    private BackgroundCountDownTimer countDownTimer;
    /**
     * The payee fields come from the launching extras and are sent from these fields in the
     * payloads; the text fields that show them are never read back.
     */
    private String payeeAccount;
    private String payeeName;

    //--------------定位信息------------
    private LocationHelper locationHelper;
    /**
     * One object shared by the location callback, the IP step and both payloads. addProperty
     * replaces a key already present, so a later fix overwrites an earlier one, and a failed fix
     * leaves whatever an earlier run stored.
     */
    JsonObject locationInfo = new JsonObject();

    @Override
    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle("转账");
        // Counts down 60 seconds in one-second ticks on the code button; it is started only from
        // onActivityResult after a passed captcha.
        countDownTimer = new BackgroundCountDownTimer(60000, 1000, tvGetVerifyCode, this);
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when TYPE is absent, so such a launch takes the type 0 route.
        type = bundle.getInt("TYPE");
        payeeName = bundle.getString("name");
        payeeAccount = bundle.getString("account");
        double money = bundle.getDouble("money");
        // A positive preset amount is shown and locked against editing, e.g. money 50.0 displays
        // "50.0"; a missing extra reads as 0.0 and leaves the field editable.
        if (money > 0) {
            etAmount.setText(money + "");
            etAmount.setFocusableInTouchMode(false);
            etAmount.setFocusable(false);
        }
        etRealName.setText(payeeName);
        etAccount.setText(payeeAccount);
        compositeDisposable = new CompositeDisposable();
        btnNext.setOnClickListener(v -> {
            // A pay password must be set before any transfer. When the stored user has none (0),
            // the dialog offers the setup screen and Next stops here without requesting location.
            if (SpUtil.getUser().getIs_set_pay_password() == 0) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "去设置", false);
                confirmDialog.setContent(getString(R.string.pay_psw_tip));
                confirmDialog.setOnViewClickListener(v1 -> {
                    if (v1.getId() == R.id.tv_sure) {
                        ActivityUtils.startActivity(SetPayPasswordActivity.class);
                    }
                });
                confirmDialog.show();
                return;
            }
            // Starts the chain: permission, location, IP, then the route picked by type.
            checkLocationPermission();
        });
        tvGetVerifyCode.setOnClickListener(v -> {
            String mobile = SpUtil.getUser().getMobile();
            Bundle bundle1 = new Bundle();
            bundle1.putString("mobile", mobile);
            // Type 1 asks the captcha screen for type 8, and any other type asks for 9; request
            // code 222 is the one onActivityResult waits for.
            bundle1.putInt("type", type==1?8:9);
            ActivityUtils.startActivityForResult(bundle1, TransferToOtherAccountActivity.this, SwipeCaptchaActivity.class, 222);
        });
    }

    //--------------请求定位信息--------------------
    public void requestLocation() {
        // The loading indicator stays up through the location fix and is hidden only in the IP
        // callback of uploadLocationInfo.
        showLoading();
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this);
        }
        // The helper is created once and reused; each press re-initialises and restarts it, and
        // the callback stops it after the first result.
        locationHelper.initClient();
        locationHelper.startLocation();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude, AMapLocation location, boolean isSucdess, String address) {
                // Success and failure both continue to uploadLocationInfo, so a transfer still
                // goes ahead without coordinates; only a successful fix writes the location keys.
                if (isSucdess) {
                    Log.e("--->", "longitude" + longitude + "\nlatitude" + latitude + "" +
                            "\nisSucdess" + isSucdess + "\naddress" + address);
                    Log.e("--->", location.getProvince() + "\n" + location.getCity() + "\n" + location.getDistrict());
                    locationInfo.addProperty("longitude", longitude);
                    locationInfo.addProperty("latitude", latitude);
                    locationInfo.addProperty("prov", location.getProvince());
                    locationInfo.addProperty("city", location.getCity());
                    locationInfo.addProperty("area", location.getDistrict());
                    locationInfo.addProperty("address", location.getAddress());
                    uploadLocationInfo();
                } else {
                    uploadLocationInfo();
                }
                locationHelper.stopLocation();
            }
        });
    }

    /**
     * 申请定位权限
     */
    public void checkLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Only coarse location is requested. A grant continues to requestLocation; a denial stops
        // the flow with a toast, and Next must be pressed again once the permission is enabled in
        // settings.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            requestLocation();
                        } else {
                            ToastUtil.showToast("定位权限被禁用，请在设置中打开权限再使用");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of the permission request is only logged, so the flow stops
                        // without a message.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取客户端ip后继续转账流程
     */
    public void uploadLocationInfo() {
        HtmlTextFetcher.fetchDescription(s -> {
            hideLoading();
            // The fetched text is stored as the ip value, and userFrom is fixed at 2, before the
            // route runs; types other than 0 and 1 stop here once the loading indicator is hidden.
            locationInfo.addProperty("ip", s);
            locationInfo.addProperty("userFrom", 2);
            if (type == 0) {
                showPasswordDialog();
            } else if (type == 1) {
                verifyAndTransfer();
            }
        });
    }

    public void verifyAndTransfer() {
        // The verification code is checked before the amount, so with both empty only the code
        // toast appears.
        String code = etYZCode.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        String money = etAmount.getText().toString().trim();
        if (money.isEmpty()) {
            ToastUtil.showToast("请输入转账金额");
            return;
        }
        // Amounts below 1 are rejected on this path only; text that is not a number shows the
        // failure toast instead of crashing.
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToast("转账失败");
            return;
        }
        if (amount < 1) {
            ToastUtil.showToast("转账金额不能低于1元");
            return;
        }
        // Passes the parsed value to the fee request, e.g. "12.5" becomes 12.5; that request then
        // opens the password dialog.
        requestProcedures(amount, code);
    }

    public void showPasswordDialog() {
        // The outer catch turns a non-numeric amount from parseDouble into the failure toast; this
        // route fetches no fee.
        try {
            String code = etYZCode.getText().toString().trim();
            if (code.isEmpty()) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            String money = etAmount.getText().toString().trim();
            if (money.isEmpty()) {
                ToastUtil.showToast("请输入转账金额");
                return;
            }
            passwordDialog = new InputPasswordDialog(this, "转账金额", Double.parseDouble(money));
            // The dialog reports the amount and the password; the captcha is the one read when the
            // dialog was built, not when it is confirmed.
            passwordDialog.setPasswordListener((amount, password) -> {
                try {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("money", amount + "");
                    jsonObject.addProperty("payee_account", payeeAccount);
                    // The password is MD5-hashed first and the hash is then passed to
                    // AppUtils.encryptPassword; the plain password is not placed in the payload.
                    jsonObject.addProperty("pay_password", AppUtils.encryptPassword(Md5Utils.md5(password), TransferToOtherAccountActivity.this));
                    jsonObject.addProperty("captcha", code);
                    // The shared locationInfo object is attached as addressInfo, carrying the ip
                    // and any location keys set earlier.
                    jsonObject.add("addressInfo", locationInfo);
                    // This route sends no payee_name, unlike the payload built in
                    // requestProcedures.
                    submitTransfer(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("转账失败");
                }
            });
            passwordDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("转账失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 222 comes from the captcha launch; the countdown starts only on RESULT_OK
        // with isOk true.
        if (resultCode == RESULT_OK && requestCode == 222) {
            boolean isOk = data.getBooleanExtra("isOk", false);
            if (isOk) {
                countDownTimer.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        // Binding must come before initView, which reads the bound views and sets their listeners.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the request observers added to the composite; the location client is
        // released only if Next ever created it.
        compositeDisposable.dispose();
        if (locationHelper != null) {
            locationHelper.destroy();
        }
    }

    /**
     * Posts the fee-route payload to the other-account endpoint with the stored token; the
     * response passes through handleResult and the shared scheduler transformer before reaching
     * the observer.
     */
    public void submitOtherAccountTransfer(JsonObject jsonObject) {
        showLoading();
        Observable<String> observable = RetrofitManager.getApiService().transferWithOtherAccount(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                hideLoading();
                ToastUtil.showToast("转账成功");
                // Listeners for transferWithOtherAccountSuccess learn of the transfer before the
                // screen finishes.
                EventBus.getDefault().post(new MessageEvent("transferWithOtherAccountSuccess"));
                passwordDialog.dismiss();
                finish();
            }

            @Override
            public void onError(Throwable t) {
                // On error the dialog is dismissed as well, so a retry starts again from Next.
                super.onError(t);
                hideLoading();
                passwordDialog.dismiss();
            }
        };
        observable.subscribeWith(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Same shape as submitOtherAccountTransfer, but used by the type 0 route: it posts to the
     * transfer endpoint and announces transferSuccess.
     */
    public void submitTransfer(JsonObject jsonObject) {
        showLoading();
        Observable<String> observable = RetrofitManager.getApiService().transfer(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                hideLoading();
                ToastUtil.showToast("转账成功");
                EventBus.getDefault().post(new MessageEvent("transferSuccess"));
                passwordDialog.dismiss();
                finish();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
                passwordDialog.dismiss();
            }
        };
        observable.subscribeWith(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Fetches the fee for the amount, then builds the password dialog with the fee shown. The
     * dialog is created only after the fee arrives, and it displays the amount passed here.
     */
    public void requestProcedures(double money, String validCode) {
        try {
            showLoading();
            Observable<ProceduresMoney> observable = RetrofitManager.getApiService().getProceduresMoney(SpUtil.getToken(), money)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers());
            BaseResourceObserver<ProceduresMoney> observer = new BaseResourceObserver<ProceduresMoney>() {
                @Override
                public void onNext(ProceduresMoney s) {
                    hideLoading();
                    // A new dialog replaces any earlier one in the field, so the submit observers
                    // dismiss this one.
                    passwordDialog = new InputPasswordDialog(TransferToOtherAccountActivity.this, "转账金额", money);
                    passwordDialog.setShowProcedures(true);
                    passwordDialog.setProcedureMoney(s.getProcedures_money());
                    passwordDialog.setPasswordListener((amount1, password) -> {
                        try {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("money", amount1 + "");
                            jsonObject.addProperty("payee_account", payeeAccount);
                            // Unlike the type 0 payload, this one also carries payee_name and the
                            // captcha captured when verifyAndTransfer ran.
                            jsonObject.addProperty("payee_name", payeeName);
                            jsonObject.addProperty("captcha", validCode);
                            jsonObject.addProperty("pay_password", AppUtils.encryptPassword(Md5Utils.md5(password), TransferToOtherAccountActivity.this));
                            jsonObject.add("addressInfo", locationInfo);
                            submitOtherAccountTransfer(jsonObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast("转账失败");
                        }
                    });
                    passwordDialog.show();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    // On a fee error no dialog is shown and the transfer stops here.
                    hideLoading();
                }
            };
            observable.subscribeWith(observer);
            compositeDisposable.add(observer);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("转账失败");
        }
    }
}
