package com.syririo.linahu.aliuser.module.purse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.module.login.SetPayPasswordActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.purse.bind.alipay.BindAliPayActivity;
import com.syririo.linahu.aliuser.module.purse.bind.alipay.info.AliPayInfoActivity;
import com.syririo.linahu.aliuser.module.purse.bind.bankcard.BindBankCardActivity;
import com.syririo.linahu.aliuser.module.purse.bind.bankcard.info.BankCardInfoActivity;
import com.syririo.linahu.aliuser.module.purse.incomecode.IncomeCodeActivity;
import com.syririo.linahu.aliuser.module.purse.resetpwd.InputValidCodeActivity;
import com.syririo.linahu.aliuser.module.purse.resetpwd.ResetPayPwdActivity;
import com.syririo.linahu.aliuser.module.purse.resetpwd.inputpwd.InputPwdActivity;
import com.syririo.linahu.aliuser.module.purse.resetpwd.inputpwd.InputPwdWithCodeActivity;
import com.syririo.linahu.aliuser.module.purse.unfreeze.UnfreezeActivity;
import com.syririo.linahu.aliuser.server.LoginEndpoints;
import com.syririo.linahu.aliuser.server.PurseEndpoints;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From Mine › 我的钱包: the receive-money code, bank card and Alipay account, the pay password, the unfreeze application.
 */
@RunWith(RobolectricTestRunner.class)
public class PurseTest {
    static final String MOBILE = "13800000031";

    ServerState state;
    ServerState.UserRecord me;

    @Before
    public void signInACertifiedUser() {
        state = TestApplication.server.state;
        me = state.addUser(MOBILE, "abc123");
        me.info.addProperty("user_name", "张三");
        me.info.addProperty("auditing_state", 1);
        SpUtil.setToken(state.openSession(me));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myReceiveMoneyCodeNamesMeToWhoeverScansIt() {
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.clPayQRCode).performClick();
        IncomeCodeActivity income = AppDriver.follow(purse, IncomeCodeActivity.class);
        ImageView code = income.findViewById(R.id.iv_income_code);
        AppDriver.until(() -> code.getDrawable() instanceof BitmapDrawable);

        Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();
        JsonObject read = new JsonParser().parse(ScanUtil.decodeWithBitmap(income, shown, null)[0].getOriginalValue()).getAsJsonObject();
        assertEquals(me.id(), read.get("userId").getAsInt());
        assertEquals(MOBILE, read.get("mobile").getAsString());
        assertEquals("张三", read.get("userName").getAsString());
        assertEquals("张三", text(income, R.id.tv_user_name));
    }

    @Test
    public void aBankCardIsBoundWithTheSmsCodeThenShownAndUnbound() {
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.cl_bankcard).performClick();
        Dialog goBind = latestDialog();
        goBind.findViewById(R.id.tv_sure).performClick();
        BindBankCardActivity bind = AppDriver.follow(purse, BindBankCardActivity.class);
        assertEquals("张三", text(bind, R.id.et_name));
        type(bind, R.id.et_bank_account, "6222020200112233445");
        type(bind, R.id.et_bank_name, "工商银行");
        bind.findViewById(R.id.tv_get_verify_code).performClick();
        type(bind, R.id.et_yz_code, passCaptcha(bind, true));
        bind.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(bind::isFinishing);

        JsonObject card = state.table("bankCards").get(0);
        assertEquals(me.id(), card.get("user_id").getAsInt());
        assertEquals("6222020200112233445", card.get("bank_number").getAsString());
        purse.findViewById(R.id.cl_bankcard).performClick();
        AppDriver.until(() -> shadowOf(purse).peekNextStartedActivity() != null);
        BankCardInfoActivity info = AppDriver.follow(purse, BankCardInfoActivity.class);
        assertEquals("持卡人：张三", text(info, R.id.tv_name));
        assertEquals("6222 0202 0011 2233 445", text(info, R.id.tv_card_number));
        info.findViewById(R.id.btn_unbind).performClick();
        latestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(info::isFinishing);
        assertTrue(state.table("bankCards").isEmpty());
    }

    @Test
    public void anEmptyCardNumberIsCaughtBeforeAnyRequest() {
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.cl_bankcard).performClick();
        latestDialog().findViewById(R.id.tv_sure).performClick();
        BindBankCardActivity bind = AppDriver.follow(purse, BindBankCardActivity.class);
        type(bind, R.id.et_bank_name, "工商银行");
        type(bind, R.id.et_yz_code, "123456");
        bind.findViewById(R.id.btn_submit).performClick();

        assertEquals("请输入银行账户", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
        assertTrue(requests().stream().noneMatch(r -> r.path.equals("wallet/add_bank_card")));
    }

    @Test
    public void aFailedSliderCaptchaSendsNoCodeAndBindsNothing() {
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.cl_bankcard).performClick();
        latestDialog().findViewById(R.id.tv_sure).performClick();
        BindBankCardActivity bind = AppDriver.follow(purse, BindBankCardActivity.class);
        bind.findViewById(R.id.tv_get_verify_code).performClick();
        assertNull(passCaptcha(bind, false));

        type(bind, R.id.et_bank_account, "6222020200112233445");
        type(bind, R.id.et_bank_name, "工商银行");
        type(bind, R.id.et_yz_code, "123456");
        bind.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(state.table("bankCards").isEmpty());
    }

    @Test
    public void anAlipayAccountIsBoundThenShownAndUnbound() {
        me.info.addProperty("current_role", 6);
        MyPurseActivity purse = openPurse();
        assertEquals(View.VISIBLE, purse.findViewById(R.id.cl_alipay).getVisibility());
        purse.findViewById(R.id.cl_alipay).performClick();
        latestDialog().findViewById(R.id.tv_sure).performClick();
        BindAliPayActivity bind = AppDriver.follow(purse, BindAliPayActivity.class);
        type(bind, R.id.et_account, "zhangsan@example.com");
        bind.findViewById(R.id.tv_get_verify_code).performClick();
        type(bind, R.id.et_yz_code, passCaptcha(bind, true));
        bind.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(bind::isFinishing);
        assertEquals("zhangsan@example.com", state.table("aliPayAccounts").get(0).get("alipay_account").getAsString());

        purse.findViewById(R.id.cl_alipay).performClick();
        AppDriver.until(() -> shadowOf(purse).peekNextStartedActivity() != null);
        AliPayInfoActivity info = AppDriver.follow(purse, AliPayInfoActivity.class);
        assertEquals("支付宝名称：张三", text(info, R.id.tv_name));
        assertEquals("已绑定支付宝帐号：zhangsan@example.com", text(info, R.id.tv_account));
        info.findViewById(R.id.btn_unbind).performClick();
        latestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(info::isFinishing);
        assertTrue(state.table("aliPayAccounts").isEmpty());
    }

    @Test
    public void thePayPasswordIsSetTwiceAlikeAndTheRowTurnsToReset() {
        MyPurseActivity purse = openPurse();
        assertEquals("设置支付密码", text(purse, R.id.tv_reset_password));
        purse.findViewById(R.id.clResetPayPwd).performClick();
        SetPayPasswordActivity set = AppDriver.follow(purse, SetPayPasswordActivity.class);
        press(set, "135790");
        assertEquals("请再次输入支付密码", text(set, R.id.tvTip));
        press(set, "135790");
        AppDriver.until(set::isFinishing);

        assertEquals(LoginEndpoints.md5("135790"), PurseEndpoints.payPassword(state, me));
        assertEquals(1, me.info.get("is_set_pay_password").getAsInt());
        AppDriver.until(() -> "重置支付密码".equals(text(purse, R.id.tv_reset_password)));
    }

    @Test
    public void twoPayPasswordsThatDifferAreCaughtAndNothingIsSent() {
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.clResetPayPwd).performClick();
        SetPayPasswordActivity set = AppDriver.follow(purse, SetPayPasswordActivity.class);
        press(set, "135790");
        press(set, "135791");

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入支付密码", text(set, R.id.tvTip));
        assertTrue(requests().stream().noneMatch(r -> r.path.equals("setPayPassword")));
        assertNull(PurseEndpoints.payPassword(state, me));
    }

    @Test
    public void thePayPasswordIsResetByTheOldOne() {
        withPayPassword("111111");
        ResetPayPwdActivity reset = openReset();
        reset.findViewById(R.id.tv_yes).performClick();
        InputPwdActivity input = AppDriver.follow(reset, InputPwdActivity.class);
        assertEquals("请输入旧的支付密码", text(input, R.id.tv_tip));
        press(input, "111111");
        AppDriver.until(() -> "请输入新的支付密码".equals(text(input, R.id.tv_tip)));
        press(input, "222222");
        press(input, "222222");
        AppDriver.until(input::isFinishing);

        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginEndpoints.md5("222222"), PurseEndpoints.payPassword(state, me));
    }

    @Test
    public void aWrongOldPayPasswordIsRefusedWithTheServersMessage() {
        withPayPassword("111111");
        ResetPayPwdActivity reset = openReset();
        reset.findViewById(R.id.tv_yes).performClick();
        InputPwdActivity input = AppDriver.follow(reset, InputPwdActivity.class);
        press(input, "999999");
        AppDriver.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("请输入旧的支付密码", text(input, R.id.tv_tip));
        assertEquals(LoginEndpoints.md5("111111"), PurseEndpoints.payPassword(state, me));
    }

    @Test
    public void thePayPasswordIsResetBySmsCode() {
        withPayPassword("111111");
        ResetPayPwdActivity reset = openReset();
        reset.findViewById(R.id.tv_no).performClick();
        String code = passCaptcha(reset, true);
        InputValidCodeActivity valid = AppDriver.follow(reset, InputValidCodeActivity.class);
        assertTrue(reset.isFinishing());
        type(valid, R.id.number_input_view, code);
        AppDriver.until(valid::isFinishing);
        InputPwdWithCodeActivity input = AppDriver.follow(valid, InputPwdWithCodeActivity.class);
        press(input, "333333");
        press(input, "333333");
        AppDriver.until(input::isFinishing);

        assertEquals(LoginEndpoints.md5("333333"), PurseEndpoints.payPassword(state, me));
    }

    @Test
    public void aFrozenWalletAppliesToUnfreezeWithImagesAndTheApplicationAwaitsReview() throws Exception {
        me.info.addProperty("wallet_state", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyPurseActivity purse = openPurse();
        assertEquals(View.VISIBLE, purse.findViewById(R.id.clUnFreeze).getVisibility());
        assertEquals(View.GONE, purse.findViewById(R.id.tv_status).getVisibility());
        purse.findViewById(R.id.clUnFreeze).performClick();
        UnfreezeActivity unfreeze = AppDriver.follow(purse, UnfreezeActivity.class);
        type(unfreeze, R.id.et_msg, "误冻结，已还清欠款");
        AdapterView<?> grid = unfreeze.findViewById(R.id.gv_image);
        AppDriver.until(() -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        AppDriver.until(() -> shadowOf(unfreeze).peekNextStartedActivityForResult() != null);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(unfreeze).receiveResult(shadowOf(unfreeze).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        unfreeze.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(unfreeze::isFinishing);

        JsonObject apply = state.table("unfreezeApplies").get(0);
        assertEquals("误冻结，已还清欠款", apply.get("reason").getAsString());
        assertEquals(0, apply.get("audit_state").getAsInt());
        assertTrue(state.files.containsKey(apply.get("evidence_picture").getAsString().replaceAll("^.*?/(files/)", "$1")));
        AppDriver.until(() -> purse.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
        assertEquals("待审核", text(purse, R.id.tv_status));
    }

    private void withPayPassword(String digits) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", me.id());
        record.addProperty("password", LoginEndpoints.md5(digits));
        state.table("payPasswords").add(record);
        me.info.addProperty("is_set_pay_password", 1);
    }

    private ResetPayPwdActivity openReset() {
        MyPurseActivity purse = openPurse();
        assertEquals("重置支付密码", text(purse, R.id.tv_reset_password));
        purse.findViewById(R.id.clResetPayPwd).performClick();
        return AppDriver.follow(purse, ResetPayPwdActivity.class);
    }

    /** Presses the digits on the screen's pay-password keyboard. */
    static void press(Activity activity, String digits) {
        ViewGroup keyboard = activity.findViewById(R.id.password_keyboard);
        for (char digit : digits.toCharArray()) {
            for (int r = 0; r < keyboard.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    if (String.valueOf(digit).contentEquals(((TextView) row.getChildAt(k)).getText())) {
                        row.getChildAt(k).performClick();
                    }
                }
            }
        }
    }

    private MyPurseActivity openPurse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.tv_mine).isSelected());
        main.findViewById(R.id.cl_mypurse).performClick();
        MyPurseActivity purse = AppDriver.follow(main, MyPurseActivity.class);
        AppDriver.until(() -> requests().stream().filter(r -> r.path.equals("user/userauth/app/info")).count() >= 2
                && !purse.isFinishing());
        AppDriver.idleFor(java.time.Duration.ofMillis(100));
        return purse;
    }

    private static List<com.syririo.linahu.aliuser.server.AppServer.Recorded> requests() {
        synchronized (TestApplication.server.requests) {
            return new java.util.ArrayList<>(TestApplication.server.requests);
        }
    }

    private Dialog latestDialog() {
        AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Drags the slider onto the gap (or off it) and hands the result back; the SMS code sent, if any. */
    static String passCaptcha(Activity from, boolean onTheGap) {
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        SwipeCaptchaActivity captcha = AppDriver.follow(from, SwipeCaptchaActivity.class);
        ServerState state = TestApplication.server.state;
        SeekBar seekBar = captcha.findViewById(R.id.seekBar);
        AppDriver.until(() -> ((ImageView) captcha.findViewById(R.id.iv_patch)).getDrawable() != null);
        int x = state.table("slider").get(0).get("x").getAsInt() + (onTheGap ? 0 : 40);
        seekBar.setProgress(Math.round(x * captcha.getResources().getDisplayMetrics().density));
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        AppDriver.until(captcha::isFinishing);
        assertEquals(onTheGap, shadowOf(captcha).getResultIntent().getBooleanExtra("isOk", !onTheGap));
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, shadowOf(captcha).getResultIntent());
        List<JsonObject> sms = state.table("sms");
        return sms.isEmpty() ? null : sms.get(sms.size() - 1).get("code").getAsString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
