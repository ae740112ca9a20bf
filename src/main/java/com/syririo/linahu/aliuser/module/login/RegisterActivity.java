/*
 * Registration screen that collects a phone number, a verification code, a password with its
 * confirmation, and an agreement tick. As on the reset screen, the code link opens the
 * swipe-captcha screen with request code 222, and only an isOk reply starts the countdown. The
 * register button requires the checkbox; submit then validates every field and sends the form with
 * the push client id and the machine code. The returned token goes to UserManager.loginWithToken.
 * The agreement line ends with two coloured clickable strings that open WebViewActivity pages.
 */
package com.syririo.linahu.aliuser.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.syririo.linahu.aliuser.module.webview.WebViewActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.BackgroundCountDownTimer;
import com.syririo.linahu.aliuser.util.DeviceUtil;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.UserManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RegisterActivity extends BaseActivitySimple {
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_yzCode)
    EditText etYZCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    private BackgroundCountDownTimer countDownTimer;
    /**
     * Created in onCreate before initView and passed to UserManager.loginWithToken on success.
     * onDestroy disposes it.
     */
    private CompositeDisposable disposables;

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(
                getWindow().getDecorView());
        toolBar.setBackListener(v -> {finish();});
        toolBar.setTitle("注册");
        // Uses the same 60000 ms span and 1000 ms step as the reset screen. It is started only
        // from onActivityResult.
        countDownTimer = new BackgroundCountDownTimer(60000, 1000, tvGetVerifyCode, this);
        btnRegister.setOnClickListener(v -> {
            // If the box is not ticked, the click only toasts the agreement's name and submit
            // never runs.
            if (cb_check.isChecked()) {
                submit();
            }
            else {
                ToastUtil.showToast("您还没同意"+getResources().getString(R.string
                        .agreement));
            }

        });
        // Checks that the number is not empty and then its exact mobile format before opening the
        // captcha screen. Either failure toasts and returns.
        tvGetVerifyCode.setOnClickListener(v -> {
            String mobile = etMobile.getText().toString().trim();
            if (mobile.isEmpty()) {
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            if (!RegexUtils.isMobileExact(mobile)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("mobile", mobile);
            // This screen passes type 0 to the captcha screen, while the reset screen passes 3.
            bundle.putInt("type", 0);
            // Request code 222 must match the check in onActivityResult, or the countdown never
            // starts.
            ActivityUtils.startActivityForResult(
                    bundle, RegisterActivity.this, SwipeCaptchaActivity.class,
                    222
            );
        });
        // The agreement string gets a colour span and a click span over its full length. The terms
        // string below is treated the same way.
        SpannableString ss = new SpannableString(getResources().getString(R.string.agreement));

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan
                (getResources().getColor(R.color.agreement));
        // The same ForegroundColorSpan object is also set on pp below.
        ss.setSpan(foregroundColorSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens WebViewActivity with a title and a link in the bundle, showing the terms
                // page.
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "注册与使用协议");
                bundle.putString("link", "https://user.example/#/terms-of-service");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        ss.setSpan(clickableSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString pp = new SpannableString(getResources().getString(R.string
                .termsOfService));
        pp.setSpan(foregroundColorSpan, 0, pp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the privacy statement in WebViewActivity the same way.
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私声明");
                bundle.putString("link", "https://user.example/#/privacyUser");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        pp.setSpan(clickableSpan2, 0, pp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText comes first and then two appends, so the line reads: prefix, agreement string,
        // terms string.
        tvAgreement.setText("我已阅读并同意以下协议");
        tvAgreement.append(ss);
        tvAgreement.append(pp);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 提交注册信息
     */
    public void submit() {
        // Checks run in order and stop at the first failure with a toast: mobile empty, mobile
        // format, code empty, password empty, password rule, confirmation empty, mismatch. For
        // example, a valid number with an empty code stops at the code check and sends nothing.
        try {
            String mobile = etMobile.getText().toString().trim();
            if (mobile.isEmpty()) {
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            if (!RegexUtils.isMobileExact(mobile)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            String yzCode = etYZCode.getText().toString().trim();
            if (yzCode.isEmpty()) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            String password = etPassword.getText().toString().trim();
            if (password.isEmpty()) {
                ToastUtil.showToast("请输入密码");
                return;
            }
            if (!AppUtils.isValidPassword(password)) {
                ToastUtil.showToast("密码为6-12为数字和字母组合");
                return;
            }
            String password2 = etPassword2.getText().toString().trim();
            if (password2.isEmpty()) {
                ToastUtil.showToast("请再次输入密码");
                return;
            }
            if (!password.equals(password2)) {
                ToastUtil.showToast("两次输入的密码不一致");
                return;
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            jsonObject.addProperty("captcha", yzCode);
            // The password is MD5-hashed first, and the hash is then passed to
            // AppUtils.encryptPassword, the same chain the reset screen uses.
            jsonObject.addProperty("password", AppUtils.encryptPassword(Md5Utils.md5(
                    password), this));
            // The body also carries the push SDK's client id for this device and the machine code
            // from DeviceUtil.
            jsonObject.addProperty("cId", PushManager.getInstance().getClientid(this));
            jsonObject.addProperty("mach", DeviceUtil.getMachineCode(this));
            showLoading();
            BaseResourceObserver<LoginResponse> observer = new BaseResourceObserver<LoginResponse>() {
                @Override
                public void onNext(LoginResponse loginResponse) {
                    // The returned token is handed to UserManager.loginWithToken together with
                    // this activity and the shared disposables.
                    UserManager.loginWithToken(
                            RegisterActivity.this, disposables, loginResponse.getToken()
                    );
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    // After the base observer's onError, the loading overlay is hidden.
                    hideLoading();
                }
            };
            RetrofitManager.getApiService()
                    .register(jsonObject)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribeWith(observer);
            // The cast lets the observer join disposables, so onDestroy can end the request.
            disposables.add((Disposable) observer);

        }
        catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            // Unlike the reset screen's fixed text, this toast shows the exception's own message.
            ToastUtil.showToast(e.getMessage());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(
                requestCode, resultCode, data
        );
        // Only a RESULT_OK reply to request 222 with isOk true starts the countdown. A missing
        // extra reads as false.
        if (resultCode == RESULT_OK) {
            if (requestCode == 222) {
                boolean isOk = data.getBooleanExtra("isOk", false);
                if (isOk) {
                    countDownTimer.start();
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Created before initView so that disposables already exists when submit first adds to it.
        disposables = new CompositeDisposable();
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and then disposes pending requests, so neither touches the
        // destroyed screen.
        countDownTimer.cancel();
        disposables.dispose();
    }

}
