/*
 * Sends money to a WeChat account. At startup the launch code is exchanged for the payee's WeChat
 * profile; its nickname is shown, and its openid later identifies the payee. Pressing commit runs
 * a chain of location permission, a location fix and an IP lookup, which fill locationInfo. The
 * chain then has a single route: parse the amount, fetch the fee, and let the password dialog
 * build the payload for submitWxTransfer. A captcha request of type 10 gates the code button's
 * 60-second countdown, and every request observer joins compositeDisposable, which onDestroy
 * disposes.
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
import com.syririo.linahu.aliuser.bean.WxUserInfo;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.BackgroundCountDownTimer;
import com.syririo.linahu.aliuser.util.HtmlTextFetcher;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class TransferToWxActivity extends BaseActivitySimple {

    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.btn_commit)
    Button btnNext;
    @BindView(R.id.et_code)
    EditText etYZCode;
    /**
     * Kept in a field so submitWxTransfer can dismiss it on success and on error.
     */
    InputPasswordDialog passwordDialog;
    /**
     * Set when loadWxUserInfo succeeds; its openid becomes open_id in the transfer payload.
     */
    private WxUserInfo wxUserInfo;
    private BackgroundCountDownTimer countDownTimer;

    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    /**
     * Taken from the code extra and sent once, at startup, to fetch the WeChat profile.
     */
    private String wxCode;
    private CompositeDisposable compositeDisposable;

    //--------------定位信息------------
    private LocationHelper locationHelper;
    /**
     * Filled by the location callback and the IP step, then attached to the payload; keys from an
     * earlier successful fix stay if a later fix fails.
     */
    JsonObject locationInfo = new JsonObject();

    @Override
    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("微信转账");
        toolBar.setBackListener(v -> finish());
        compositeDisposable = new CompositeDisposable();
        wxCode = getIntent().getExtras().getString("code");
        countDownTimer = new BackgroundCountDownTimer(60000, 1000, tvGetVerifyCode, this);
        // Loads the profile as the screen opens, before the user can press commit.
        loadWxUserInfo();
        tvGetVerifyCode.setOnClickListener(v -> {
            String mobile = SpUtil.getUser().getMobile();
            Bundle bundle = new Bundle();
            bundle.putString("mobile", mobile);
            // This screen always asks the captcha screen for type 10, under request code 222,
            // which onActivityResult checks.
            bundle.putInt("type", 10);
            ActivityUtils.startActivityForResult(bundle, TransferToWxActivity.this, SwipeCaptchaActivity.class, 222);
        });
        btnNext.setOnClickListener(v -> {
            checkLocationPermission();
        });
    }

    public void loadWxUserInfo() {
        showLoading();
        Observable<WxUserInfo> observable = RetrofitManager.getApiService().getWxUserInfo(SpUtil.getToken(), wxCode)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<WxUserInfo> observer = new BaseResourceObserver<WxUserInfo>() {
            @Override
            public void onNext(WxUserInfo wxUserInfo1) {
                hideLoading();
                wxUserInfo = wxUserInfo1;
                // A null nickname is shown as empty text; the real-name field is filled from the
                // stored user, not from the WeChat profile.
                etNickName.setText(wxUserInfo1.getNickname() == null ? "" : wxUserInfo1.getNickname());
                etRealName.setText(SpUtil.getUser().getUser_name());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
            }
        };
        observable.subscribeWith(observer);
        compositeDisposable.add(observer);
    }

    //--------------请求定位信息--------------------
    public void requestLocation() {
        // The loading indicator shown here is hidden in the IP callback of uploadLocationInfo.
        showLoading();
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this);
        }
        locationHelper.initClient();
        locationHelper.startLocation();
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(double longitude, double latitude, AMapLocation location, boolean isSucdess, String address) {
                // Both outcomes continue to the IP step; only a successful fix writes the
                // coordinate and address keys.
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
        // A granted coarse-location permission continues to requestLocation; a denial ends the
        // flow with a toast, and a request error is only logged.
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
            // After storing the IP text, this screen always continues to verifyAndTransfer, since
            // it has only one route.
            locationInfo.addProperty("ip", s);
            locationInfo.addProperty("userFrom", 2);
            verifyAndTransfer();
        });
    }

    public void verifyAndTransfer() {
        // The code is checked before the amount; with both empty, only the code toast shows.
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
        // Text that is not a number is treated like a missing amount; amounts below 1
        // are not rejected on this screen.
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入转账金额");
            return;
        }
        // The parsed value goes to the fee request, e.g. "20" is sent as 20.0.
        requestProcedures(amount, code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 222 with isOk true starts the countdown.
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
        setContentView(R.layout.activity_transfer_wx);
        // Views are bound before initView, which reads them and starts the profile load.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the profile, fee and transfer observers still attached; the location client is
        // released only if commit created it.
        compositeDisposable.dispose();
        if (locationHelper != null) {
            locationHelper.destroy();
        }
    }

    /**
     * Posts the payload to the WeChat transfer endpoint with the stored token. On success it
     * announces transferWithOtherAccountSuccess, the same event name the other-account screen
     * posts, so listeners for that name react to both.
     */
    public void submitWxTransfer(JsonObject jsonObject) {
        showLoading();
        Observable<String> observable = RetrofitManager.getApiService().transferToWx(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                hideLoading();
                ToastUtil.showToast("转账成功");
                EventBus.getDefault().post(new MessageEvent("transferWithOtherAccountSuccess"));
                passwordDialog.dismiss();
                finish();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
                // The dialog is dismissed on error as well, so a retry goes back through commit.
                passwordDialog.dismiss();
            }
        };
        observable.subscribeWith(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Fetches the fee for the parsed amount, then shows the password dialog with that fee; the
     * dialog is built only after the fee arrives.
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
                    passwordDialog = new InputPasswordDialog(TransferToWxActivity.this, "转账金额", money);
                    passwordDialog.setShowProcedures(true);
                    passwordDialog.setProcedureMoney(s.getProcedures_money());
                    // The listener reads the payee name from the real-name field at confirm time,
                    // while the captcha is the one captured in verifyAndTransfer.
                    passwordDialog.setPasswordListener((amount, password) -> {
                        try {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("money", amount + "");
                            jsonObject.addProperty("open_id", wxUserInfo.getOpenid());
                            jsonObject.addProperty("payee_name", etRealName.getText().toString().trim());
                            jsonObject.addProperty("captcha", validCode);
                            // The password is MD5-hashed, then passed to AppUtils.encryptPassword;
                            // only that result enters the payload.
                            jsonObject.addProperty("pay_password", AppUtils.encryptPassword(Md5Utils.md5(password), TransferToWxActivity.this));
                            jsonObject.add("addressInfo", locationInfo);
                            submitWxTransfer(jsonObject);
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
                    // A fee error ends the flow with no dialog shown.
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
