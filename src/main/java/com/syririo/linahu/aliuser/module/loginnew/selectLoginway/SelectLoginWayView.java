/*
 * Drives the login screen for a known mobile number, choosing among face, fingerprint,
 * verification code and password, and turns input into JSON requests for LoginWayPresenter.
 * onViewsBound sets up the toolbar, EventBus, subscriptions and the code timer. It then calls
 * initAccount, which resolves the number and whether fingerprint login is bound;
 * updateLoginWayVisibility picks the starting way, and bindListeners wires the clicks. The shared
 * field loginWay (0 face, 1 fingerprint, 2 code, 3 password) decides which panel shows and what
 * btnLogin sends. Fingerprint results come back through the FingerprintManager2 callbacks,
 * presenter results through the LoginWayView methods, and the swipe-captcha result through
 * onActivityResult.
 */
package com.syririo.linahu.aliuser.module.loginnew.selectLoginway;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;
import com.syririo.linahu.aliuser.bean.response.LoginResponse;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.fingerprint.core.FingerprintManager2;
import com.syririo.linahu.aliuser.dialog.ScrollTextDialog;
import com.syririo.linahu.aliuser.fingerprint.util.FingerprintChangeChecker;
import com.syririo.linahu.aliuser.data.prefs.PreferenceHelper;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.module.login.ForgetPasswordActivity;
import com.syririo.linahu.aliuser.module.login.RegisterActivity;
import com.syririo.linahu.aliuser.module.login.SafetyVerificationActivity;
import com.syririo.linahu.aliuser.module.loginnew.InputLoginAccountActivity;
import com.syririo.linahu.aliuser.module.loginnew.dialog.SelectLoginWayDialog;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.util.UserManager;
import com.syririo.linahu.aliuser.util.GlideUtils;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SelectedCountDownTimer;
import com.syririo.linahu.aliuser.util.ToastUtil;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.DeviceUtil;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.widget.WarnDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SelectLoginWayView extends ActivityPresenter implements LoginWayView, FingerprintManager2.FingerprintCallback {
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    /**
     * The number every request is sent for; only initAccount sets it, from the stored user or from
     * the intent extras.
     */
    private String mobile;
    @BindView(R.id.ll_btn_way)
    LinearLayout llBtnWay;
    @BindView(R.id.btn_face)
    Button btnFace;
    @BindView(R.id.btn_finger)
    Button btnFinger;
    @BindView(R.id.btn_verification_code)
    Button btnVerificationCode;
    @BindView(R.id.ll_password_or_verification_login)
    LinearLayout llPasswordOrVerificationLogin;
    @BindView(R.id.cl_verification_code)
    ConstraintLayout clVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.cl_password)
    ConstraintLayout clPassword;
    @BindView(R.id.et_password)
    TextView etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_switch_login_way)
    TextView tvSwitchLoginWay;
    @BindView(R.id.tv_switch_account)
    TextView tvSwitchAccount;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * The active way code: 0 face, 1 fingerprint, 2 verification code, 3 password. btnLogin acts
     * only on 2 and 3.
     */
    private int loginWay = 2;
    private ScrollTextDialog fingerprintDialog;
    private FingerprintManager2 fingerprintManager;
    private WarnDialog warnDialog;
    private boolean faceAvailable = false;
    /**
     * True only when a user is stored and the stored fingerprint entry equals mobile; it gates
     * btnFinger and the dialog's fingerprint row.
     */
    private boolean fingerprintBound = false;
    /**
     * 1 takes the number and avatar from the stored user; any other value takes the intent's
     * mobile extra.
     */
    private int accountType = 0;
    /**
     * Holds the subscriptions the presenter passes through addDisposable, plus the one
     * onLoginSuccess hands to UserManager; all are disposed in onDestroy.
     */
    CompositeDisposable disposables;
    SelectedCountDownTimer countDownTimer;
    /**
     * Sent as the role field of every login request.
     */
    private String role = "车主";
    LoginWayPresenter presenter;

    public SelectLoginWayView(Activity activity, LoginWayPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_login_way;
    }


    /**
     * Order matters here. The timer needs tvGetVerifyCode bound, initAccount reads the intent
     * extras and sets loginWay, and initFingerprint must create fingerprintManager before any
     * fingerprint click.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getRootView());
        toolBar.setTitle("登录");
        toolBar.setBackListener(view -> {
            getContext().finish();
        });
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // 60000 ms total with 1000 ms ticks gives a 60-second countdown on the get-code text; only
        // onActivityResult starts it.
        countDownTimer = new SelectedCountDownTimer(60000, 1000, tvGetVerifyCode, getContext());
        initAccount(getContext().getIntent().getExtras());
        initFingerprint();
        bindListeners();
    }

    /**
     * Undoes onViewsBound: disposes pending subscriptions and unregisters from EventBus. On M and
     * above it also cancels fingerprint authentication and clears the callback, so the manager no
     * longer points at this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager.cancel();
            fingerprintManager.setCallback(null);
        }
    }

    @Override
    public LoginWayView getView() {
        return this;
    }

    public void initFingerprint() {
        // Below API 23, fingerprintManager stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bindFingerprintManager();
        }
    }

    /**
     * @Desc 请求指纹登录
     */
    public void requestFingerprintLogin() {
        // Sent only after the sensor accepts a finger, so the body carries no password, captcha or
        // type: only mobile, role, push client id and machine code.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("role", role);
        jsonObject.addProperty("cId", PushManager.getInstance().getClientid(getContext()));
        jsonObject.addProperty("mach", DeviceUtil.getMachineCode(getContext()));
        presenter.loginByFingerprint(jsonObject);
    }

    /**
     * @Desc 绑定指纹管理
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void bindFingerprintManager() {
        // Registers this view as the callback, so onFingerprintSucceeded and the other results
        // arrive here.
        fingerprintManager = FingerprintManager2.getInstance();
        fingerprintManager.init(getContext());
        fingerprintManager.setCallback(this);
    }

    /**
     * Hashes the trimmed password with Md5Utils.md5, passes the hash to AppUtils.encryptPassword
     * and sends type 1. Any exception hides loading and toasts its message instead of propagating.
     */
    public void loginWithPassword() {
        try {
            String password = etPassword.getText().toString().trim();
            // An empty or all-space entry stops here with a prompt and sends no request.
            if (password.isEmpty()) {
                ToastUtil.show("请输入密码");
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            jsonObject.addProperty("password", AppUtils.encryptPassword(Md5Utils.md5(password), getContext()));
            jsonObject.addProperty("role", role);
            jsonObject.addProperty("type", 1);
            jsonObject.addProperty("cId", PushManager.getInstance().getClientid(getContext()));
            jsonObject.addProperty("mach", DeviceUtil.getMachineCode(getContext()));
            presenter.loginByPassword(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            ToastUtil.show(e.getMessage());
        }
    }


    /**
     * Runs on first bind and again from onNewIntent, so each intent recomputes the number, avatar,
     * fingerprintBound and starting login way.
     */
    public void initAccount(Bundle bundle) {
        // getInt returns 0 when the key is absent, which takes the intent branch.
        accountType = bundle.getInt("ACCOUNTTYPE");
        if (accountType == 1) {
            GlideUtils.loadUrlCenterCrop(getContext(), SpUtil.getUser().getUser_head_image(), ivHeadImg);
            mobile = SpUtil.getUser().getMobile();
        } else {
            mobile = bundle.getString("mobile");
            GlideUtils.loadResourceCenterCrop(getContext(), R.mipmap.default_user_header, ivHeadImg);
        }
        tvMobile.setText(mobile);
        tvGetVerifyCode.setSelected(true);
        String fingerprintMobile = PreferenceHelper.getInstance().getString("", "");
        // Without a stored user, fingerprintBound is false whatever the preference holds.
        if (SpUtil.getUser() != null) {
            fingerprintBound = fingerprintMobile.equals(mobile);
        } else {
            fingerprintBound = false;
        }
        // Resets loginWay and the panels for the account just resolved.
        updateLoginWayVisibility();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void bindListeners() {
        // Opens the way dialog with the current loginWay so that way is hidden. The listener sets
        // loginWay and swaps between the button row and the input panel to match the tapped row.
        tvSwitchLoginWay.setOnClickListener(v -> {
            SelectLoginWayDialog dialog = new SelectLoginWayDialog(
                    getContext(),
                    loginWay,
                    faceAvailable,
                    fingerprintBound
            );
            dialog.setClickListener(view -> {
                switch (view.getId()) {
                    case R.id.tv_verification_code:
                        loginWay = 2;
                        llBtnWay.setVisibility(View.GONE);
                        llPasswordOrVerificationLogin.setVisibility(View.VISIBLE);
                        clVerificationCode.setVisibility(View.VISIBLE);
                        clPassword.setVisibility(View.GONE);
                        tvTips.setVisibility(View.VISIBLE);
                        break;
                    case R.id.tv_password:
                        loginWay = 3;
                        llBtnWay.setVisibility(View.GONE);
                        llPasswordOrVerificationLogin.setVisibility(View.VISIBLE);
                        clVerificationCode.setVisibility(View.GONE);
                        clPassword.setVisibility(View.VISIBLE);
                        tvTips.setVisibility(View.GONE);
                        break;
                    case R.id.tv_face:
                        loginWay = 0;
                        llBtnWay.setVisibility(View.VISIBLE);
                        llPasswordOrVerificationLogin.setVisibility(View.GONE);
                        btnFace.setVisibility(View.VISIBLE);
                        btnFinger.setVisibility(View.GONE);
                        tvTips.setVisibility(View.GONE);
                        break;
                    case R.id.tv_finger:
                        loginWay = 1;
                        llBtnWay.setVisibility(View.VISIBLE);
                        llPasswordOrVerificationLogin.setVisibility(View.GONE);
                        btnFace.setVisibility(View.GONE);
                        btnFinger.setVisibility(View.VISIBLE);
                        tvTips.setVisibility(View.GONE);
                        break;
                }
            });
            dialog.show();
        });

        // Switches to the code panel without touching loginWay. This button's visibility is set
        // only in updateLoginWayVisibility, whose code branch also sets loginWay to 2.
        btnVerificationCode.setOnClickListener(v -> {
            llBtnWay.setVisibility(View.GONE);
            llPasswordOrVerificationLogin.setVisibility(View.VISIBLE);
            clVerificationCode.setVisibility(View.VISIBLE);
            clPassword.setVisibility(View.GONE);
        });

        // Starts the fingerprint flow; the result arrives later in the FingerprintCallback
        // methods.
        btnFinger.setOnClickListener(v -> openFingerprintLogin());

        tvSwitchAccount.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(InputLoginAccountActivity.class);
            intentHelper.start();
        });

        tvRegister.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setTargetActivity(RegisterActivity.class);
            intentHelper.start();
        });

        tvForgetPassword.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getContext());
            intentHelper.setData("forget");
            intentHelper.setTargetActivity(ForgetPasswordActivity.class);
            intentHelper.start();
        });

        // Request code 222 ties this launch to onActivityResult, where a successful captcha starts
        // the countdown; an empty mobile stops with a prompt first.
        tvGetVerifyCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.show("请输入手机号码");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("mobile", mobile);
            bundle.putInt("type", 1);
            ActivityUtils.startActivityForResult(bundle, getContext(), SwipeCaptchaActivity.class, 222);
        });

        // Only code (2) and password (3) submit from here; other codes fall through the switch
        // with no request.
        btnLogin.setOnClickListener(v -> {
            switch (loginWay) {
                case 2:
                    loginWithVerificationCode();
                    break;
                case 3:
                    loginWithPassword();
                    break;
            }
        });

    }

    /**
     * @Desc 更新登录方式的显示
     */
    public void updateLoginWayVisibility() {
        // The priority is face, then fingerprint, then verification code. Example: face
        // unavailable and fingerprint bound gives loginWay 1, shows only btnFinger and hides the
        // input panel; both false gives loginWay 2 with the code field shown.
        btnFace.setVisibility(faceAvailable ? View.VISIBLE : View.GONE);
        btnFinger.setVisibility(!faceAvailable && fingerprintBound ? View.VISIBLE : View.GONE);
        btnVerificationCode.setVisibility(!faceAvailable && !fingerprintBound ? View.VISIBLE : View.GONE);
        if (faceAvailable) {
            loginWay = 0;
            llBtnWay.setVisibility(View.VISIBLE);
            llPasswordOrVerificationLogin.setVisibility(View.GONE);
            btnFace.setVisibility(View.VISIBLE);
            btnFinger.setVisibility(View.GONE);
        } else if (fingerprintBound) {
            loginWay = 1;
            llBtnWay.setVisibility(View.VISIBLE);
            llPasswordOrVerificationLogin.setVisibility(View.GONE);
            btnFace.setVisibility(View.GONE);
            btnFinger.setVisibility(View.VISIBLE);
        } else {
            loginWay = 2;
            llBtnWay.setVisibility(View.GONE);
            llPasswordOrVerificationLogin.setVisibility(View.VISIBLE);
            clVerificationCode.setVisibility(View.VISIBLE);
            clPassword.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the trimmed code with type 0, where password login sends type 1; an empty code only
     * shows a prompt.
     */
    public void loginWithVerificationCode() {
        String code = etVerificationCode.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtil.show("请输入验证码");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("captcha", code);
        jsonObject.addProperty("role", role);
        jsonObject.addProperty("type", 0);
        jsonObject.addProperty("cId", PushManager.getInstance().getClientid(getContext()));
        jsonObject.addProperty("mach", DeviceUtil.getMachineCode(getContext()));
        presenter.loginByCaptcha(jsonObject);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void openFingerprintLogin() {
        Log.e("FingerprintLogin", "FingerprintLoginFragment->openFingerprintLogin");
        // 判断系统是否设置了屏幕锁
        KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        boolean hasSecrity = keyguardManager.isKeyguardSecure();
        if (!hasSecrity) {
            showWarnDialog("当前设备不处于安全保护中（没有设置屏幕锁），无法使用指纹登录,请设置屏幕锁后重新开通指纹登录");
            PreferenceHelper.getInstance().putString("", "");
            return;
        }
        if (FingerprintChangeChecker.isFingerprintChanged(getContext())) {
            showWarnDialog("您设备的指纹发生了变化，为了您的账户安全，请使用其他方式完成登录后重新开通");
            PreferenceHelper.getInstance().putString("", "");
            return;
        }
        // Created once and reused on later attempts; its confirm button cancels the scan.
        if (null == fingerprintDialog) {
            fingerprintDialog = new ScrollTextDialog(getContext());
        }
        fingerprintDialog.setText("请验证指纹");
        fingerprintDialog.setOnConfirmListener(new ScrollTextDialog.OnConfirmListener() {
            @Override
            public void onConfirm(View view) {
                fingerprintManager.cancel();
            }
        });
        fingerprintDialog.show();
        // Authentication starts after the prompt is shown, so help and failure texts from the
        // callbacks have a showing dialog to update.
        fingerprintManager.setMode(2);
        fingerprintManager.authenticate();
    }

    @Override
    public void showLoading() {
        getContext().showLoadingDialog();
    }

    @Override
    public void onLoginSuccess(LoginResponse data) {
        // Passes the shared disposables, so the token login is disposed along with this screen.
        UserManager.loginWithToken(getContext(), disposables, data.getToken());
    }

    @Override
    public void onNeedSafetyVerification(JsonObject jsonObject) {
        // Passes this screen's mobile as the intent data for SafetyVerificationActivity.
        IntentHelper intentHelper = IntentHelper.from(getContext());
        intentHelper.setData(mobile);
        intentHelper.setTargetActivity(SafetyVerificationActivity.class);
        intentHelper.start();
    }

    @Override
    public void hideLoading() {
        getContext().hideLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Closes the prompt if it is still showing, then sends the fingerprint login request.
     */
    @Override
    public void onFingerprintSucceeded(String value) {
        Log.e("FingerprintLogin", "FingerprintLoginFragment->onAuthenticationSucceeded");
        if (null != fingerprintDialog && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }
        requestFingerprintLogin();
    }

    /**
     * Updates the text only while the prompt is showing; otherwise the tip is dropped.
     */
    private void updateFingerprintTip(String tip) {
        if (null != fingerprintDialog && fingerprintDialog.isShowing()) {
            fingerprintDialog.setText(tip);
        }
    }

    @Override
    public void onFingerprintFailed() {
        Log.e("FingerprintLogin", "FingerprintLoginFragment->onAuthenticationFail");
        updateFingerprintTip("指纹不匹配");
    }

    @Override
    public void onFingerprintError(int errMsgId, CharSequence errString) {
        Log.e("FingerprintLogin", "FingerprintLoginFragment->onAuthenticationSucceeded-> errString:" + errString.toString());
        if (null != fingerprintDialog && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }
        ToastUtil.show(errString.toString());
    }

    @Override
    public void onFingerprintHelp(int helpMsgId, CharSequence helpString) {
        Log.e("FingerprintLogin", "FingerprintLoginFragment->onAuthenticationHelp-> helpString:" + helpString);
        updateFingerprintTip(helpString.toString());
    }

    /**
     * Each call creates a new WarnDialog and replaces the previous reference.
     */
    public void showWarnDialog(String content) {
        warnDialog = new WarnDialog(getContext(), false);
        warnDialog.setConfirmText("知道了");
        warnDialog.setContent(content);
        warnDialog.show();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initAccount(intent.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @Desc 刷新通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only a refresh message closes this screen; any other message is ignored.
        if (messageEvent.getMessage().equals("refresh")) {
            getContext().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored before the request code is checked.
        if (resultCode != getContext().RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 222:
                // Starts the 60-second countdown only when the captcha screen returns isOk true.
                if (data.getBooleanExtra("isOk", false)) {
                    countDownTimer.start();
                }
                break;
        }
    }
}
