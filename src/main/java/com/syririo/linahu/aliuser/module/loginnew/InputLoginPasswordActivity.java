/*
 * Password check screen. The entered password is MD5-hashed, encrypted and sent with the saved
 * token to an endpoint that answers true or false. On true, a loginType of 0 just closes the
 * screen. Any other value enables fingerprint login: a dialog is shown and authentication runs
 * through the shared FingerprintManager2, whose callbacks this activity implements. On success the
 * current fingerprint info is stored, "openFingerprintSuccess" is posted on EventBus and the
 * screen closes. The request subscription lives in a CompositeDisposable that onDestroy disposes,
 * and onDestroy also releases the fingerprint manager.
 */
package com.syririo.linahu.aliuser.module.loginnew;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.fingerprint.core.FingerprintManager2;
import com.syririo.linahu.aliuser.dialog.ScrollTextDialog;
import com.syririo.linahu.aliuser.fingerprint.util.FingerprintChangeChecker;
import com.syririo.linahu.aliuser.data.prefs.PreferenceHelper;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public class InputLoginPasswordActivity extends BaseActivitySimple
        implements FingerprintManager2.FingerprintCallback {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Created in initView and disposed in onDestroy, so a request still running when the screen is
     * destroyed does not call back into it.
     */
    CompositeDisposable disposables;

    /**
     * Read from the launching intent: 0 means verify and close, any other value means verify and
     * then enable fingerprint login.
     */
    private int loginType;
    private FingerprintManager2 fingerprintManager;
    /**
     * Created on the first openFingerprintLogin call and reused afterwards.
     */
    private ScrollTextDialog fingerprintDialog;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_password);
        ButterKnife.bind(this);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("验证登录密码");
        toolBar.setBackListener(v -> finish());
        disposables = new CompositeDisposable();

        // The Integer is unboxed into an int, so the launching intent must supply this value.
        loginType = IntentHelper.from(this).get(Integer.class);

        // This makes the activity the fingerprint callback before any login can start
        // authentication.
        initFingerprintManager();
        setupListeners();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initFingerprintManager() {
        fingerprintManager = FingerprintManager2.getInstance();
        fingerprintManager.init(this);
        fingerprintManager.setCallback(this);
    }

    public void setupListeners() {
        btnNext.setOnClickListener(v -> {
            String password = etPassword.getText().toString().trim();
            // Trimmed input that is empty never reaches the server.
            if (password.isEmpty()) {
                ToastUtil.showToast("请输入登录密码");
                return;
            }
            loginWithPassword(password);
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        // Runs only on API 23 and above, matching the @RequiresApi methods that use the manager.
        // Clearing the callback leaves the shared instance without this activity as its listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager.release();
            fingerprintManager.setCallback(null);
        }
    }

    /**
     * 保存指纹信息
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void saveFingerprintInfo() {
        // Stores a snapshot of the device's fingerprint info from FingerprintChangeChecker, taken
        // at the moment fingerprint login is turned on.
        PreferenceHelper.getInstance().put("sp_local_fingerprint_info", FingerprintChangeChecker.getFingerprintInfo(getApplicationContext()));

    }

    /**
     * 打开指纹登录
     */
    @RequiresApi(api = Build.VERSION_CODES.M)

    private void openFingerprintLogin() {
        Log.e("kestrel", "openFingerprintLogin");
        // Stops any authentication already in progress before a new one starts.
        fingerprintManager.cancel();
        if (fingerprintDialog == null) {
            fingerprintDialog = new ScrollTextDialog(this);
        }
        fingerprintDialog.setText("请验证指纹");
        // The dialog's confirm button releases the manager, so the user can abandon the
        // fingerprint step.
        fingerprintDialog.setOnConfirmListener(new ScrollTextDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View v) {
                fingerprintManager.release();
            }
        });
        fingerprintDialog.show();

        fingerprintManager.setMode(1);
        // Results arrive through the four callback methods below. Help and fail keep the dialog
        // open, while error and success dismiss it.
        fingerprintManager.startAuthenticate();

    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        Log.e("kestrel", "HomeActivity->onAuthenticationError-> errorCode:" + errMsgId + ",errString:" + errString);
        // An error ends the attempt: the dialog is dismissed if visible and the system's error
        // text is shown as a toast.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }
        ToastUtil.showToast(errString.toString());
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        Log.e("kestrel", "HomeActivity->onAuthenticationHelp-> helpCode:" + helpMsgId + ",helpString:" + helpString);
        // Help text only updates the dialog, so the user can retry with the same prompt still on
        // screen.
        showFingerprintMessage(helpString.toString());
    }

    @Override
    public void onAuthenticationFail() {
        Log.e("kestrel", "HomeActivity->onAuthenticationFail");
        showFingerprintMessage("指纹不匹配");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onAuthenticationSucceeded(String value) {
        Log.e("kestrel", "HomeActivity->onAuthenticationSucceeded");
        PreferenceHelper.getInstance().put("", SpUtil.getUser().getMobile());
        // The enable steps run only while the dialog is still showing. If it was already closed,
        // nothing is saved and the screen stays open.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
            Toast.makeText(this, "指纹登录已开启", Toast.LENGTH_SHORT).show();
            saveFingerprintInfo();
            EventBus.getDefault().post(new MessageEvent("openFingerprintSuccess"));
            finish();
        }
    }

    /**
     * Messages are dropped when the dialog was never created or is hidden.
     */
    private void showFingerprintMessage(String msg) {
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.setText(msg);
        }
    }

    //登录
    public void loginWithPassword(String password) {
        try {
            showLoading();
            JsonObject object = new JsonObject();
            // The plain password is never sent: it is MD5-hashed, then passed with this context to
            // AppUtils.encryptPassword, and only that result goes into the body.
            String psw = AppUtils.encryptPassword(Md5Utils.md5(password), this);
            object.addProperty("password", psw);
            Observable<Boolean> observable = RetrofitManager.getApiService()
                    .submitPassword(SpUtil.getToken(), object)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers());
            // onNext receives the server's verdict as a Boolean, and onError receives any failure
            // of the request.
            BaseResourceObserver<Boolean> observer = new BaseResourceObserver<Boolean>() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onNext(Boolean data) {
                    hideLoading();
                    if (data) {
                        // Verified: a nonzero loginType goes on to the fingerprint step instead of
                        // closing.
                        if (loginType != 0) {
                            openFingerprintLogin();
                        } else {
                            finish();
                        }
                    } else {
                        // A false answer keeps the screen open so the user can try again.
                        ToastUtil.showToast("密码不正确，请重新输入");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ApiException exception = (ApiException) e;
                    // Code 401 restarts the login flow and closes this screen. Any other code
                    // shows the server's error message.
                    if (exception.getCode() == 401) {
                        AuthFlowUtils.restartAuthLogin();
                        finish();
                    } else {
                        ToastUtil.showToast(exception.getErrorMessage());
                    }
                }
            };
            observable.subscribe(observer);
            // Adding the observer to disposables is what lets onDestroy cancel the request.
            disposables.add(observer);

        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            ToastUtil.showToast("出错啦");
        }
    }
}
