/*
 * Screen for resetting or changing an account password using a phone number, a verification code
 * and a new password typed twice. onCreate binds the views and calls initView. initView reads a
 * mode string from the intent, sets the title and whether the phone field is editable, and wires
 * the two buttons. The code link opens a swipe-captcha screen with request code 222, and
 * onActivityResult starts the countdown only on an isOk reply. submit posts the form to the
 * resetPassword call and adds its observer to a CompositeDisposable, which onDestroy disposes
 * while also cancelling the timer.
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
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.BackgroundCountDownTimer;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ForgetPasswordActivity extends BaseActivitySimple {
    //忘记密码 修改密码
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_yzCode)
    EditText etYZCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    /**
     * Built in initView with a 60000 ms span and a 1000 ms step, tied to tvGetVerifyCode. It is
     * started only from onActivityResult and cancelled in onDestroy.
     */
    private BackgroundCountDownTimer countDownTimer;
    /**
     * Created at the top of initView, so submit can add to it only after initView has run.
     * onDestroy disposes it so a late reply no longer reaches this activity.
     */
    private CompositeDisposable disposables;
    /**
     * The code compares it with "forget" and "modify". The default here is overwritten in initView
     * by the value from the intent.
     */
    private String mode = "forget";//默认是忘记密码

    public void initView() {
        disposables=new CompositeDisposable();
        // The caller passes the mode through IntentHelper. It decides the title, whether the phone
        // field takes focus, and whether the signed-in user's mobile is prefilled.
        mode = IntentHelper.from(this).get(String.class);
        //忘记密码传过来的是forget
        //修改密码传过来的modify
        String title;
        // In forget mode the user types the number. In any other mode the field cannot take focus,
        // and the number is filled from the stored user below.
        if (mode.equals("forget")) {
            etMobile.setFocusable(true);
            etMobile.setFocusableInTouchMode(true);
            title = "忘记密码";
        } else {
            etMobile.setFocusable(false);
            etMobile.setFocusableInTouchMode(false);
            title = "修改密码";
        }
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle(title);
        countDownTimer = new BackgroundCountDownTimer(60000, 1000, tvGetVerifyCode, this);
        // Before asking for a code, the number is checked for being empty and then for the exact
        // mobile format. Either failure shows a toast and stops before the captcha screen opens.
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
            // This screen passes type 3 to the captcha screen, while the register screen passes 0.
            bundle.putInt("type", 3);
            // Request code 222 must match the check in onActivityResult. If the two differ, the
            // countdown never starts.
            ActivityUtils.startActivityForResult(
                    bundle, ForgetPasswordActivity.this, SwipeCaptchaActivity.class,
                    222
            );
        });
        btnSubmit.setOnClickListener(v -> {
            submit();
        });
        // The field is prefilled only in modify mode and only when a token is stored. It then
        // shows the saved user's mobile, since the field itself cannot be edited.
        if (mode.equals("modify") && SpUtil.getToken() != null) {
            etMobile.setText(SpUtil.getUser().getMobile());
        }

    }

    /**
     * The password must be non-empty, pass AppUtils.isValidPassword and equal the confirmation.
     * Each of these checks returns with a toast on failure, so no request is sent. After that,
     * mobile, captcha and the processed password go into one JSON body.
     */
    public void submit() {
        try {
            String mobile = etMobile.getText().toString().trim();
            if (mobile.isEmpty()) {
                ToastUtil.showToast("请输入手机号码");
            }
            String yzCode = etYZCode.getText().toString().trim();
            if (yzCode.isEmpty()) {
                ToastUtil.showToast("请输入验证码");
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
            //传字段mobile,captcha,password

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            jsonObject.addProperty("captcha", yzCode);
            // The plain password is MD5-hashed, and the hash is then passed to
            // AppUtils.encryptPassword with this context. Registration sends its password through
            // the same chain.
            jsonObject.addProperty("password", AppUtils.encryptPassword(Md5Utils.md5(
                    password), this));
            // The loading overlay shown here is hidden again in onError or in the catch block.
            showLoading();
            BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                @Override
                public void onNext(String s) {
                    // On success the string body is ignored: the screen hides the overlay, toasts
                    // and closes itself.
                    hideLoading();
                    ToastUtil.showToast("修改成功");
                    ForgetPasswordActivity.this.finish();
                }

                @Override
                public void onError(Throwable t) {
                    // The base observer's onError runs first, and then the overlay is hidden.
                    super.onError(t);
                    hideLoading();
                }
            };
            // The request passes through ResponseTransformer.handleResult and then the project's
            // scheduler setup. subscribeWith then attaches the observer and returns that same
            // observer.
            RetrofitManager.getApiService()
                    .resetPassword(jsonObject)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribeWith(observer);
            // The cast lets the observer join disposables, so disposing that set in onDestroy ends
            // the subscription.
            disposables.add((Disposable) observer);

        }
        catch (Exception e) {
            // Any exception while building or sending the request hides the overlay and shows a
            // fixed toast instead of leaving the screen stuck loading.
            e.printStackTrace();
            hideLoading();
            ToastUtil.showToast("异常");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(
                requestCode, resultCode, data
        );
        // Only a RESULT_OK reply to request 222 whose isOk extra is true starts the countdown. A
        // missing extra reads as false, so the link stays available.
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
        setContentView(R.layout.activity_forgetpwd);
        ButterKnife.bind(this);
        // initView must come after ButterKnife.bind because it uses the bound views straight away.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here ends a pending reset request, and cancelling the timer stops its ticks on
        // a destroyed screen.
        disposables.dispose();
        countDownTimer.cancel();
    }
}
