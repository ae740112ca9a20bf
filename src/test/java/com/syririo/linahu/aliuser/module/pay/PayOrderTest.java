/*
 * Covers paying orders: from the balance on the order tab, from an order's detail and from one
 * stage of an instalment order, plus cancelled Alipay and WeChat payments, a wrong password, too
 * small a balance, a timed-out order, a missing pay password, denied location and a bank-transfer
 * proof upload. The public static helpers are shared with other tests. signedInUser seeds an
 * account with money, the pay password "135790" and a session, and addOrder seeds a total order
 * with one child. openOrderTab, clickRow, latest, payBy, locate and typePassword then drive a
 * payment in order: row button, pay dialog, location fix, password keypad. Results are read from
 * ServerState tables and from the seeded JsonObjects, which the server changes in place.
 */
package com.syririo.linahu.aliuser.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    private final ServerState state = TestApplication.server.state;

    @Test
    public void payAnOrderFromTheOrderTabByBalance() throws Exception {
        ServerState.UserRecord user = signedInUser(500);
        JsonObject order = addOrder(user, 0, 0, 200, new Date());

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_pay);
        // Index 0 in the pay-way list is the balance; the cancel test uses 1 and 2 for the other
        // channels.
        payBy(latest(OrderPayDialog.class), 0);
        typePassword("135790");
        // The test waits for the success screen to be started instead of using a fixed delay.
        AppDriver.until(() -> shadowOf(main).peekNextStartedActivity() != null);

        PaySuccessActivity success = AppDriver.follow(main, PaySuccessActivity.class);
        assertEquals("￥200.00", ((TextView) success.findViewById(R.id.tv_totalAmount)).getText().toString());
        assertEquals(1, order.get("state").getAsInt());
        assertEquals("paid", order.get("category").getAsString());
        // 500 minus the order's 200 leaves 300, and the one trade records -200 against this
        // order's Id.
        assertEquals(300, user.info.get("money").getAsDouble(), 0.001);
        JsonObject trade = state.table("trades").get(0);
        assertEquals(-200, trade.get("money").getAsDouble(), 0.001);
        assertEquals(order.get("Id").getAsInt(), trade.get("order_id").getAsInt());
    }

    @Test
    public void payAnOrderFromItsDetailByBalance() throws Exception {
        ServerState.UserRecord user = signedInUser(500);
        JsonObject order = addOrder(user, 0, 0, 200, new Date());

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_order_detail);
        com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity detail =
                AppDriver.follow(main, com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity.class);
        AppDriver.until(() -> detail.findViewById(R.id.tv_pay).isShown());
        // An extra second of idle time lets the detail screen settle before the pay tap; the other
        // tests pause the same way before tv_sure.
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        detail.findViewById(R.id.tv_pay).performClick();
        payBy(latest(OrderPayDialog.class), 0);
        typePassword("135790");
        AppDriver.until(() -> order.get("state").getAsInt() == 1);

        assertEquals(300, user.info.get("money").getAsDouble(), 0.001);
    }

    @Test
    public void alipayAndWeChatPayAnswerCancelledAndTheOrderStaysUnpaid() throws Exception {
        // With a balance of 0, both attempts go through external channels.
        ServerState.UserRecord user = signedInUser(0);
        JsonObject order = addOrder(user, 0, 0, 200, new Date());

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_pay);
        payBy(latest(OrderPayDialog.class), 1);
        AppDriver.until(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        clickRow(main, R.id.tv_pay);
        // Clearing the toasts stops the second wait from passing on the first cancel's toast.
        ShadowToast.reset();
        payBy(latest(OrderPayDialog.class), 2);
        AppDriver.until(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(0, order.get("state").getAsInt());
        // Each attempt leaves one billing row: the first goes through alipay with its amount
        // written to two decimals in orderString, the second is still unpaid, and no trade is
        // written.
        assertEquals(2, state.table("billings").size());
        assertEquals("alipay", state.table("billings").get(0).get("channel").getAsString());
        assertTrue(state.table("billings").get(0).get("orderString").getAsString().contains("total_amount=200.00"));
        assertEquals("unpaid", state.table("billings").get(1).get("state").getAsString());
        assertTrue(state.table("trades").isEmpty());
    }

    @Test
    public void aWrongPayPasswordAndTooSmallABalanceAreRefused() throws Exception {
        // A balance of 100 is below the 200 order, so the second attempt, with the right password,
        // is refused for lack of funds.
        ServerState.UserRecord user = signedInUser(100);
        JsonObject order = addOrder(user, 0, 0, 200, new Date());

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_pay);
        payBy(latest(OrderPayDialog.class), 0);
        // These digits differ from the stored "135790", so the server answers with the
        // wrong-password message.
        typePassword("111111");
        AppDriver.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        clickRow(main, R.id.tv_pay);
        payBy(latest(OrderPayDialog.class), 0);
        typePassword("135790");
        AppDriver.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(0, order.get("state").getAsInt());
        assertEquals(100, user.info.get("money").getAsDouble(), 0.001);
        assertTrue(state.table("trades").isEmpty());
    }

    @Test
    public void anOrderWhosePayTimeRanOutShowsPayTimeout() throws Exception {
        signedInUser(500);
        // The owner is looked up again by the mobile signedInUser always uses, and the order is
        // created one hour (3,600,000 ms) ago.
        addOrder(state.userById(state.usersByMobile.get("13800000005").id()), 0, 0, 200,
                new Date(System.currentTimeMillis() - 3600_000));

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_pay);
        OrderPayDialog pay = latest(OrderPayDialog.class);
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        // Confirming right away is refused at once: the toast is read without waiting, and the
        // countdown label already reads as timed out.
        pay.findViewById(R.id.tv_sure).performClick();

        assertEquals("支付已超时", ShadowToast.getTextOfLatestToast());
        assertEquals("支付超时", ((TextView) pay.findViewById(R.id.tv_remain_time)).getText().toString());
    }

    @Test
    public void aUserWithoutAPayPasswordIsSentToSetOne() throws Exception {
        ServerState.UserRecord user = signedInUser(500);
        // This overrides the 1 that signedInUser set.
        user.info.addProperty("is_set_pay_password", 0);
        addOrder(user, 0, 0, 200, new Date());

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_pay);
        OrderPayDialog pay = latest(OrderPayDialog.class);
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        pay.findViewById(R.id.tv_sure).performClick();
        // Confirming the prompt must lead to SetPayPasswordActivity; follow fails if that screen
        // was not started.
        latest(com.syririo.linahu.aliuser.widget.ConfirmDialog.class).findViewById(R.id.tv_sure).performClick();

        AppDriver.follow(main, com.syririo.linahu.aliuser.module.login.SetPayPasswordActivity.class);
    }

    @Test
    public void locationPermissionDeniedStopsThePayment() throws Exception {
        ServerState.UserRecord user = signedInUser(500);
        // signedInUser granted coarse location; here it is denied again before the order tab
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        JsonObject order = addOrder(user, 0, 0, 200, new Date());

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_pay);
        OrderPayDialog pay = latest(OrderPayDialog.class);
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        pay.findViewById(R.id.tv_sure).performClick();
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));

        assertEquals("定位权限被禁用，请在设置中打开权限再使用", ShadowToast.getTextOfLatestToast());
        // The pay dialog stays open and the order stays unpaid.
        assertTrue(pay.isShowing());
        assertEquals(0, order.get("state").getAsInt());
    }

    @Test
    public void payByBankTransferUploadsTheProofAndTheOrderWaitsForTheBank() throws Exception {
        ServerState.UserRecord user = signedInUser(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        JsonObject order = addOrder(user, 0, 0, 200, new Date());
        MainActivity main = openOrderTab();

        // 付款弹框选对公支付（type 3）时订单页这样打开付款步骤
        com.syririo.linahu.aliuser.bean.other.OrderInfo info = new com.syririo.linahu.aliuser.bean.other.OrderInfo();
        // The seeded order JSON is mapped to OrderTotal with Gson, so the bean carries the fields
        // the server holds.
        info.setOrderTotal(new com.google.gson.Gson().fromJson(order, com.syririo.linahu.aliuser.bean.OrderTotal.class));
        info.setType(1);
        com.syririo.linahu.aliuser.util.IntentHelper intent = com.syririo.linahu.aliuser.util.IntentHelper.from(main);
        intent.put2(info);
        intent.setTargetActivity(com.syririo.linahu.aliuser.module.order.paymentsteps.PaymentStepsActivity.class);
        intent.start();
        android.app.Activity steps = AppDriver.follow(main, com.syririo.linahu.aliuser.module.order.paymentsteps.PaymentStepsActivity.class);
        TextView account = steps.findViewById(R.id.tv_account);
        // The bank account is filled in after a server request, so the test waits for text before
        // comparing it.
        AppDriver.until(() -> account.getText().length() > 0);
        assertEquals("1202021109900012345", account.getText().toString());
        assertEquals("￥200.00", ((TextView) steps.findViewById(R.id.tv_amount)).getText().toString());

        steps.findViewById(R.id.btn_complete).performClick();
        Dialog upload = latest(com.syririo.linahu.aliuser.module.order.paymentsteps.dialog.UploadImageDialog.class);
        upload.findViewById(R.id.iv_image).performClick();
        // A real 40×40 PNG is written to the cache folder so the upload has an image file to read.
        java.io.File picture = new java.io.File(steps.getCacheDir(), "receipt.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image picker was started for a result; that result is delivered by hand with the
        // file's URI.
        android.content.Intent picked = shadowOf(steps).getNextStartedActivityForResult().intent;
        shadowOf(steps).receiveResult(picked, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        upload.findViewById(R.id.tv_sure).performClick();
        AppDriver.until(steps::isFinishing);

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject proof = state.table("transferProofs").get(0);
        assertEquals(order.get("Id").getAsInt(), proof.get("order_id").getAsInt());
        String path = proof.get("screenshot").getAsString();
        // The stored screenshot is a full URL, while state.files is keyed from "files/" onward, so
        // only the part from "files/" is looked up.
        assertTrue(state.files.containsKey(path.substring(path.indexOf("files/"))));
        // The order is flagged for payment audit but its state stays 0 (unpaid).
        assertEquals(1, order.get("is_payment_audit").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
    }

    @Test
    public void payOneInstalmentFromTheOrdersPaymentStages() throws Exception {
        ServerState.UserRecord user = signedInUser(1000);
        JsonObject order = addOrder(user, 0, 0, 900, new Date());
        // original_type 1 and the stageOrder category make this an instalment order; the three
        // stages of 300 add up to the 900 total.
        order.addProperty("original_type", 1);
        order.addProperty("category", "stageOrder");
        JsonArray stages = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject stage = new JsonObject();
            stage.addProperty("Id", state.nextId());
            stage.addProperty("money", 300);
            // Only the first stage is paid; the other two are unpaid.
            stage.addProperty("state", i == 1 ? 1 : 0);
            stage.addProperty("begin_time", "2026-0" + i + "-01");
            stage.addProperty("end_time", "2026-0" + i + "-28");
            stage.addProperty("last_time", "2026-0" + i + "-05");
            stages.add(stage);
        }
        order.add("stages", stages);

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_pay_record);
        com.syririo.linahu.aliuser.module.order.payrecord.PayRecordActivity record =
                AppDriver.follow(main, com.syririo.linahu.aliuser.module.order.payrecord.PayRecordActivity.class);
        RecyclerView rows = record.findViewById(R.id.rcv_pay_record);
        // Idling 50 ms inside the condition lets the list lay out until the third stage's holder
        // exists.
        AppDriver.until(() -> {
            AppDriver.idleFor(java.time.Duration.ofMillis(50));
            return rows.findViewHolderForAdapterPosition(2) != null;
        });
        // The third stage's pay button is hidden while the second stage's is tapped, so only the
        // first unpaid stage offers payment here.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_pay).getVisibility());
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_pay).performClick();
        payBy(latest(OrderPayDialog.class), 0);
        typePassword("135790");
        AppDriver.until(() -> shadowOf(record).peekNextStartedActivity() != null);

        PaySuccessActivity success = AppDriver.follow(record, PaySuccessActivity.class);
        assertEquals("￥300.00", ((TextView) success.findViewById(R.id.tv_totalAmount)).getText().toString());
        // Only the second stage is paid, and the order as a whole stays unpaid; the balance falls
        // from 1000 to 700 by one stage of 300.
        assertEquals(1, stages.get(1).getAsJsonObject().get("state").getAsInt());
        assertEquals(0, stages.get(2).getAsJsonObject().get("state").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(700, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(-300, state.table("trades").get(0).get("money").getAsDouble(), 0.001);
    }

    /**
     * The mobile is fixed, so one call per test is expected; other tests find this user again by
     * that mobile.
     */
    public static ServerState.UserRecord signedInUser(double money) throws Exception {
        ServerState state = TestApplication.server.state;
        ServerState.UserRecord user = state.addUser("13800000005", "pw");
        user.info.addProperty("auditing_state", 1);
        user.info.addProperty("money", money);
        user.info.addProperty("is_set_pay_password", 1);
        JsonObject payPassword = new JsonObject();
        payPassword.addProperty("user_id", user.id());
        // The stored password is derived from the digits "135790" through the app's own Md5Utils
        // and AppUtils, the same digits typePassword later enters.
        payPassword.addProperty("password", AppUtils.encryptPassword(Md5Utils.md5("135790"), RuntimeEnvironment.getApplication()));
        state.table("payPasswords").add(payPassword);
        // The session token is saved before any activity starts, so the app's first requests
        // already carry it.
        SpUtil.setToken(state.openSession(user));
        // Location is granted by default; the denial test takes it away afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        return user;
    }

    /** 下单后的总订单（租车一步放进 state.orders 的样子）：一个子订单 */
    public static JsonObject addOrder(ServerState.UserRecord user, int payType, int orderState, double money, Date created) {
        ServerState state = TestApplication.server.state;
        JsonObject order = new JsonObject();
        // One id serves the total order and both order numbers (YS plus id, DD plus id); the
        // child's order_id is a separate nextId.
        int id = state.nextId();
        order.addProperty("Id", id);
        order.addProperty("user_id", user.id());
        order.addProperty("original_number", "YS" + id);
        order.addProperty("state", orderState);
        // payType 0 gives category "unPay" and child order_code 1; any other value gives
        // "signOrder" and 15.
        order.addProperty("category", payType == 0 ? "unPay" : "signOrder");
        order.addProperty("order_pay_type", payType);
        order.addProperty("original_type", 0);
        order.addProperty("money", money);
        order.addProperty("total_money_actual", money);
        order.addProperty("total_pay_money_with_sign_order", money);
        // create_time is written in local time as yyyy-MM-dd HH:mm:ss; the timeout test passes a
        // date one hour old.
        order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(created));
        JsonObject child = new JsonObject();
        child.addProperty("order_id", state.nextId());
        child.addProperty("order_number", "DD" + id);
        child.addProperty("hire_type", 0);
        child.addProperty("order_code", payType == 0 ? 1 : 15);
        child.addProperty("money_total", money);
        child.addProperty("money_actual", money);
        child.addProperty("original_order_id", id);
        JsonArray orders = new JsonArray();
        orders.add(child);
        order.add("orders", orders);
        // The same object is stored in state.orders and returned, so the caller sees every change
        // the server makes to it.
        state.orders.add(order);
        return order;
    }

    public static MainActivity openOrderTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_order).performClick();
        RecyclerView rows = main.findViewById(R.id.rcv_order);
        // Waits for at least one item and a bound holder at position 0, which clickRow reads
        // directly.
        AppDriver.until(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null);
        return main;
    }

    /** 最近弹出的某类对话框 */
    public static <T extends Dialog> T latest(Class<T> type) {
        // Waits until a dialog of the type is shown, then walks all shown dialogs keeping the last
        // match, so the most recently shown one wins; after the wait the result is not null.
        AppDriver.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(type::isInstance));
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(dialog) ? type.cast(dialog) : found;
        }
        return found;
    }

    /** 选支付方式，点确认；定位由测试当作设备给出 */
    public static void payBy(OrderPayDialog pay, int payWay) throws Exception {
        RecyclerView ways = pay.findViewById(R.id.rcv_payway);
        // The pay-way rows load after the dialog opens, so the test waits for the holder at
        // payWay.
        AppDriver.until(() -> ways.findViewHolderForAdapterPosition(payWay) != null);
        ways.findViewHolderForAdapterPosition(payWay).itemView.findViewById(R.id.clPayWay).performClick();
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        pay.findViewById(R.id.tv_sure).performClick();
        // A location fix is delivered after each confirm, because no real location provider runs
        // in the test.
        locate(pay);
    }

    /** 设备给出定位（高德定位在测试里没有设备）：弹框的 locationHelper 收到一次定位 */
    public static void locate(Dialog dialog) {
        // Waits until the dialog has set its locationHelper field.
        AppDriver.until(() -> helperOf(dialog) != null);
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        fix.setDistrict("西湖区");
        // The fix is reported through notifySuccess, as a successful location from the helper's
        // side.
        helperOf(dialog).notifySuccess(120.1, 30.3, false, fix, "西湖区");
    }

    static com.syririo.linahu.aliuser.util.LocationHelper helperOf(Dialog dialog) {
        try {
            // The private field is read by its name "locationHelper"; renaming it makes this throw
            // IllegalStateException.
            java.lang.reflect.Field field = dialog.getClass().getDeclaredField("locationHelper");
            field.setAccessible(true);
            return (com.syririo.linahu.aliuser.util.LocationHelper) field.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 在支付密码框的键盘上按下数字 */
    public static void typePassword(String digits) {
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof InputPasswordDialog);
        android.view.ViewGroup keyboard = ShadowDialog.getLatestDialog().findViewById(R.id.password_keyboard);
        // For each digit, every key in every row is scanned and any key whose label equals the
        // digit is clicked; keys are read as TextViews, and labels that are not single digits
        // never match.
        for (char digit : digits.toCharArray()) {
            for (int r = 0; r < keyboard.getChildCount(); r++) {
                android.view.ViewGroup row = (android.view.ViewGroup) keyboard.getChildAt(r);
                for (int k = 0; k < row.getChildCount(); k++) {
                    if (((TextView) row.getChildAt(k)).getText().toString().equals(String.valueOf(digit))) {
                        row.getChildAt(k).performClick();
                    }
                }
            }
        }
    }

    public static void clickRow(MainActivity main, int button) {
        RecyclerView rows = main.findViewById(R.id.rcv_order);
        // 总订单的操作栏（子订单行里也有同名按钮）
        View row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_operate);
        // The button's visibility is checked first, so a hidden button fails with a clear
        // assertion instead of a silent click.
        assertEquals(View.VISIBLE, row.findViewById(button).getVisibility());
        row.findViewById(button).performClick();
    }
}
