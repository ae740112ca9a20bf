/*
 * Lets a user finish a login that needs extra verification. It shows the mobile number passed in
 * by the launching intent, sends the user through a swipe captcha before the code countdown can
 * start, and then logs in with that number and the typed code. onCreate binds views, then initView
 * builds the timer and the disposable container, then bindListeners wires the clicks, so the
 * listeners can rely on all three being set. A successful response stores the token and hands off
 * to UserManager. onDestroy cancels the timer and disposes pending requests.
 */
package com.syririo.linahu.aliuser.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.response.LoginResponse;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.BackgroundCountDownTimer;
import com.syririo.linahu.aliuser.util.DeviceUtil;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.UserManager;

import io.reactivex.disposables.CompositeDisposable;

public class SafetyVerificationActivity extends BaseActivitySimple {


    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_y_z_code)
    EditText etYZCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private BackgroundCountDownTimer verifyTimer;
    private CompositeDisposable disposables;
    /**
     * Set once in initView from the intent and used by the login request. Editing etMobile later
     * changes only what the captcha click sends, not what submitVerification sends.
     */
    private String mobile;
    /**
     * Holds this activity so the anonymous observer can pass it as the context to PushManager,
     * DeviceUtil and UserManager.
     */
    BaseActivitySimple activity;

    public void initView() {
        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        bar.setTitle("安全验证");
        bar.setBackListener(v -> finish());
        activity=this;
        disposables = new CompositeDisposable();
        // 60000 ms in total with 1000 ms ticks gives 60 ticks bound to tvGetVerifyCode. The timer
        // is built here but only started from onActivityResult.
        verifyTimer = new BackgroundCountDownTimer(60000, 1000, tvGetVerifyCode, this);
        // Reads the String extra that LoginByPwdFragment puts before it starts this activity.
        mobile = IntentHelper.from(this).get(String.class);
        etMobile.setText(mobile);
    }

    public void bindListeners() {
        // An empty number or one that fails RegexUtils.isMobileExact stops here with a toast, so
        // the captcha only receives a trimmed, well-formed mobile.
        tvGetVerifyCode.setOnClickListener(v -> {
            String s = etMobile.getText().toString().trim();
            if (s.isEmpty()) {
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            if(!RegexUtils.isMobileExact(s)){
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("mobile", s);
            bundle.putInt("type", 1);
            // Request code 222 must match the check in onActivityResult, or the countdown never
            // starts.
            ActivityUtils.startActivityForResult(bundle, this, SwipeCaptchaActivity.class, 222);
        });

        btnSubmit.setOnClickListener(v -> submitVerification());

    }

    /**
     * Only an empty code is rejected. The request sends the mobile from the intent, not the edited
     * field. Loading is shown before subscribing and is hidden only in onError, because on success
     * UserManager takes over.
     */
    public void submitVerification() {
        String yzCode = etYZCode.getText().toString().trim();
        if (yzCode.isEmpty()) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        JsonObject param = new JsonObject();
        param.addProperty("mobile", mobile);
        param.addProperty("captcha", yzCode);
        // Both code-based logins send type 0, while the password login sends 1.
        param.addProperty("type", 0);
        param.addProperty("cId", PushManager.getInstance().getClientid(activity));
        param.addProperty("mach", DeviceUtil.getMachineCode(activity));
        showLoading();
        BaseResourceObserver<LoginResponse> observer = new BaseResourceObserver<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                // The token is stored first so it is saved before UserManager continues the login
                // with the flag set to true.
                SpUtil.setToken(response.getToken());
                UserManager.loginWithSafeFlag(activity, disposables, true);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                SafetyVerificationActivity.this.hideLoading();


            }
        };
        RetrofitManager.getApiService().login(param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        // Tracking the observer lets onDestroy dispose a login that is still in flight.
        disposables.add(observer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 滑动验证通过后开始倒计时
        if (resultCode == RESULT_OK && requestCode == 222) {
            // The captcha screen reports success through the isOk extra. A missing extra reads as
            // false, so the timer stays idle.
            if (data.getBooleanExtra("isOk", false)) {
                verifyTimer.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_ver);
        ButterKnife.bind(this);
        initView();
        bindListeners();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and disposing the container stop later ticks and responses from
        // reaching this destroyed activity.
        verifyTimer.cancel();
        disposables.dispose();
    }

}
