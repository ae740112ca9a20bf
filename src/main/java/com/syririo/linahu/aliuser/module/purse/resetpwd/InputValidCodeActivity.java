/*
 * Shows the signed-in user's formatted mobile number and a fixed-length code box, and sends the
 * code to the server's captcha check with the session token once the box reports it is complete.
 * On success the code is handed on as an intent extra to InputPwdWithCodeActivity and this screen
 * closes. On failure the box is emptied so the code can be retyped. Requests are held in one
 * CompositeDisposable, which is created in onCreate before the listener is wired and disposed in
 * onDestroy.
 */
package com.syririo.linahu.aliuser.module.purse.resetpwd;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.module.purse.resetpwd.inputpwd.InputPwdWithCodeActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class InputValidCodeActivity extends BaseActivitySimple {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.number_input_view)
    MNPasswordEditText numberInputView;
    /**
     * Holds each captcha request so onDestroy can cancel it; it must be created before initView,
     * because any completed input subscribes into it.
     */
    CompositeDisposable disposables;

    /**
     * Kept so the anonymous observer can start the next screen and finish this one.
     */
    private Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_valid_code);
        ButterKnife.bind(this);
        disposables = new CompositeDisposable();
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    public void initView() {
        activity =this;
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle("重置密码");

        // The mobile line is filled only when a token is stored; otherwise the TextView keeps its
        // layout text.
        if (SpUtil.getToken() != null) {

            tvMobile.setText(AppUtils.formatMobile(SpUtil.getUser().getMobile()));
        }
        // isFinish marks the box as full; partial input sends nothing.
        numberInputView.setOnTextChangeListener((input, isFinish) -> {
            if(isFinish)
            checkCaptcha(input);
        });
    }

    public void checkCaptcha(String captcha) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("captcha", captcha);
        showLoading();
        Observable<String> observable = RetrofitManager.getApiService().checkCaptcha(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        // onNext runs only for a response that ResponseTransformer.handleResult passed through as
        // a success.
        BaseResourceObserver subscriber = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                hideLoading();

                IntentHelper intentHelper = IntentHelper.from(activity);
                // The code goes on unchanged and is read back in InputPwdWithCodeActivity with
                // IntentHelper.get(String.class).
                intentHelper.put2(captcha);
                intentHelper.setTargetActivity(InputPwdWithCodeActivity.class);
                intentHelper.start();
                // Closing here takes this screen off the back stack, so Back from the password
                // screen skips it.
                activity.finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                // Emptying the box lets the listener fire again when a new code is complete.
                numberInputView.setText("");
            }
        };
        observable.subscribeWith(subscriber);
        disposables.add(subscriber);
    }
}
