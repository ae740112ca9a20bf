/*
 * Password login form hosted in a BaseActivitySimple. It checks that the mobile and password are
 * non-empty, then sends the MD5 of the password with the push client id and the machine code, and
 * on success passes the returned token to UserManager. Error code 412 opens
 * SafetyVerificationActivity with the typed mobile, and any other error is shown as a toast. The
 * register and forgot-password links start their own activities, and a radio group sets roleType.
 * onCreateView binds views before initView, and onDestroy disposes requests still pending.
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
import com.syririo.linahu.aliuser.module.login.SafetyVerificationActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.DeviceUtil;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.UserManager;

import io.reactivex.disposables.CompositeDisposable;

public class LoginByPwdFragment extends Fragment {


    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rg_role_type)
    RadioGroup rg_role_type;
    @BindView(R.id.rb_carowner)
    RadioButton rb_carowner;
    @BindView(R.id.rb_driver)
    RadioButton rb_driver;

    private CompositeDisposable disposables;
    /**
     * Cast from getActivity in initView, so the host must be a BaseActivitySimple. The login
     * callbacks use it for showLoading and hideLoading.
     */
    BaseActivitySimple activity;

    /**
     * 0 when rb_carowner is checked and 1 for rb_driver. As an int field it starts at 0 before any
     * change is reported.
     */
    private int roleType;

    public void initView() {
        disposables = new CompositeDisposable();
        activity = (BaseActivitySimple) getActivity();

        rg_role_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_carowner) {
                    roleType = 0;
                } else if (checkedId == R.id.rb_driver) {
                    roleType = 1;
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
            // Passes the string forget as the extra, the same call LoginByYZCodeFragment makes.
            IntentHelper
                    .from(getContext())
                    .put("forget")
                    .setTargetActivity(ForgetPasswordActivity.class)
                    .start();
        });

        btnLogin.setOnClickListener(v -> {
            login();
        });


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_login_by_pwd, container, false);
        ButterKnife.bind(this, contentView);
        // initView runs after ButterKnife.bind so every required view is assigned before listeners
        // are attached to it.
        initView();
        return contentView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the login observer and anything else added to the container that is also handed
        // to UserManager.
        disposables.dispose();
    }


    /**
     * Only emptiness is checked, not the mobile format. Both fields are trimmed, so spaces around
     * the password are dropped before hashing.
     */
    public void login() {
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }

        String password = etPassword.getText().toString().trim();
        if (password.isEmpty()) {
            ToastUtil.showToast("请输入密码");
            return;
        }

        JsonObject param = new JsonObject();
        param.addProperty("mobile", mobile);
        param.addProperty("password", Md5Utils.md5(password));
        // type is 1 here, while both code logins send 0.
        param.addProperty("type", 1);
        param.addProperty("cId", PushManager.getInstance().getClientid(getContext()));
        param.addProperty("mach", DeviceUtil.getMachineCode(getContext()));
        activity.showLoading();
        BaseResourceObserver<LoginResponse> observer = new BaseResourceObserver<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                // Loading is not hidden on success, because UserManager receives the token
                // directly and continues the login.
                UserManager.loginWithToken(activity, disposables, response.getToken());
            }

            @Override
            public void onError(Throwable t) {
                // Loading is hidden before branching so that the safety screen or the toast
                // appears without it.
                activity.hideLoading();
                // 412：需要进行安全验证
                String code = ((ApiException) t).getCode() + "";
                if (Integer.parseInt(code) == 412) {
                    IntentHelper.from(getContext()).put(mobile).setTargetActivity(SafetyVerificationActivity.class).start();
                } else {
                    ToastUtil.showToast(((ApiException) t).getMsg());
                }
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
