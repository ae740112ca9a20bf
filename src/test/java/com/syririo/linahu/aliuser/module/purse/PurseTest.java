package com.syririo.linahu.aliuser.module.purse;

import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithAllyAmountActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithCommissionActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithDetailActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithTaxActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithWithdrawInPublicActivity;
import com.syririo.linahu.aliuser.module.purse.trade.TradeDetailWithWithdrawPublicFailActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import com.syririo.linahu.aliuser.module.login.SetPayPasswordActivity;
import com.syririo.linahu.aliuser.module.purse.bind.bankcard.BindBankCardActivity;
import com.syririo.linahu.aliuser.module.purse.withdraw.WithdrawActivity;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.view.PasswordKeyboard;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.blankj.utilcode.util.Utils;
import org.junit.Before;
import android.widget.ImageView;
import android.widget.SeekBar;
import com.syririo.linahu.aliuser.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliuser.module.purse.bind.bankcard.info.BankCardInfoActivity;
import com.syririo.linahu.aliuser.module.purse.recharge.dialog.InputPasswordDialog;
import org.robolectric.annotation.GraphicsMode;
import com.syririo.linahu.aliuser.util.DensityHelper;
import com.syririo.linahu.aliuser.module.purse.transfer.SelectAccountTypeActivity;
import com.syririo.linahu.aliuser.module.purse.transfer.TransferActivity;
import com.syririo.linahu.aliuser.module.purse.transfer.TransferToOtherAccountActivity;
import com.syririo.linahu.aliuser.module.purse.transfer.TransferToWxActivity;
import com.syririo.linahu.aliuser.module.purse.resetpwd.ResetPayPwdActivity;
import com.syririo.linahu.aliuser.module.purse.resetpwd.inputpwd.InputPwdActivity;
import com.syririo.linahu.aliuser.module.purse.resetpwd.InputValidCodeActivity;
import com.syririo.linahu.aliuser.module.purse.resetpwd.inputpwd.InputPwdWithCodeActivity;
import com.syririo.linahu.aliuser.module.purse.unfreeze.UnfreezeActivity;
import com.syririo.linahu.aliuser.module.purse.bind.alipay.BindAliPayActivity;
import com.syririo.linahu.aliuser.module.purse.bind.alipay.info.AliPayInfoActivity;
import com.syririo.linahu.aliuser.module.purse.incomecode.IncomeCodeActivity;
import com.syririo.linahu.aliuser.module.common.OneInputActivity;
import com.syririo.linahu.aliuser.module.order.paymentsteps.dialog.UploadImageDialog;
import com.syririo.linahu.aliuser.module.purse.recharge.RechargeActivity;
import com.syririo.linahu.aliuser.module.purse.recharge.RechargeStepsActivity;
import com.syririo.linahu.aliuser.module.purse.recharge.dialog.SelectPayWayDialog;
import com.syririo.linahu.aliuser.module.purse.recharge.rerecharge.ReRechargeWithPublicActivity;
import com.syririo.linahu.aliuser.server.WalletEndpoints;
import com.huawei.hms.hmsscankit.RemoteView;
import com.syririo.linahu.aliuser.huaweiscan.DefinedActivity;
import com.syririo.linahu.aliuser.module.main.fragment.home.HomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 钱包：余额、明细、充值、提现、转账 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurseTest {

    /** 每个测试是新的 Application：让 AndroidUtilCode 的栈顶跟踪从这个开始 */
    @Before
    public void trackActivitiesOfThisRun() throws Exception {
        trackActivities();
    }

    public static void trackActivities() throws Exception {
        java.lang.reflect.Field app = Utils.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, null);
        java.lang.reflect.Field activities = Utils.class.getDeclaredField("ACTIVITIES");
        activities.setAccessible(true);
        ((java.util.List<?>) activities.get(null)).clear();
        Utils.getApp();
    }

    public static ServerState state() {
        return TestApplication.server.state;
    }

    /** 一个已认证、已登录的用户 */
    public static ServerState.UserRecord signIn(String mobile, double money) {
        ServerState.UserRecord user = state().addUser(mobile, "pw");
        user.info.addProperty("auditing_state", 1);
        user.info.addProperty("money", money);
        SpUtil.setToken(state().openSession(user));
        return user;
    }

    /** 我的 › 我的钱包 */
    static MyPurseActivity openPurse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.cl_mypurse) != null && SpUtil.getUser() != null
                && SpUtil.getUser().getAuditing_state() == 1);
        main.findViewById(R.id.cl_mypurse).performClick();
        MyPurseActivity purse = AppDriver.follow(main, MyPurseActivity.class);
        // the user info applied: its answer always gives the unfreeze status a word
        AppDriver.until(() -> text(purse, R.id.tv_status).length() > 0);
        return purse;
    }

    static void addTrade(int userId, double money, String title, int type) {
        JsonObject trade = new JsonObject();
        trade.addProperty("user_id", userId);
        trade.addProperty("money", money);
        trade.addProperty("title", title);
        trade.addProperty("type", type);
        trade.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        trade.addProperty("order_id", 0);
        state().table("trades").add(trade);
    }

    /** 在密码键盘上依次按键 */
    public static void typeKeys(android.view.View root, String keys) {
        PasswordKeyboard keyboard = root.findViewById(R.id.password_keyboard);
        for (char key : keys.toCharArray()) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            keyboard.findViewsWithText(found, String.valueOf(key), android.view.View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
    }

    /** 用户已设的支付密码（如 App 设置时发送的形式） */
    public static void setPayPassword(ServerState.UserRecord user, String password) throws Exception {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", user.id());
        record.addProperty("password", AppUtils.encryptPassword(Md5Utils.md5(password), RuntimeEnvironment.getApplication()));
        state().table("payPasswords").add(record);
        user.info.addProperty("is_set_pay_password", 1);
    }

    static JsonObject bindCard(ServerState.UserRecord user) {
        JsonObject card = new JsonObject();
        card.addProperty("Id", state().nextId());
        card.addProperty("user_id", user.id());
        card.addProperty("user_name", "张三");
        card.addProperty("bank_name", "招商银行");
        card.addProperty("bank_number", "6225888899990000");
        state().table("bankCards").add(card);
        return card;
    }

    /** 滑块验证：拖到 offset（相对缺口的偏差）处松手，结果交回发起的页面 */
    public static void slide(Activity from, int offset) {
        SwipeCaptchaActivity captcha = AppDriver.follow(from, SwipeCaptchaActivity.class);
        AppDriver.until(() -> !state().table("slider").isEmpty() && ((ImageView) captcha.findViewById(R.id.iv_patch)).getDrawable() != null);
        SeekBar seekBar = captcha.findViewById(R.id.seekBar);
        seekBar.setProgress(DensityHelper.dip2px(captcha, state().table("slider").get(0).get("x").getAsInt() + offset));
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        AppDriver.until(captcha::isFinishing);
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
                shadowOf(captcha).getResultCode(), shadowOf(captcha).getResultIntent());
    }

    /** 设备的定位：交给页面（或其视图）的定位监听一个位置 */
    public static void locate(Object screen) throws Exception {
        java.lang.reflect.Field helperField = screen.getClass().getDeclaredField("locationHelper");
        helperField.setAccessible(true);
        Object helper = helperField.get(screen);
        java.lang.reflect.Field listener = helper.getClass().getDeclaredField("locationListener");
        listener.setAccessible(true);
        com.amap.api.location.AMapLocation location = new com.amap.api.location.AMapLocation("gps");
        location.setLatitude(30.27);
        location.setLongitude(120.15);
        location.setProvince("浙江省");
        location.setCity("杭州市");
        location.setDistrict("西湖区");
        ((com.amap.api.location.AMapLocationListener) listener.get(helper)).onLocationChanged(location);
    }

    /** 页面的视图（BaseActivity 建的 ActivityPresenter） */
    public static Object viewOf(Activity activity) throws Exception {
        java.lang.reflect.Field view = com.syririo.linahu.aliuser.base.BaseActivity.class.getDeclaredField("view");
        view.setAccessible(true);
        return view.get(activity);
    }

    public static String lastSms(String mobile) {
        java.util.List<JsonObject> sms = state().table("sms");
        return sms.get(sms.size() - 1).get("code").getAsString();
    }

    public static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsTheBalanceAndEveryMovementOfMoney() {
        ServerState.UserRecord user = signIn("13800000001", 120.5);
        addTrade(user.id(), 100, "余额充值", 1);
        addTrade(user.id(), -30, "订单支付", 2);
        MyPurseActivity purse = openPurse();
        assertEquals("120.50", text(purse, R.id.tv_balance));

        assertEquals("明细", text(purse, R.id.tv_detail));
        purse.findViewById(R.id.tv_detail).performClick();
        TradeDetailActivity trades = AppDriver.follow(purse, TradeDetailActivity.class);
        RecyclerView list = trades.findViewById(R.id.rcv_trade);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("￥100.00", text(trades, R.id.tvIncome));
        assertEquals("￥30.00", text(trades, R.id.tvPay));
        shown(list);
        TextView money = list.getChildAt(0).findViewById(R.id.tv_money);
        assertEquals("-30.00", money.getText().toString());
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        TradeDetailWithDetailActivity detail = AppDriver.follow(trades, TradeDetailWithDetailActivity.class);
        AppDriver.until(() -> text(detail, R.id.tv_amount).length() > 0);
        assertEquals("-￥30.00", text(detail, R.id.tv_amount));
        assertEquals("订单支付", text(detail, R.id.tv_describe));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withdrawalsTaxCommissionAndAllyAmountOpenTheirOwnDetailScreens() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 500);
        setPayPassword(user, "123456");
        bindCard(user);
        MyPurseActivity purse = openPurse();
        for (String amount : new String[] {"100", "50"}) {
            WithdrawActivity withdraw = withdraw(purse, amount, "123456");
            AppDriver.until(withdraw::isFinishing);
        }
        // 银行退回第二笔提现（由测试代做）；发票税金、佣金、联盟金按服务器记的样子放上
        JsonObject failed = state().table("trades").get(1);
        failed.addProperty("state", 2);
        failed.addProperty("remark", "收款账户已销户");
        failed.add("withdrawal_time", failed.get("create_time"));
        addTrade(user.id(), -12.5, "发票税金", 10);
        addTrade(user.id(), 20, "代理佣金", 8);
        state().table("trades").get(3).addProperty("commission_type", 1);
        addTrade(user.id(), 30, "联盟金", 11);
        state().table("trades").get(4).addProperty("order_number", "D1001");

        purse.findViewById(R.id.tv_detail).performClick();
        TradeDetailActivity trades = AppDriver.follow(purse, TradeDetailActivity.class);
        RecyclerView list = trades.findViewById(R.id.rcv_trade);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 5);
        shown(list);
        // 最新的在前：详情页、金额、另一项
        Object[][] rows = {
                {TradeDetailWithAllyAmountActivity.class, R.id.tvAmount, "+￥30.00", R.id.tvOrderNumber, "D1001"},
                {TradeDetailWithCommissionActivity.class, R.id.tvAmount, "+￥20.00", R.id.tvCommissionType, "用户方下单"},
                {TradeDetailWithTaxActivity.class, R.id.tv_amount, "-￥12.50", R.id.tv_describe, "发票税金"},
                {TradeDetailWithWithdrawPublicFailActivity.class, R.id.tv_amount, "-￥50.00", R.id.tv_withdraw_fail_reason, "收款账户已销户"},
                {TradeDetailWithWithdrawInPublicActivity.class, R.id.tv_amount, "-￥100.00", R.id.tv_with_draw_money, "99.90"}};
        for (int i = 0; i < rows.length; i++) {
            Object[] row = rows[i];
            list.getChildAt(i).findViewById(R.id.ll_content).performClick();
            Activity detail = AppDriver.follow(trades, (Class<Activity>) row[0]);
            AppDriver.until(() -> text(detail, (int) row[1]).length() > 0);
            assertEquals(row[2], text(detail, (int) row[1]));
            assertEquals(row[4], text(detail, (int) row[3]));
            if (i == 0) {
                // 联盟金是收入：交易类型与收款方式随它
                assertEquals("收入", text(detail, R.id.tvTradeType));
                assertEquals("收款方式", text(detail, R.id.tvPayTypeDesc));
            }
        }
    }

    @Test
    public void settingThePayPasswordTwiceMarksItSet() {
        ServerState.UserRecord user = signIn("13800000001", 0);
        MyPurseActivity purse = openPurse();
        assertEquals("设置支付密码", text(purse, R.id.tv_reset_password));

        purse.findViewById(R.id.clResetPayPwd).performClick();
        SetPayPasswordActivity set = AppDriver.follow(purse, SetPayPasswordActivity.class);
        typeKeys(set.getWindow().getDecorView(), "123456");
        assertEquals("请再次输入支付密码", text(set, R.id.tvTip));
        typeKeys(set.getWindow().getDecorView(), "123456");
        AppDriver.until(set::isFinishing);

        assertEquals(1, user.info.get("is_set_pay_password").getAsInt());
        AppDriver.until(() -> "重置支付密码".equals(text(purse, R.id.tv_reset_password)));
    }

    @Test
    public void twoDifferentPayPasswordsAreCaughtAndNothingIsSet() {
        ServerState.UserRecord user = signIn("13800000001", 0);
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.clResetPayPwd).performClick();
        SetPayPasswordActivity set = AppDriver.follow(purse, SetPayPasswordActivity.class);
        typeKeys(set.getWindow().getDecorView(), "123456");
        typeKeys(set.getWindow().getDecorView(), "654321");

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("请输入支付密码", text(set, R.id.tvTip));
        assertEquals(0, user.info.get("is_set_pay_password").getAsInt());
        assertTrue(state().table("payPasswords").isEmpty());
    }

    /** 提现：金额、手续费、支付密码 */
    /** 转账页：滑块后填付款人收到的短信验证码、金额 100，下一步、定位、支付密码，直到转账完成 */
    static void transferOneHundred(TransferToOtherAccountActivity transfer, String payerMobile) throws Exception {
        transfer.findViewById(R.id.tv_get_verify_code).performClick();
        slide(transfer, 0);
        type(transfer, R.id.et_yzcode, lastSms(payerMobile));
        type(transfer, R.id.et_amount, "100");
        transfer.findViewById(R.id.btn_next).performClick();
        locate(transfer);
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof InputPasswordDialog);
        typeKeys(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "123456");
        AppDriver.until(transfer::isFinishing);
    }

    static WithdrawActivity withdraw(MyPurseActivity purse, String amount, String password) {
        purse.findViewById(R.id.tv_withdraw).performClick();
        AppDriver.until(() -> shadowOf(purse).peekNextStartedActivity() != null);
        WithdrawActivity withdraw = AppDriver.follow(purse, WithdrawActivity.class);
        AppDriver.until(() -> text(withdraw, R.id.tv_bank_card).contains("招商银行"));
        ((android.widget.EditText) withdraw.findViewById(R.id.et_amount)).setText(amount);
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof InputPasswordDialog && ShadowDialog.getLatestDialog().isShowing());
        typeKeys(ShadowDialog.getLatestDialog().getWindow().getDecorView(), password);
        return withdraw;
    }

    @Test
    public void aWithdrawalToTheBoundCardLowersTheBalanceAndIsListed() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 500);
        setPayPassword(user, "123456");
        bindCard(user);
        MyPurseActivity purse = openPurse();

        WithdrawActivity withdraw = withdraw(purse, "200", "123456");
        AppDriver.until(withdraw::isFinishing);

        assertEquals(300, user.info.get("money").getAsDouble(), 0.001);
        JsonObject trade = state().table("trades").get(0);
        assertEquals(-200, trade.get("money").getAsDouble(), 0.001);
        assertEquals(3, trade.get("type").getAsInt());
        AppDriver.until(() -> "300.00".equals(text(purse, R.id.tv_balance)));
    }

    @Test
    public void aWrongPayPasswordOrAnAmountBeyondTheBalanceIsRefusedByTheServer() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 500);
        setPayPassword(user, "123456");
        bindCard(user);
        MyPurseActivity purse = openPurse();

        withdraw(purse, "200", "111111");
        AppDriver.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // 打开提现页后余额在别处用掉了
        user.info.addProperty("money", 100);
        withdraw(purse, "200", "123456");
        AppDriver.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, user.info.get("money").getAsDouble(), 0.001);
        assertTrue(state().table("trades").isEmpty());
    }

    @Test
    public void aFrozenWalletOrABreakFaithUserIsStoppedAndNoCardLeadsToBinding() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 500);
        setPayPassword(user, "123456");
        user.info.addProperty("wallet_state", 0);
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.tv_withdraw).performClick();
        assertEquals("您的钱包已冻结，无法进行该操作", ShadowToast.getTextOfLatestToast());
        purse.findViewById(R.id.tv_transfer).performClick();
        assertEquals("您的钱包已冻结，无法进行该操作", ShadowToast.getTextOfLatestToast());

        SpUtil.getUser().setWallet_state(1);
        SpUtil.getUser().setIs_break_faith(1);
        purse.findViewById(R.id.tv_withdraw).performClick();
        assertEquals(purse.getString(R.string.break_faith_tips_2), ShadowToast.getTextOfLatestToast());
        purse.findViewById(R.id.tv_transfer).performClick();
        assertEquals(purse.getString(R.string.break_faith_tips_1), ShadowToast.getTextOfLatestToast());

        SpUtil.getUser().setIs_break_faith(0);
        purse.findViewById(R.id.tv_withdraw).performClick();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.follow(purse, BindBankCardActivity.class);
    }

    /** 我的钱包 › 银行卡：未绑定时去绑定 */
    static BindBankCardActivity openBindBankCard(MyPurseActivity purse) {
        purse.findViewById(R.id.cl_bankcard).performClick();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        BindBankCardActivity bind = AppDriver.follow(purse, BindBankCardActivity.class);
        bind.findViewById(R.id.tv_get_verify_code).performClick();
        return bind;
    }

    @Test
    public void aBankCardIsBoundWithTheSliderAndSmsCodeAndThenShown() {
        ServerState.UserRecord user = signIn("13800000001", 0);
        MyPurseActivity purse = openPurse();
        BindBankCardActivity bind = openBindBankCard(purse);
        slide(bind, 2);
        type(bind, R.id.et_bank_account, "6225888899990000");
        type(bind, R.id.et_bank_name, "招商银行");
        type(bind, R.id.et_yz_code, lastSms("13800000001"));
        bind.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(bind::isFinishing);

        JsonObject card = state().table("bankCards").get(0);
        assertEquals("13800000001", card.get("user_name").getAsString());
        assertEquals("6225888899990000", card.get("bank_number").getAsString());
        purse.findViewById(R.id.cl_bankcard).performClick();
        AppDriver.until(() -> shadowOf(purse).peekNextStartedActivity() != null);
        BankCardInfoActivity info = AppDriver.follow(purse, BankCardInfoActivity.class);
        assertEquals("6225 8888 9999 0000", text(info, R.id.tv_card_number));
        assertEquals("招商银行", text(info, R.id.tv_bank_name));
    }

    @Test
    public void aFailedSliderSendsNoCodeAndAnEmptyCardNumberBindsNothing() {
        signIn("13800000001", 0);
        MyPurseActivity purse = openPurse();
        BindBankCardActivity bind = openBindBankCard(purse);
        slide(bind, 40);
        assertEquals("验证失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(state().table("sms").isEmpty());

        type(bind, R.id.et_bank_name, "招商银行");
        type(bind, R.id.et_yz_code, "123456");
        bind.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入银行账户", ShadowToast.getTextOfLatestToast());
        AppDriver.idleFor(java.time.Duration.ofMillis(200));
        assertTrue(state().table("bankCards").isEmpty());
        assertTrue(TestApplication.server.requests.stream().noneMatch(r -> r.path.equals("wallet/add_bank_card")));
    }

    @Test
    public void aTransferToAnotherUserMovesTheAmountBetweenBothBalancesAndHistories() throws Exception {
        ServerState.UserRecord payee = state().addUser("13900000009", "pw");
        ServerState.UserRecord user = signIn("13800000001", 500);
        setPayPassword(user, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MyPurseActivity purse = openPurse();

        purse.findViewById(R.id.tv_transfer).performClick();
        SelectAccountTypeActivity select = AppDriver.follow(purse, SelectAccountTypeActivity.class);
        select.findViewById(R.id.ll_platform_account).performClick();
        TransferActivity payeeScreen = AppDriver.follow(select, TransferActivity.class);
        type(payeeScreen, R.id.et_account, "13900000009");
        AppDriver.until(() -> payeeScreen.findViewById(R.id.btn_next).isEnabled());
        assertEquals("13900000009", text(payeeScreen, R.id.tv_realName));
        payeeScreen.findViewById(R.id.btn_next).performClick();
        TransferToOtherAccountActivity transfer = AppDriver.follow(payeeScreen, TransferToOtherAccountActivity.class);
        transferOneHundred(transfer, "13800000001");

        assertEquals(400, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(100, payee.info.get("money").getAsDouble(), 0.001);
        assertEquals(-100, state().table("trades").get(0).get("money").getAsDouble(), 0.001);
        assertEquals(payee.id(), state().table("trades").get(1).get("user_id").getAsInt());
        assertTrue(payeeScreen.isFinishing());
        AppDriver.until(() -> "400.00".equals(text(purse, R.id.tv_balance)));
    }

    @Test
    public void aTransferToMyWeChatTakesTheAmountAndFeeAndRecordsThePayout() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 500);
        setPayPassword(user, "123456");
        SpUtil.setUser(new com.google.gson.Gson().fromJson(user.info, com.syririo.linahu.aliuser.bean.User.class)); // 登录后 App 存下的用户
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        JsonObject auth = new JsonObject(); // 微信一方：用户在微信里授权，得到授权码
        auth.addProperty("code", "wxcode1");
        auth.addProperty("nickname", "小张");
        auth.addProperty("openid", "oWx001");
        state().table("wxAuthorizations").add(auth);
        // 微信登录授权回调交给页面的 Intent
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("code", "wxcode1");
        TransferToWxActivity transfer = Robolectric.buildActivity(TransferToWxActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), TransferToWxActivity.class).putExtras(extras)).setup().get();
        AppDriver.until(() -> "小张".equals(text(transfer, R.id.et_nick_name)));
        type(transfer, R.id.et_amount, "100");
        transfer.findViewById(R.id.tv_get_verify_code).performClick();
        slide(transfer, 0);
        type(transfer, R.id.et_code, lastSms("13800000001"));
        transfer.findViewById(R.id.btn_commit).performClick();
        locate(transfer);
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof InputPasswordDialog);
        typeKeys(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "123456");
        AppDriver.until(transfer::isFinishing);

        assertEquals(399.9, user.info.get("money").getAsDouble(), 0.001);
        JsonObject payout = state().table("wxPayouts").get(0);
        assertEquals("oWx001", payout.get("openid").getAsString());
        assertEquals(100, payout.get("money").getAsDouble(), 0.001);
        TradeDetailActivity trades = Robolectric.buildActivity(TradeDetailActivity.class).setup().get();
        RecyclerView list = trades.findViewById(R.id.rcv_trade);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("￥100.10", text(trades, R.id.tvPay));
    }

    @Test
    public void thePayPasswordIsResetByTheOldOneAndTheNewOneThenPays() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 500);
        setPayPassword(user, "123456");
        bindCard(user);
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.clResetPayPwd).performClick();
        ResetPayPwdActivity reset = AppDriver.follow(purse, ResetPayPwdActivity.class);
        reset.findViewById(R.id.tv_yes).performClick();
        InputPwdActivity input = AppDriver.follow(reset, InputPwdActivity.class);

        typeKeys(input.getWindow().getDecorView(), "111111");
        AppDriver.until(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入旧的支付密码", text(input, R.id.tv_tip));
        typeKeys(input.getWindow().getDecorView(), "123456");
        AppDriver.until(() -> "请输入新的支付密码".equals(text(input, R.id.tv_tip)));
        typeKeys(input.getWindow().getDecorView(), "654321");
        typeKeys(input.getWindow().getDecorView(), "654321");
        AppDriver.until(input::isFinishing);

        WithdrawActivity withdraw = withdraw(purse, "100", "654321");
        AppDriver.until(withdraw::isFinishing);
        assertEquals(400, user.info.get("money").getAsDouble(), 0.001);
    }

    @Test
    public void anAlipayAccountIsBoundViewedAndUnbound() {
        ServerState.UserRecord user = signIn("13800000001", 0);
        user.info.addProperty("current_role", 6);
        MyPurseActivity purse = openPurse();
        assertEquals(android.view.View.VISIBLE, purse.findViewById(R.id.cl_alipay).getVisibility());
        purse.findViewById(R.id.cl_alipay).performClick();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        BindAliPayActivity bind = AppDriver.follow(purse, BindAliPayActivity.class);
        bind.findViewById(R.id.tv_get_verify_code).performClick();
        slide(bind, -3);
        type(bind, R.id.et_account, "zhangsan@example.com");
        type(bind, R.id.et_yz_code, lastSms("13800000001"));
        bind.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(bind::isFinishing);
        assertEquals("zhangsan@example.com", state().table("aliPayAccounts").get(0).get("alipay_account").getAsString());

        purse.findViewById(R.id.cl_alipay).performClick();
        AppDriver.until(() -> shadowOf(purse).peekNextStartedActivity() != null);
        AliPayInfoActivity info = AppDriver.follow(purse, AliPayInfoActivity.class);
        assertEquals("已绑定支付宝帐号：zhangsan@example.com", text(info, R.id.tv_account));
        info.findViewById(R.id.btn_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(info::isFinishing);
        assertTrue(state().table("aliPayAccounts").isEmpty());
    }

    @Test
    public void myReceiveMoneyCodeScannedOnHomeByAnotherUserTransfersToMe() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 0);
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.clPayQRCode).performClick();
        IncomeCodeActivity code = AppDriver.follow(purse, IncomeCodeActivity.class);
        ImageView image = code.findViewById(R.id.iv_income_code);
        AppDriver.until(() -> image.getDrawable() != null);

        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        JsonObject payee = new com.google.gson.JsonParser().parse(text).getAsJsonObject();
        assertEquals(0, payee.get("type").getAsInt());
        assertEquals(user.id(), payee.get("userId").getAsInt());
        assertEquals("13800000001", payee.get("mobile").getAsString());
        assertEquals("13800000001", text(code, R.id.tv_user_name));

        // 另一个用户在首页扫这个码，转账给我
        ServerState.UserRecord payer = signIn("13900000009", 500);
        setPayPassword(payer, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.until(() -> "13900000009".equals(SpUtil.getUser().getMobile()));
        main.getSupportFragmentManager().getFragments().stream().filter(HomeFragment.class::isInstance).findFirst().get()
                .getView().findViewById(R.id.ivScan).performClick();
        AppDriver.until(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        android.content.Intent scanIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        DefinedActivity scanner = AppDriver.follow(main, DefinedActivity.class);
        android.view.ViewGroup rim = scanner.findViewById(R.id.rim);
        ((RemoteView) rim.getChildAt(rim.getChildCount() - 1)).see(text);
        shadowOf(main).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        TransferToOtherAccountActivity transfer = AppDriver.follow(main, TransferToOtherAccountActivity.class);
        assertEquals("13800000001", text(transfer, R.id.et_account));
        transferOneHundred(transfer, "13900000009");

        assertEquals(400, payer.info.get("money").getAsDouble(), 0.001);
        assertEquals(100, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(user.id(), state().table("trades").get(1).get("user_id").getAsInt());
    }

    @Test
    public void thePayPasswordIsResetBySmsCode() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 0);
        setPayPassword(user, "123456");
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.clResetPayPwd).performClick();
        ResetPayPwdActivity reset = AppDriver.follow(purse, ResetPayPwdActivity.class);
        reset.findViewById(R.id.tv_no).performClick();
        slide(reset, 0);
        InputValidCodeActivity valid = AppDriver.follow(reset, InputValidCodeActivity.class);
        assertTrue(reset.isFinishing());
        type(valid, R.id.number_input_view, lastSms("13800000001"));
        AppDriver.until(valid::isFinishing);
        InputPwdWithCodeActivity input = AppDriver.follow(valid, InputPwdWithCodeActivity.class);
        typeKeys(input.getWindow().getDecorView(), "333333");
        assertEquals("请再次输入新的支付密码", text(input, R.id.tv_tip));
        typeKeys(input.getWindow().getDecorView(), "333333");
        AppDriver.until(input::isFinishing);

        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AppUtils.encryptPassword(Md5Utils.md5("333333"), RuntimeEnvironment.getApplication()),
                state().table("payPasswords").get(0).get("password").getAsString());
    }

    @Test
    public void aFrozenWalletAppliesToUnfreezeWithImagesAndTheApplicationAwaitsReview() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 0);
        user.info.addProperty("wallet_state", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MyPurseActivity purse = openPurse();
        assertEquals(android.view.View.VISIBLE, purse.findViewById(R.id.clUnFreeze).getVisibility());
        assertEquals(android.view.View.GONE, purse.findViewById(R.id.tv_status).getVisibility());
        purse.findViewById(R.id.clUnFreeze).performClick();
        UnfreezeActivity unfreeze = AppDriver.follow(purse, UnfreezeActivity.class);
        type(unfreeze, R.id.et_msg, "误冻结，已还清欠款");
        android.widget.AdapterView<?> grid = unfreeze.findViewById(R.id.gv_image);
        AppDriver.until(() -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        AppDriver.until(() -> shadowOf(unfreeze).peekNextStartedActivityForResult() != null);
        java.io.File picked = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(unfreeze).receiveResult(shadowOf(unfreeze).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picked)));
        unfreeze.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(unfreeze::isFinishing);

        JsonObject apply = state().table("unfreezeApplies").get(0);
        assertEquals("误冻结，已还清欠款", apply.get("reason").getAsString());
        assertEquals(0, apply.get("audit_state").getAsInt());
        assertTrue(state().files.containsKey(apply.get("evidence_picture").getAsString().replaceAll("^.*?/(files/)", "$1")));
        AppDriver.until(() -> purse.findViewById(R.id.tv_status).getVisibility() == android.view.View.VISIBLE);
        assertEquals("待审核", text(purse, R.id.tv_status));
    }

    /** 我的钱包 › 充值：选支付方式（按名称开头），填金额，下一步 */
    static RechargeActivity recharge(MyPurseActivity purse, String payWay, String amount) {
        purse.findViewById(R.id.tv_recharge).performClick();
        RechargeActivity recharge = AppDriver.follow(purse, RechargeActivity.class);
        recharge.findViewById(R.id.cl_pay_way).performClick();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof SelectPayWayDialog);
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_payway);
        shown(ways);
        for (int i = 0; i < ways.getChildCount(); i++) {
            if (((TextView) ways.getChildAt(i).findViewById(R.id.tv_payWay)).getText().toString().startsWith(payWay)) {
                ways.getChildAt(i).findViewById(R.id.clPayWay).performClick();
                break;
            }
        }
        type(recharge, R.id.et_amount, amount);
        recharge.findViewById(R.id.btn_next).performClick();
        return recharge;
    }

    @Test
    public void anAlipayRechargeIsLeftUnpaidAndTheBalanceStays() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MyPurseActivity purse = openPurse();
        RechargeActivity recharge = recharge(purse, "支付宝", "50");
        locate(viewOf(recharge));
        AppDriver.until(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject bill = state().table("billings").get(0);
        assertEquals("alipay", bill.get("channel").getAsString());
        assertEquals("unpaid", bill.get("state").getAsString());
        assertEquals(50, bill.get("money").getAsDouble(), 0.001);
        assertEquals(100, user.info.get("money").getAsDouble(), 0.001);
        assertTrue(state().table("trades").isEmpty());
        assertTrue(!recharge.isFinishing());
    }

    @Test
    public void aBankTransferRechargeKeepsItsProofAndTheBanksReceiptAddsItToTheBalance() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        MyPurseActivity purse = openPurse();
        RechargeActivity recharge = recharge(purse, "对公支付", "500");
        AppDriver.until(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        RechargeStepsActivity steps = AppDriver.follow(recharge, RechargeStepsActivity.class);
        AppDriver.until(() -> text(steps, R.id.tv_account).length() > 0);
        JsonObject trade = state().table("trades").get(0);
        assertEquals(trade.get("transaction_number").getAsString(), text(steps, R.id.tv_trade_number));
        assertEquals("￥500.00", text(steps, R.id.tv_amount));
        assertEquals(0, trade.get("state").getAsInt());

        steps.findViewById(R.id.btn_complete).performClick();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof UploadImageDialog);
        android.app.Dialog upload = ShadowDialog.getLatestDialog();
        upload.findViewById(R.id.iv_image).performClick();
        java.io.File picture = new java.io.File(steps.getCacheDir(), "receipt.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(steps).receiveResult(shadowOf(steps).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        upload.findViewById(R.id.tv_sure).performClick();
        locate(steps);
        AppDriver.until(steps::isFinishing);
        AppDriver.until(recharge::isFinishing);

        assertEquals(2, trade.get("state").getAsInt());
        String screenshot = trade.get("screenshot").getAsString();
        assertTrue(state().files.containsKey(screenshot.substring(screenshot.indexOf("files/"))));
        assertEquals(100, user.info.get("money").getAsDouble(), 0.001);
        WalletEndpoints.bankReceipt(state(), trade.get("transaction_number").getAsString(), null);
        assertEquals(600, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(1, trade.get("state").getAsInt());
    }

    @Test
    public void aRefusedBankTransferIsResubmittedFromItsTradeDetailWithTheCorrectedAmount() throws Exception {
        ServerState.UserRecord user = signIn("13800000001", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        addTrade(user.id(), 500, "余额充值", 1);
        JsonObject trade = state().table("trades").get(0);
        trade.addProperty("Id", state().nextId());
        trade.addProperty("transaction_number", "R1001");
        trade.addProperty("way", "对公支付");
        trade.addProperty("state", 2);
        trade.addProperty("screenshot", "files/receipt.png");
        WalletEndpoints.bankReceipt(state(), "R1001", "到账 480.00 元，与充值金额不符");
        MyPurseActivity purse = openPurse();
        purse.findViewById(R.id.tv_detail).performClick();
        TradeDetailActivity trades = AppDriver.follow(purse, TradeDetailActivity.class);
        RecyclerView list = trades.findViewById(R.id.rcv_trade);
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1);
        shown(list);
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        TradeDetailWithDetailActivity detail = AppDriver.follow(trades, TradeDetailWithDetailActivity.class);
        AppDriver.until(() -> "不通过".equals(text(detail, R.id.tv_recharge_status)));
        assertEquals("到账 480.00 元，与充值金额不符", text(detail, R.id.tv_reject_reason));

        detail.findViewById(R.id.btn_reRecharge).performClick();
        ReRechargeWithPublicActivity again = AppDriver.follow(detail, ReRechargeWithPublicActivity.class);
        AppDriver.until(() -> "R1001".equals(text(again, R.id.tv_trade_no)));
        again.findViewById(R.id.tv_modify).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(again).getNextStartedActivityForResult();
        OneInputActivity input = Robolectric.buildActivity(OneInputActivity.class, started.intent).setup().get();
        type(input, R.id.et_input, "480");
        input.findViewById(R.id.tv_text).performClick();
        shadowOf(again).receiveResult(started.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("￥480.00", text(again, R.id.tv_amount));
        again.findViewById(R.id.btn_submit).performClick();
        locate(viewOf(again));
        AppDriver.until(again::isFinishing);

        assertEquals(2, trade.get("state").getAsInt());
        assertEquals(480, trade.get("money").getAsDouble(), 0.001);
        WalletEndpoints.bankReceipt(state(), "R1001", null);
        assertEquals(480, user.info.get("money").getAsDouble(), 0.001);
    }
}
