/*
 * Collects a payment password twice on a custom keypad and, when both entries match, hashes it,
 * encrypts it and sends it for the stored user. Keystrokes go into inputBuffer, which passwordView
 * displays. step records whether the first entry or the confirmation is being typed. When the
 * buffer reaches the view's password count, step 1 saves the entry and asks again, and step 2
 * either submits or restarts at step 1. A successful request marks the cached user, posts an
 * EventBus message and closes the screen. A failed request restarts entry at step 1.
 */
package com.syririo.linahu.aliuser.module.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.view.PasswordView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SetPayPasswordActivity extends BaseActivitySimple {

    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    @BindView(R.id.password_keyboard)
    PasswordKeyboard password_keyboard;


    /**
     * Read once in initView from the user saved by SpUtil, so a user must already be stored when
     * this screen opens.
     */
    private long userId;

    /**
     * Kept after clearPassword empties the view, so step 2 has the first entry to compare against.
     */
    private String firstInput;
    private String secondInput;
    private StringBuffer inputBuffer = new StringBuffer();
    /**
     * 1 while the first entry is typed and 2 while the confirmation is typed. It goes back to 1
     * after a mismatch or a failed request.
     */
    private int step = 1;

    private CompositeDisposable disposables;

    public void initView() {
        disposables = new CompositeDisposable();
        userId = SpUtil.getUser().getUserId();
        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        bar.setBackListener(v -> finish());
        bar.setTitle("设置支付密码");

        password_keyboard.setOnPasswordInputListener(new PasswordKeyboard.OnPasswordInputListener() {
            @Override
            public void onInput(String key) {
                // The delete key removes the last character and does nothing when the buffer is
                // empty. OK appends nothing, and any other key string is appended as it is.
                if ("删除".equals(key)) {
                    if (inputBuffer.length() > 0) {
                        inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
                    }
                } else if ("OK".equals(key)) {

                } else {
                    inputBuffer.append(key);
                }
                // The view is refreshed after every key, including OK and delete, before the
                // length check runs.
                passwordView.setPassword(inputBuffer);

                // 第一次输入后要求再次输入，两次一致才提交
                if (inputBuffer.length() == passwordView.getPasswordCount()) {
                    // Example with a count of 6: the sixth key of the first entry arrives with
                    // step 1, and after clearing, the sixth key of the confirmation arrives with
                    // step 2. Only an exact length match triggers this, so a seventh key typed
                    // while a match is being submitted is ignored here.
                    if (step == 1) {
                        firstInput = passwordView.getPassword().toString();
                        tvTip.setText("请再次输入支付密码");
                        // passwordView holds inputBuffer itself, so clearing it empties both for
                        // the length check on the next entry.
                        passwordView.clearPassword();
                        step = 2;
                    } else if (step == 2) {
                        secondInput = passwordView.getPassword().toString();
                        // A match submits with the buffer still full. A mismatch clears the buffer
                        // and returns to the first prompt, and firstInput is overwritten on the
                        // next full entry.
                        if (firstInput.equals(secondInput)) {
                            submitPayPassword(firstInput);

                        } else {
                            ToastUtil.showToast("两次输入的密码不一致");
                            passwordView.clearPassword();
                            tvTip.setText("请输入支付密码");
                            step = 1;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pwd);
        ButterKnife.bind(this);
        initView();

    }

    /**
     * The password is first hashed with Md5Utils.md5, and AppUtils.encryptPassword then wraps that
     * hash, so the request carries the encrypted hash rather than the typed digits.
     */
    public void submitPayPassword(String payPasswrod) {
        try {
            JsonObject param = new JsonObject();
            param.addProperty("userId", userId);
            param.addProperty("payPassword", AppUtils.encryptPassword(Md5Utils.md5(payPasswrod), this));
            Disposable disposable = RetrofitManager.getApiService().setPayPassword(param)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribe(result -> {
                        hideLoading();
                        ToastUtil.showToast("设置成功");
                        // Sets the cached user's flag to 1 before posting. The string
                        // setPayPasswordSuccess names this event on the bus.
                        SpUtil.getUser().setIs_set_pay_password(1);
                        EventBus.getDefault().post(new MessageEvent("setPayPasswordSuccess"));
                        finish();
                    }, throwable -> {
                        // On any failure entry restarts: the view is cleared, the first prompt is
                        // shown and step is 1, so both entries must be typed again. The throwable
                        // is read as an ApiException for its message and code.
                        passwordView.clearPassword();
                        tvTip.setText("请输入支付密码");
                        step = 1;
                        hideLoading();
                        ApiException exception = (ApiException) throwable;
                        System.out.println(exception.getMsg() + "=======" + exception.getCode());
                        ToastUtil.showToast(exception.getMsg());

                    });

            disposables.add(disposable);
        } catch (Exception e) {
            // Exceptions thrown while encrypting or building the request end up here, and their
            // message is shown as a toast.
            e.printStackTrace();
            hideLoading();
            ToastUtil.showToast(e.getMessage());
        }
    }


}
