/*
 * Drives the form that binds a payment account. The name field is filled from the stored user.
 * Tapping the code link opens a captcha activity, and a countdown tied to that link starts only
 * when the activity reports success. Submit checks the name, account and captcha in order, stops
 * with a toast at the first empty one, then shows loading and passes a JSON body to the presenter.
 * The presenter's subscription is collected in disposables and later calls hideLoading and
 * finishPage back on this view.
 */
package com.syririo.linahu.aliuser.module.purse.bind.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.util.BackgroundCountDownTimer;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BindAliPayView extends ActivityPresenter implements BindAliPayIView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_yz_code)
    EditText etYZCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in onViewsBound, not in the constructor. onStart2 disposes it and sets it to null.
     */
    private CompositeDisposable disposables;
    private BackgroundCountDownTimer countDownTimer;
    /**
     * The presenter given at construction; submit hands it the built request body.
     */
    BindAliPayPresenter presenter;

    public BindAliPayView(Activity activity, BindAliPayPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    @Override
    public void onStart2() {
        super.onStart2();
        // Disposes the tracked requests and cancels the countdown, then sets both fields to null.
        // After this, addDisposable and the countdown start in onActivityResult depend on
        // onViewsBound having created them again.
        disposables.dispose();
        disposables = null;
        countDownTimer.cancel();
        countDownTimer = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_ali_pay;
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        // Must exist before any submit, because the presenter hands its subscription to
        // addDisposable.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("绑定支付宝");
        toolBar.setBackListener(v -> getContext().finish());
        toolBar.setTextWithListener("取消", v -> getContext().finish());
        // For role 7 the name comes from getCo_name and the field is made focusable, including in
        // touch mode. For every other role the name comes from getUser_name and the focus settings
        // are left as the layout sets them.
        if (SpUtil.getUser().getCurrent_role() == 7) {
            etName.setText(SpUtil.getUser().getCo_name());
            etName.setFocusable(true);
            etName.setFocusableInTouchMode(true);
        } else {
            etName.setText(SpUtil.getUser().getUser_name());
        }
        // Counts down DateUtils.MINUTE_IN_MILLIS (60000 ms) in steps of 1000 ms, which is 60
        // ticks, using the code link. It is started only from onActivityResult.
        countDownTimer = new BackgroundCountDownTimer(DateUtils.MINUTE_IN_MILLIS, 1000, tvGetVerifyCode, getContext());
        bindListeners();
    }

    @Override
    public BindAliPayIView getView() {
        return this;
    }

    public void bindListeners() {

        // The tap does not request a code directly. It opens SwipeCaptchaActivity with the stored
        // mobile number and type 7, under request code 222, which onActivityResult checks.
        tvGetVerifyCode.setOnClickListener(v -> {
            String phone = SpUtil.getUser().getMobile();
            Bundle bundle = new Bundle();
            bundle.putString("mobile", phone);
            bundle.putInt("type", 7);
            ActivityUtils.startActivityForResult(bundle, getContext(), SwipeCaptchaActivity.class, 222);
        });
        btnSubmit.setOnClickListener(v -> submit());
    }

    /**
     * Only the first empty field is reported. Input is trimmed, so a whitespace-only entry such as
     * "  " fails the check just like an empty one.
     */
    public void submit() {
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtil.showToast("请输入支付宝名称");
            return;
        }
        String account = etAccount.getText().toString().trim();
        if (account.isEmpty()) {
            ToastUtil.showToast("请输入支付宝账户");
            return;
        }

        String captcha = etYZCode.getText().toString().trim();
        if (captcha.isEmpty()) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_name", name);
        jsonObject.addProperty("alipay_account", account);
        jsonObject.addProperty("captcha", captcha);
        // The dialog opened here is closed by the presenter through hideLoading, on success and on
        // error alike.
        showLoading();
        presenter.bindAliPay(jsonObject);
    }

    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        getContext().dismissLoadingDialog();
    }

    @Override
    public void finishPage() {
        getContext().finish();
    }

    @Override
    public void addDisposable(Disposable d) {
        // Depends on onViewsBound having created disposables. The presenter calls this once for
        // each submit.
        disposables.add(d);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int ok = getContext().RESULT_OK;
        // Acts only on request 222 returning RESULT_OK. The countdown starts only if the captcha
        // activity set isOk to true, and a missing extra counts as false.
        if (resultCode == ok && requestCode == 222) {
            if (data.getBooleanExtra("isOk", false)) {
                countDownTimer.start();
            }
        }
    }
}
