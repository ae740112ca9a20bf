/*
 * SMS-code login form hosted in a BaseActivitySimple. The get-code link hands the typed mobile,
 * the countdown timer and the shared disposables to AuthFlowUtils.sendSmsCode. login checks that
 * the mobile and code are non-empty and sends them with the push client id and the machine code. A
 * successful response's token goes to UserManager, and an error hides the loading indicator after
 * the base observer handles it. onCreateView binds views and then initView builds the timer and
 * listeners, and onDestroy cancels the timer and disposes pending requests.
 */
package com.syririo.linahu.aliuser.module.login.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.response.LoginResponse;
import com.syririo.linahu.aliuser.module.login.ForgetPasswordActivity;
import com.syririo.linahu.aliuser.module.login.RegisterActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.BackgroundCountDownTimer;
import com.syririo.linahu.aliuser.util.DeviceUtil;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.UserManager;

import io.reactivex.disposables.CompositeDisposable;

public class LoginByYZCodeFragment extends Fragment {

    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_yz_code)
    EditText etYZCode;

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rg_role_type)
    RadioGroup rg_role_type;
    @BindView(R.id.rb_carowner)
    RadioButton rb_carowner;
    @BindView(R.id.rb_driver)
    RadioButton rb_driver;

    private BackgroundCountDownTimer verifyTimer;

    private CompositeDisposable disposables;

    /**
     * 0 when rb_carowner is checked and 1 for rb_driver, starting at 0 before any change is
     * reported.
     */
    private int roleType;

    /**
     * Cast at the start of initView. The login callbacks use it for showLoading and hideLoading,
     * so the host must extend BaseActivitySimple.
     */
    private BaseActivitySimple activity;

    public void initView() {
        activity = (BaseActivitySimple) getActivity();
        disposables = new CompositeDisposable();
        // 60000 ms with 1000 ms ticks gives 60 ticks bound to tvGetVerifyCode. The timer must
        // exist before the get-code listener can pass it on.
        verifyTimer = new BackgroundCountDownTimer(60000, 1000, tvGetVerifyCode, getContext());

        rg_role_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rb_carowner){
                    roleType=0;
                }else if(checkedId == R.id.rb_driver){
                    roleType=1;
                }
            }
        });

        tvRegister.setOnClickListener(v -> {
            IntentHelper
                    .from(getContext())
                    .setTargetActivity(RegisterActivity.class)
                    .start();
        });

        tvForgetPassword.setOnClickListener(v -> {
            IntentHelper
                    .from(getContext())
                    .put("forget")
                    .setTargetActivity(ForgetPasswordActivity.class)
                    .start();
        });

        tvGetVerifyCode.setOnClickListener(v -> {
            String mobile = etMobile.getText().toString().trim();
            // The mobile is passed trimmed but unchecked by this fragment. The timer, the shared
            // disposables and the value 1 are handed over with it.
            AuthFlowUtils.sendSmsCode((BaseActivitySimple) getActivity(), mobile, verifyTimer, disposables, 1);

        });
        btnLogin.setOnClickListener(v -> {
            login();
        });


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_login_by_yz_code, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after the fragment is destroyed, and dispose then drops
        // any request still held in the container.
        verifyTimer.cancel();

        disposables.dispose();
    }

    /**
     * Both fields are only checked for emptiness after trimming. For example, "  1234 " is sent as
     * "1234", and "   " is rejected with a toast.
     */
    public void login() {
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }

        String yzCode = etYZCode.getText().toString().trim();
        if (yzCode.isEmpty()) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        JsonObject param = new JsonObject();
        param.addProperty("mobile", mobile);
        param.addProperty("captcha", yzCode);
        // type 0 matches SafetyVerificationActivity's code login, while the password fragment
        // sends 1.
        param.addProperty("type",0);
        param.addProperty("cId", PushManager.getInstance().getClientid(getContext()));
        param.addProperty("mach", DeviceUtil.getMachineCode(getContext()));

        activity.showLoading();

        BaseResourceObserver<LoginResponse> observer = new BaseResourceObserver<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                // Loading stays up on success. The token goes straight to UserManager, whereas
                // SafetyVerificationActivity stores it with SpUtil first.
                UserManager.loginWithToken(activity, disposables, response.getToken());
            }

            @Override
            public void onError(Throwable t) {
                // The base observer handles every error, with no 412 branch as in the password
                // fragment, and loading is hidden only after it returns.
                super.onError(t);
                activity.hideLoading();
            }
        };

        RetrofitManager.getApiService().login(param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        // Tracked so onDestroy can cancel a login that is still in flight.
        disposables.add(observer);

    }


}
