/*
 * Runs the settings screen: account actions (change password, sign out, delete account), feedback,
 * about and privacy web pages, cache clearing, the app version and a fingerprint-login switch.
 * initView registers with EventBus and creates the disposables container, and onDestroy undoes
 * both, so the two must stay paired. Account requests send the stored token and, on success, clear
 * it, post a "logout" MessageEvent, sign out the chat client if it was logged in, and close the
 * screen. Turning fingerprint login on runs checkFingerprint, then enableFingerprintLogin, which
 * opens InputLoginPasswordActivity. The switch is set to checked only when an
 * "openFingerprintSuccess" event comes back.
 */
package com.syririo.linahu.aliuser.module.set;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.ChatClient;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.data.prefs.PreferenceHelper;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.login.ForgetPasswordActivity;
import com.syririo.linahu.aliuser.module.loginnew.InputLoginPasswordActivity;
import com.syririo.linahu.aliuser.module.webview.WebViewActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.CacheUtil;
import com.syririo.linahu.aliuser.util.ChatClientHelper;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetActivity extends BaseActivitySimple {

    @BindView(R.id.cl_modifypwd)
    ConstraintLayout cl_modifypwd;
    @BindView(R.id.cl_delete_account)
    ConstraintLayout cl_delete_account;
    @BindView(R.id.cl_feedback)
    ConstraintLayout cl_feedback;
    @BindView(R.id.cl_aboutus)
    ConstraintLayout cl_aboutus;
    @BindView(R.id.tv_loginout)
    TextView tvLoginOut;
    @BindView(R.id.cl_clear)
    ConstraintLayout cl_clear;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * The cache-clearing dialog is built once in initView and reused on every cl_clear tap; the
     * delete-account dialog is a separate local one made per tap.
     */
    ConfirmDialog confirmDialog;
    @BindView(R.id.ll_finger)
    LinearLayout llFinger;
    @BindView(R.id.switch_btn_finger)
    Switch switchBtnFinger;
    @BindView(R.id.cl_private)
    ConstraintLayout cl_private;

    /**
     * Holds every request subscription started here so that onDestroy can cancel them all at once.
     */
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration stays in force until here, so events that arrive while another screen is on
        // top, such as the fingerprint result, still reach onEvent.
        EventBus.getDefault().unregister(this);
        // Disposing pending requests stops their callbacks from calling hideLoading or finish on a
        // destroyed activity.
        disposables.dispose();
    }

    public void initView() {
        // Created before bindClickListeners, because any listener that starts a request adds it to
        // this container.
        disposables = new CompositeDisposable();
        EventBus.getDefault().register(this);
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(this.getWindow().getDecorView());
        toolBar.setTitle("设置");
        toolBar.setBackListener((view -> finish()));
        // Visibility is decided once, from the token at creation; nothing in this class calls it
        // again after a sign-in state change.
        updateAccountVisibility();
        bindClickListeners();
        File file = new File(getCacheDir().getPath());
        try {
            // If computing the size throws, the trace is printed and the label keeps its layout
            // text.
            tvCache.setText(CacheUtil.getCacheSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
        confirmDialog = new ConfirmDialog(this, "确定", false);
        confirmDialog.setTitle("是否清空本地缓存缓存数据?(主要包括图片)");
        confirmDialog.setListener((view) -> {
            // Only the confirm button clears the cache; any other button id just closes the dialog
            // without a change.
            if ((view.getId() == R.id.tv_sure)) {
                CacheUtil.clearCache(getApplicationContext());
                // The label is set directly to zero rather than measured again after clearing.
                tvCache.setText("0.0KB");
            }
        });
        tvVersion.setText(AppUtils.getVersionName(this));
        String fingerNum = PreferenceHelper.getInstance().getString("", "");
        // The switch starts checked only when a user is stored and the stored fingerprint value
        // equals that user's mobile. With no user, && short-circuits, so getMobile is never
        // reached on null.
        switchBtnFinger.setChecked(SpUtil.getUser() != null && fingerNum.equals(SpUtil.getUser().getMobile()));
    }

    /**
     * Reached only from the delete-account confirmation, and it sends the deleteAccount request.
     * Success runs the same local sign-out as logoutHandleErrors. Errors get only base handling,
     * so the token is kept.
     */
    public void logout() {
        showLoading();
        Disposable disposable = RetrofitManager.getApiService().deleteAccount(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        // The token is cleared before the "logout" event is posted, so the event
                        // goes out after the local state already reads as signed out.
                        SpUtil.setToken(null);
                        EventBus.getDefault().post(new MessageEvent("logout"));
                        Log.d("logout", "" + ChatClient.getInstance().isLoggedInBefore());
                        // The chat client is logged out only if it reports an earlier login, which
                        // avoids a logout call on a client that never logged in.
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            ChatClientHelper.logout2();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The sign-out button uses this variant. Its success path matches logout(), but its error path
     * treats a 401 response as already signed out.
     */
    public void logoutHandleErrors() {
        showLoading();
        Disposable disposable = RetrofitManager.getApiService().logout(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoading();
                        SpUtil.setToken(null);
                        EventBus.getDefault().post(new MessageEvent("logout"));
                        Log.d("logout", "" + ChatClient.getInstance().isLoggedInBefore());
                        if (ChatClient.getInstance().isLoggedInBefore()) {
                            ChatClientHelper.logout2();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ApiException apiException = (ApiException) e;
                        // A 401 result clears both the token and the stored user, which the
                        // success path does not do, then posts "logout" and closes. Any other
                        // code, such as 500, only shows the server message and keeps the token and
                        // the screen.
                        if (apiException.getCode() == 401) {
                            SpUtil.setToken(null);
                            SpUtil.setUser((User) null);
                            EventBus.getDefault().post(new MessageEvent("logout"));
                            Log.d("logout", "" + ChatClient.getInstance().isLoggedInBefore());
                            if (ChatClient.getInstance().isLoggedInBefore()) {
                                ChatClientHelper.logout2();
                            }
                            finish();
                        } else {
                            ToastUtil.showToast(apiException.getErrorMessage());
                            System.out.println(apiException.getErrorMessage() + "=======" + apiException.getCode());
                        }
                    }
                });
        disposables.add(disposable);
    }

    public void bindClickListeners() {
        cl_modifypwd.setOnClickListener((view) -> {
            IntentHelper intentHelper = IntentHelper.from(this);
            intentHelper.put2("modify");
            intentHelper.setTargetActivity(ForgetPasswordActivity.class);
            intentHelper.start();
        });
        cl_feedback.setOnClickListener((view) -> {
            IntentHelper intentHelper = IntentHelper.from(this);
            intentHelper.setTargetActivity(FeedBackActivity.class);
            intentHelper.start();
        });
        tvLoginOut.setOnClickListener((view) -> {
            logoutHandleErrors();
        });
        cl_clear.setOnClickListener((view) -> {
            confirmDialog.show();
        });
        cl_aboutus.setOnClickListener((view) -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "关于我们");
            bundle.putString("link", "https://app.example/#/about-us-user");
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // When the switch is on, a tap turns it off at once and overwrites the stored fingerprint
        // value. When it is off, the tap does not check it here; it becomes checked only through
        // onEvent after the flow succeeds.
        llFinger.setOnClickListener((view -> {
            if (switchBtnFinger.isChecked()) {
                PreferenceHelper.getInstance().putString("", "");
                switchBtnFinger.setChecked(false);
            }
            else {
                if (SpUtil.getUser() != null && PreferenceHelper.getInstance().getString("sp_a_p") == null) {
                    StringBuffer password = new StringBuffer();
                    PreferenceHelper.getInstance().putString("sp_account", SpUtil.getUser().getMobile());
                    password.append(SpUtil.getUser().getMobile());
                    PreferenceHelper.getInstance().putString("sp_a_p", Md5Utils.md5(password.toString()));
                }
                // The device checks run on every attempt to turn the switch on.
                checkFingerprint();
            }
        }));
        cl_delete_account.setOnClickListener((view -> {
            // This local dialog shadows the field, so the cache dialog is untouched; only the
            // confirm button triggers the account request.
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定", false);
            confirmDialog.setTitle("您确定要注销您的账号吗？");
            confirmDialog.setListener((v) -> {
                if ((v.getId() == R.id.tv_sure)) {
                    logout();
                }
            });
            confirmDialog.show();
        }));
        cl_private.setOnClickListener((view) -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私声明");
            bundle.putString("link", "https://app.example/#/privacyUser");
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * This runs on the main thread, so it may touch the switch directly; any message other than
     * "openFingerprintSuccess" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("openFingerprintSuccess")) {
            switchBtnFinger.setChecked(true);
        }
    }


    //开启指纹登录
    public void enableFingerprintLogin() {
        // An empty stored value means no fingerprint account is recorded, so the password screen
        // opens directly. Otherwise a warning dialog must be confirmed before the same screen
        // opens with the same put2(1) value.
        String fingerNum = PreferenceHelper.getInstance().getString("", "");

        if (fingerNum.isEmpty()) {
            IntentHelper intentHelper = IntentHelper.from(this);
            intentHelper.put2(1);
            intentHelper.setTargetActivity(InputLoginPasswordActivity.class);
            intentHelper.start();
        }
        else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定", false);
            confirmDialog.setTitle("该设备已设置其他账户的指纹登录，如继续操作将会关闭其他账户的指纹登录");
            confirmDialog.setListener((v) -> {
                if (v.getId() == R.id.tv_sure) {
                    IntentHelper intentHelper = IntentHelper.from(this);
                    intentHelper.put2(1);
                    intentHelper.setTargetActivity(InputLoginPasswordActivity.class);
                    intentHelper.start();
                }
            });
            confirmDialog.show();
        }


    }


    /**
     * The checks run in order: API level, hardware, a secure lock screen, then enrolled
     * fingerprints. Each failure shows its own toast and returns, so enableFingerprintLogin runs
     * only when all four pass.
     */
    public void checkFingerprint() {
        // The API level is checked first, because FingerprintManager and its service exist only
        // from Android M onward.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ToastUtil.showToast("当前设备不支持指纹登录");
            return;
        }

        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            ToastUtil.showToast("当前设备不支持指纹登录");
            return;
        }

        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (!keyguardManager.isKeyguardSecure()) {
            ToastUtil.showToast(("当前设备不处于安全保护中（没有设置屏幕锁），无法开启指纹登录。"));
            return;
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            ToastUtil.showToast("当前设备中没有已经注册的指纹，无法开启指纹登录。");
            return;
        }
        enableFingerprintLogin();
    }

    public void updateAccountVisibility() {
        // A non-null token shows the three account-only rows. Without one they are set to GONE
        // rather than INVISIBLE, so the layout closes the gap.
        if (SpUtil.getToken() != null) {
            cl_modifypwd.setVisibility(View.VISIBLE);
            tvLoginOut.setVisibility(View.VISIBLE);
            cl_delete_account.setVisibility(View.VISIBLE);
        }
        else {
            cl_modifypwd.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);
            cl_delete_account.setVisibility(View.GONE);
        }
    }
}
