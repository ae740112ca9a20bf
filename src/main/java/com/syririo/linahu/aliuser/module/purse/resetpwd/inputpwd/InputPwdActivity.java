/*
 * Runs a three-step payment password change on a custom keypad: step 0 takes the old password and
 * has the server check it, step 1 takes a new one, and step 2 takes the new one again to confirm.
 * Key presses build a StringBuffer that PasswordView displays, and each time its length reaches
 * the view's password count the current step acts. Each password sent is first MD5-hashed, then
 * passed through AppUtils.encrypt, and goes out with the session token. Only a successful
 * old-password check moves step from 0 to 1, and a mismatch at confirmation sends it back to 1.
 */
package com.syririo.linahu.aliuser.module.purse.resetpwd.inputpwd;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class InputPwdActivity extends BaseActivitySimple {


    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    @BindView(R.id.password_keyboard)
    PasswordKeyboard password_keyboard;
    CompositeDisposable disposables;
    /**
     * Characters typed so far; the whole buffer is handed to passwordView after every key press.
     */
    private StringBuffer passwordBuffer = new StringBuffer();

    /**
     * Changed only by the keypad listener and by the success handler of verifyOldPassword.
     */
    private int step = 0; // 当前正在输入密码的步骤（0: 输入旧密码; 1: 输入新密码; 2: 确认新密码）
    private String newPassword;     // 暂存新密码
    private String confirmPassword; // 暂存确认密码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pwd);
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

        // initView runs once from onCreate while step is still 0, so only the first branch applies
        // then.
        if (step == 0) {
            tvTip.setText("请输入旧的支付密码");
        } else if (step == 1) {
            tvTip.setText("请输入新的支付密码");

        }
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle("重置支付密码");
        password_keyboard.setOnPasswordInputListener(new PasswordKeyboard.OnPasswordInputListener() {

            @Override
            public void onInput(String input) {

                // The delete key removes the last character, and does nothing on an empty buffer,
                // so a delete never fails.
                if ("删除".equals(input)) {
                    if (passwordBuffer.length() > 0) {
                        passwordBuffer.delete(passwordBuffer.length() - 1, passwordBuffer.length());
                    }
                } else if ("OK".equals(input)) {
                    // OK 键不追加字符
                } else {
                    // Every other key string is appended as-is.
                    passwordBuffer.append(input);
                }

                passwordView.setPassword(passwordBuffer);
                // The step acts only when the length exactly equals the count; with a count of 6,
                // the sixth key triggers it, while a delete from 6 to 5 does not.
                if (passwordBuffer.length() == passwordView.getPasswordCount()) {
                    if (step == 0) {
                        // 输入密码位数已达到设定位数
                        final String oldPassword = passwordView.getPassword().toString();
                        // The request is asynchronous, so step stays 0 until the server accepts
                        // the old password.
                        verifyOldPassword(oldPassword);
                    } else if (step == 1) {
                        // 用户输入新密码完成，进入确认密码步骤
                        newPassword = passwordView.getPassword().toString();
                        // newPassword is saved before the view is cleared for the confirmation
                        // entry.
                        tvTip.setText("请再次输入新的支付密码");
                        passwordView.clearPassword();
                        step = 2;
                    } else if (step == 2) {
                        // 用户确认新密码完成
                        confirmPassword = passwordView.getPassword().toString();
                        // newPassword was set in step 1 before step became 2, so it is not null
                        // here.
                        if (newPassword.equals(confirmPassword)) {

                            // The submit reads newPassword; here it is equal to confirmPassword.
                            submitNewPassword();
                        } else {
                            // 两次密码不一致，给个提示
                            ToastUtil.showToast("两次输入的密码不一致");
                            passwordView.clearPassword();
                            tvTip.setText("请输入新密码");
                            // Back to step 1, so the next full entry replaces newPassword.
                            step = 1;
                        }
                    }
                }


            }
        });
    }

    /**
     * Sends newPassword, MD5-hashed then encrypted, to resetPayPassword; success shows a toast and
     * closes the screen, and failure clears the entry while step stays 2, so the next full entry
     * is compared with the same newPassword.
     */
    public void submitNewPassword() {
        try {
            JsonObject jsonObject = new JsonObject();
            // The activity is passed to encrypt as context; an exception from hashing or
            // encrypting lands in the catch below, before any request is made.
            jsonObject.addProperty("newPayPassword", AppUtils.encrypt(Md5Utils.md5(newPassword),this));
            showLoading();
            Observable<String> observable = RetrofitManager.getApiService().resetPayPassword(SpUtil.getToken(), jsonObject)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers());
            BaseResourceObserver subscriber = new BaseResourceObserver<String>() {
                @Override
                public void onNext(String o) {

                    hideLoading();
                    ToastUtil.showToast("重置成功");
                    finish();

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    passwordView.clearPassword();
                    hideLoading();

                }
            };
            observable.subscribeWith(subscriber);
            disposables.add(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
            // This hides the loader when the failure comes after showLoading.
            hideLoading();
            ToastUtil.showToast(e.getMessage());
        }
    }

    /**
     * Checks the old password, hashed and encrypted the same way, with checkOldPayPassword;
     * success clears the entry and opens step 1, and an error clears it with step left at 0 so the
     * old password can be retyped.
     */
    public void verifyOldPassword(String old) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("oldPayPassword", AppUtils.encrypt(Md5Utils.md5(old),this));
            showLoading();
            Observable<String> observable = RetrofitManager.getApiService().checkOldPayPassword(SpUtil.getToken(), jsonObject)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers());
            BaseResourceObserver subscriber = new BaseResourceObserver<String>() {
                @Override
                public void onNext(String o) {

                    hideLoading();
                    tvTip.setText("请输入新的支付密码");
                    passwordView.clearPassword();
                    // This is the only way the flow leaves step 0.
                    step = 1;

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    passwordView.clearPassword();
                    hideLoading();

                }
            };
            observable.subscribeWith(subscriber);
            disposables.add(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            ToastUtil.showToast(e.getMessage());
        }
    }

}
