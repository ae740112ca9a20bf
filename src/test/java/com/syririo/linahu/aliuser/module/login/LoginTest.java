package com.syririo.linahu.aliuser.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.data.prefs.PreferenceHelper;
import com.syririo.linahu.aliuser.dialog.ScrollTextDialog;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.module.login.fragment.LoginByPwdFragment;
import com.syririo.linahu.aliuser.module.login.fragment.LoginByYZCodeFragment;
import com.syririo.linahu.aliuser.module.login.pager.LoginPagerAdapter;
import com.syririo.linahu.aliuser.module.loginnew.InputLoginAccountActivity;
import com.syririo.linahu.aliuser.module.loginnew.InputLoginPasswordActivity;
import com.syririo.linahu.aliuser.module.loginnew.selectLoginway.SelectLoginWayActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.set.SetActivity;
import com.syririo.linahu.aliuser.module.webview.WebViewActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/**
 * From MainActivity: log in (password with the safety check, SMS code, fingerprint), register, reset and change the
 * password, turn fingerprint login on and off, log out and delete the account.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String MOBILE = "13800000001";

    ServerState state;
    MainActivity main;

    @Before
    public void setUp() {
        state = TestApplication.server.state;
        // 这台设备的标识（App 登录时作为 mach 发送）
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @Test
    public void passwordLoginFromANewDeviceGoesThroughTheSafetyCheckAndShowsTheUserOnMine() {
        ServerState.UserRecord user = state.addUser(MOBILE, "abc123");
        SelectLoginWayActivity way = openLogin(MOBILE);
        loginWithPassword(way, "abc123");

        SafetyVerificationActivity safety = AppDriver.follow(way, SafetyVerificationActivity.class);
        assertEquals(MOBILE, text(safety, R.id.et_mobile));
        safety.findViewById(R.id.tv_get_verify_code).performClick();
        type(safety, R.id.et_y_z_code, passCaptcha(safety));
        safety.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(safety::isFinishing);

        assertTrue(way.isFinishing());
        assertSame(user, state.sessions.get(SpUtil.getToken()));
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.tv_mine).isSelected());
        assertEquals(MOBILE, text(main, R.id.tv_mobile));
    }

    @Test
    public void theOlderLoginScreensTabsShowTheirOwnPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        android.support.v4.view.ViewPager pages = login.findViewById(R.id.mViewPager);
        LoginPagerAdapter adapter = (LoginPagerAdapter) pages.getAdapter();
        assertTrue(login.findViewById(R.id.tv_pwd).isSelected());
        assertTrue(adapter.getItem(pages.getCurrentItem()) instanceof LoginByPwdFragment);
        login.findViewById(R.id.tv_yzCode).performClick();
        assertTrue(adapter.getItem(pages.getCurrentItem()) instanceof LoginByYZCodeFragment);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNoToken() {
        state.addUser(MOBILE, "abc123");
        SelectLoginWayActivity way = openLogin(MOBILE);
        loginWithPassword(way, "wrong1");
        AppDriver.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(SpUtil.getToken());
        assertTrue(state.sessions.isEmpty());
        assertNull(shadowOf(way).peekNextStartedActivity());
    }

    @Test
    public void anEmptyMobileIsCaughtBeforeTheNextStep() {
        InputLoginAccountActivity account = openAccountScreen();
        account.findViewById(R.id.btn_next).performClick();

        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(account).peekNextStartedActivity());
    }

    @Test
    public void smsCodeLoginAfterTheSliderCaptcha() {
        ServerState.UserRecord user = state.addUser(MOBILE, "abc123");
        SelectLoginWayActivity way = openLogin(MOBILE);
        way.findViewById(R.id.tv_get_verify_code).performClick();
        String code = passCaptcha(way);
        assertEquals(MOBILE, state.table("sms").get(0).get("mobile").getAsString());

        type(way, R.id.et_verification_code, code);
        way.findViewById(R.id.btn_login).performClick();
        AppDriver.until(way::isFinishing);
        assertSame(user, state.sessions.get(SpUtil.getToken()));
        assertEquals(MOBILE, SpUtil.getUser().getMobile());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        state.addUser(MOBILE, "abc123");
        SelectLoginWayActivity way = openLogin(MOBILE);
        way.findViewById(R.id.tv_get_verify_code).performClick();
        String code = passCaptcha(way);

        type(way, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        way.findViewById(R.id.btn_login).performClick();
        AppDriver.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SpUtil.getToken());
        assertTrue(state.sessions.isEmpty());
    }

    @Test
    public void aForgottenPasswordIsResetThenOnlyTheNewOneLogsIn() {
        ServerState.UserRecord user = state.addUser(MOBILE, "abc123");
        knownDevice(user);
        SelectLoginWayActivity way = openLogin(MOBILE);
        way.findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordActivity forget = AppDriver.follow(way, ForgetPasswordActivity.class);
        type(forget, R.id.et_mobile, MOBILE);
        forget.findViewById(R.id.tv_get_verify_code).performClick();
        type(forget, R.id.et_yzCode, passCaptcha(forget));
        type(forget, R.id.et_password, "new456");
        type(forget, R.id.et_password2, "new456");
        forget.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(forget::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        loginWithPassword(way, "abc123");
        AppDriver.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SpUtil.getToken());
        type(way, R.id.et_password, "new456");
        way.findViewById(R.id.btn_login).performClick();
        AppDriver.until(way::isFinishing);
        assertSame(user, state.sessions.get(SpUtil.getToken()));
    }

    @Test
    public void thePasswordIsChangedFromSettings() {
        ServerState.UserRecord user = state.addUser(MOBILE, "abc123");
        SpUtil.setToken(state.openSession(user));
        SetActivity set = openSettings();
        set.findViewById(R.id.cl_modifypwd).performClick();
        ForgetPasswordActivity modify = AppDriver.follow(set, ForgetPasswordActivity.class);
        assertEquals(MOBILE, text(modify, R.id.et_mobile));
        modify.findViewById(R.id.tv_get_verify_code).performClick();
        type(modify, R.id.et_yzCode, passCaptcha(modify));
        type(modify, R.id.et_password, "new456");
        type(modify, R.id.et_password2, "new456");
        modify.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(modify::isFinishing);

        assertTrue(state.table("sms").isEmpty());
        assertEquals(Md5Utils.md5("new456"), user.password);
    }

    @Test
    public void logOutEndsTheSessionAndTheMineTabAsksToLogIn() {
        ServerState.UserRecord user = state.addUser(MOBILE, "abc123");
        String token = state.openSession(user);
        SpUtil.setToken(token);
        SetActivity set = openSettings();
        set.findViewById(R.id.tv_loginout).performClick();
        AppDriver.until(set::isFinishing);

        assertNull(SpUtil.getToken());
        assertFalse(state.sessions.containsKey(token));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void aDeletedAccountCannotLogInAgain() {
        ServerState.UserRecord user = state.addUser(MOBILE, "abc123");
        SpUtil.setToken(state.openSession(user));
        SetActivity set = openSettings();
        set.findViewById(R.id.cl_delete_account).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要注销您的账号吗？", text(confirm.findViewById(R.id.tv_title)));
        confirm.findViewById(R.id.tv_sure).performClick();
        AppDriver.until(set::isFinishing);

        assertNull(SpUtil.getToken());
        assertFalse(state.usersByMobile.containsKey(MOBILE));
        assertTrue(state.sessions.isEmpty());
        SelectLoginWayActivity way = openLogin(MOBILE);
        loginWithPassword(way, "abc123");
        AppDriver.until(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SpUtil.getToken());
    }

    @Test
    public void fingerprintLoginIsTurnedOnWithThePasswordAndOffAgain() {
        ServerState.UserRecord user = state.addUser(MOBILE, "abc123");
        SpUtil.setToken(state.openSession(user));
        SetActivity set = openSettings();
        Switch fingerSwitch = set.findViewById(R.id.switch_btn_finger);
        assertFalse(fingerSwitch.isChecked());

        turnOnFingerprint(set, "abc123");
        assertTrue(fingerSwitch.isChecked());
        assertEquals("指纹登录已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(MOBILE, PreferenceHelper.getInstance().getString("", ""));
        assertEquals(user.id(), state.table("fingerprints").get(0).get("user_id").getAsInt());

        set.findViewById(R.id.ll_finger).performClick();
        assertFalse(fingerSwitch.isChecked());
        assertEquals("", PreferenceHelper.getInstance().getString("", ""));
    }

    @Test
    public void fingerprintLoginIsOfferedForTheMobileThatTurnedItOn() {
        ServerState.UserRecord user = state.addUser(MOBILE, "abc123");
        knownDevice(user);
        SpUtil.setToken(state.openSession(user));
        SetActivity set = openSettings();
        turnOnFingerprint(set, "abc123");
        set.findViewById(R.id.tv_loginout).performClick();
        AppDriver.until(set::isFinishing);

        // 退出后再启动：没有会话的请求 401 也不忘这台设备的用户；点"我的"去登录
        InputLoginAccountActivity account = openAccountScreen();
        assertEquals(MOBILE, SpUtil.getUser().getMobile());
        type(account, R.id.et_mobile, MOBILE);
        account.findViewById(R.id.btn_next).performClick();
        SelectLoginWayActivity way = AppDriver.follow(account, SelectLoginWayActivity.class);
        assertEquals(View.VISIBLE, way.findViewById(R.id.btn_finger).getVisibility());
        // 换成密码登录，再从切换登录方式里选回指纹
        way.findViewById(R.id.tv_switch_login_way).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_password).performClick();
        assertFalse(way.findViewById(R.id.btn_finger).isShown());
        way.findViewById(R.id.tv_switch_login_way).performClick();
        View finger = ShadowDialog.getLatestDialog().findViewById(R.id.tv_finger);
        assertEquals(View.VISIBLE, finger.getVisibility());
        finger.performClick();
        assertTrue(way.findViewById(R.id.btn_finger).isShown());
        way.findViewById(R.id.btn_finger).performClick();
        assertEquals("请验证指纹", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)));
        finger(way).authenticationSucceeds();
        AppDriver.until(way::isFinishing);
        assertSame(user, state.sessions.get(SpUtil.getToken()));
    }

    /** This device has fingerprint hardware, one enrolled finger and a screen lock. */
    static void fingerprintDevice() {
        Application app = RuntimeEnvironment.getApplication();
        finger(app).setIsHardwareDetected(true);
        finger(app).setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
    }

    static ShadowFingerprintManager finger(Context context) {
        return Shadow.extract(context.getSystemService(FingerprintManager.class));
    }

    /** 设置 › 指纹登录 › the login password › the finger. */
    static void turnOnFingerprint(SetActivity set, String loginPassword) {
        fingerprintDevice();
        set.findViewById(R.id.ll_finger).performClick();
        InputLoginPasswordActivity password = AppDriver.follow(set, InputLoginPasswordActivity.class);
        type(password, R.id.et_password, loginPassword);
        password.findViewById(R.id.btn_next).performClick();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof ScrollTextDialog);
        finger(password).authenticationSucceeds();
        AppDriver.until(password::isFinishing);
    }

    @Test
    public void registerReadsTheAgreementThenLogsInWithThatPassword() {
        InputLoginAccountActivity account = openAccountScreen();
        account.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = AppDriver.follow(account, RegisterActivity.class);

        TextView agreement = register.findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent page = shadowOf(register).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("注册与使用协议", page.getStringExtra("title"));

        fillRegistration(register, MOBILE);
        AppDriver.until(register::isFinishing);
        ServerState.UserRecord user = state.usersByMobile.get(MOBILE);
        assertSame(user, state.sessions.get(SpUtil.getToken()));
        assertEquals(MOBILE, SpUtil.getUser().getMobile());

        // 签出后，用注册的密码登录：注册时验过短信的这台设备不再要安全验证
        SpUtil.setToken(null);
        SelectLoginWayActivity way = openLogin(MOBILE);
        loginWithPassword(way, "abc123");
        AppDriver.until(way::isFinishing);
        assertSame(user, state.sessions.get(SpUtil.getToken()));
    }

    @Test
    public void registeringAMobileThatExistsIsRefused() {
        state.addUser(MOBILE, "old123");
        InputLoginAccountActivity account = openAccountScreen();
        account.findViewById(R.id.tv_register).performClick();
        RegisterActivity register = AppDriver.follow(account, RegisterActivity.class);

        fillRegistration(register, MOBILE);
        AppDriver.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertEquals(1, state.usersByMobile.size());
        assertTrue(state.sessions.isEmpty());
    }

    /** Mobile, the slider captcha and the SMS code, the password twice, the agreement ticked, 注册. */
    static void fillRegistration(RegisterActivity register, String mobile) {
        type(register, R.id.et_mobile, mobile);
        register.findViewById(R.id.tv_get_verify_code).performClick();
        type(register, R.id.et_yzCode, passCaptcha(register));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password2, "abc123");
        ((CheckBox) register.findViewById(R.id.cb_check)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
    }

    // ---- helpers ----

    /** The server already knows this device for the account (it proved it with an SMS code before). */
    void knownDevice(ServerState.UserRecord user) {
        JsonObject device = new JsonObject();
        device.addProperty("user_id", user.id());
        device.addProperty("mach", "device-1");
        state.table("devices").add(device);
    }

    /** Signed in: Mine tab › 设置. */
    SetActivity openSettings() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.tv_mine).isSelected());
        main.findViewById(R.id.cl_set).performClick();
        return AppDriver.follow(main, SetActivity.class);
    }

    /** From MainActivity with no session: the Mine tab leads to the login screen (401 → login). */
    InputLoginAccountActivity openAccountScreen() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 没有会话时，启动时的未读消息数请求已 401 打开了登录页；先关掉它，再点"我的"
        AppDriver.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            AppDriver.idleFor(java.time.Duration.ofMillis(100));
        }
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return AppDriver.follow(main, InputLoginAccountActivity.class);
    }

    SelectLoginWayActivity openLogin(String mobile) {
        InputLoginAccountActivity account = openAccountScreen();
        type(account, R.id.et_mobile, mobile);
        account.findViewById(R.id.btn_next).performClick();
        assertTrue(account.isFinishing());
        return AppDriver.follow(account, SelectLoginWayActivity.class);
    }

    /** 切换登录方式 › 密码登录, type the password, 登录. */
    static void loginWithPassword(SelectLoginWayActivity way, String password) {
        way.findViewById(R.id.tv_switch_login_way).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_password).performClick();
        type(way, R.id.et_password, password);
        way.findViewById(R.id.btn_login).performClick();
        AppDriver.until(() -> way.isFinishing() || shadowOf(way).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
    }

    /** The slider captcha the screen opened: drags the piece onto the gap the server drew, hands the result back; the SMS code sent. */
    static String passCaptcha(Activity from) {
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        SwipeCaptchaActivity captcha = AppDriver.follow(from, SwipeCaptchaActivity.class);
        ServerState state = TestApplication.server.state;
        SeekBar seekBar = captcha.findViewById(R.id.seekBar);
        AppDriver.until(() -> ((ImageView) captcha.findViewById(R.id.iv_patch)).getDrawable() != null);
        int x = state.table("slider").get(0).get("x").getAsInt();
        seekBar.setProgress(Math.round(x * captcha.getResources().getDisplayMetrics().density));
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        AppDriver.until(captcha::isFinishing);
        assertTrue(shadowOf(captcha).getResultIntent().getBooleanExtra("isOk", false));
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(captcha).getResultIntent());
        List<JsonObject> sms = state.table("sms");
        return sms.get(sms.size() - 1).get("code").getAsString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
