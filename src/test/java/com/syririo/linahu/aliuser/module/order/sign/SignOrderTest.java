package com.syririo.linahu.aliuser.module.order.sign;

import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.addOrder;
import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.clickRow;
import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.latest;
import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.locate;
import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.openOrderTab;
import static com.syririo.linahu.aliuser.module.pay.PayOrderTest.signedInUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.common.viewpdf.ViewPdfActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.SignOrderDialog;
import com.syririo.linahu.aliuser.module.order.orderbill.InvoiceManagerTest;
import com.syririo.linahu.aliuser.module.sighorder.BillAccountTest;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied.BillAccountWithPaiedFragment;
import com.syririo.linahu.aliuser.server.ServerState;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignOrderTest {

    private final ServerState state = TestApplication.server.state;

    @Test
    public void signAnOrderOnCreditWithFaceAndSignatureAndViewTheContract() throws Exception {
        ServerState.UserRecord user = signedInUser(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject order = addOrder(user, 1, 0, 300, new Date());
        String latestDay = java.time.LocalDate.now().plusDays(10).toString();
        order.addProperty("payment_date_lastest", latestDay);

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_sign_order);
        SignOrderDialog dialog = latest(SignOrderDialog.class);
        AppDriver.idleFor(Duration.ofSeconds(1));
        // 约定还款日期：点开日期选择器，不选就关掉，沿用订单的最晚还款日期
        dialog.findViewById(R.id.cl_pay_date).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker != dialog && picker.isShowing());
        picker.dismiss();
        // 没勾协议：不签
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("您还没同意《租赁服务协议》", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AppDriver.idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.cb_check).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        locate(dialog);
        AppDriver.until(() -> shadowOf(main).peekNextStartedActivity() != null);

        DrawingBoardActivity board = AppDriver.follow(main, DrawingBoardActivity.class);
        View pad = board.findViewById(R.id.mLinePathView);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 40, 0));
        board.findViewById(R.id.tv_submit).performClick();
        AppDriver.until(board::isFinishing);

        assertEquals(11, order.get("state").getAsInt());
        assertEquals("unPayment", order.get("category").getAsString());
        assertEquals(1, state.table("faceVerifications").get(0).get("used").getAsInt());
        SignOrderSuccessActivity success = AppDriver.follow(main, SignOrderSuccessActivity.class);
        TextView signTime = success.findViewById(R.id.tv_sign_order_time);
        AppDriver.until(() -> signTime.getText().length() > 0);
        assertEquals(order.get("sign_order_time").getAsString(), signTime.getText().toString());
        assertEquals(latestDay, ((TextView) success.findViewById(R.id.tv_payment_date)).getText().toString());

        success.findViewById(R.id.tv_text).performClick();
        AppDriver.follow(success, ViewPdfActivity.class);
        AppDriver.until(() -> state.files.keySet().stream().anyMatch(p -> p.endsWith(".pdf")));
        String pdf = new String(state.files.get("files/contract_" + order.get("Id").getAsInt() + ".pdf"), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF"));
        assertTrue(pdf.contains("Rental contract " + order.get("original_number").getAsString()));
        assertTrue(pdf.contains("/DCTDecode"));
    }

    @Test
    public void repayAnInstalmentOfASignedMonthlyOrderFromItsPayRecord() throws Exception {
        ServerState.UserRecord user = signedInUser(1000);
        JsonObject order = addOrder(user, 1, 11, 600, new Date());
        order.addProperty("category", "unPayment");
        JsonObject child = order.getAsJsonArray("orders").get(0).getAsJsonObject();
        child.addProperty("hire_type", 1);
        child.addProperty("month_begin_time", "2026-01-01");
        child.addProperty("month_end_time", "2026-02-28");
        com.google.gson.JsonArray stages = new com.google.gson.JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject stage = new JsonObject();
            stage.addProperty("id", state.nextId());
            stage.addProperty("stage_number", i);
            stage.addProperty("money", 300);
            stage.addProperty("liquidated_damages_live", i == 1 ? 12 : 0);
            stage.addProperty("state", i == 1 ? 2 : 0);
            stage.addProperty("begin_time", "2026-0" + i + "-01");
            stage.addProperty("end_time", "2026-0" + i + "-28");
            stage.addProperty("last_time", "2026-0" + (i + 1) + "-10");
            stages.add(stage);
        }
        order.add("stages", stages);

        MainActivity main = openOrderTab();
        clickRow(main, R.id.tv_sign_order_pay_record);
        com.syririo.linahu.aliuser.module.order.payrecord.signorder.PayRecordWithSignOrderActivity record =
                AppDriver.follow(main, com.syririo.linahu.aliuser.module.order.payrecord.signorder.PayRecordWithSignOrderActivity.class);
        android.support.v7.widget.RecyclerView rows = record.findViewById(R.id.rcvPayRecord);
        // 列表在下一帧排好
        AppDriver.until(() -> {
            AppDriver.idleFor(Duration.ofMillis(50));
            return rows.findViewHolderForAdapterPosition(1) != null;
        });
        assertEquals("¥600.00", ((TextView) record.findViewById(R.id.tvUnPaid)).getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvToPay).performClick();
        com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog pay = latest(com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog.class);
        TextView total = pay.findViewById(R.id.tv_total_amount);
        AppDriver.until(() -> "￥312.00".equals(total.getText().toString()));
        com.syririo.linahu.aliuser.module.pay.PayOrderTest.payBy(pay, 0);
        com.syririo.linahu.aliuser.module.pay.PayOrderTest.typePassword("135790");
        AppDriver.until(() -> shadowOf(record).peekNextStartedActivity() != null);

        SignOrderPaySuccessActivity success = AppDriver.follow(record, SignOrderPaySuccessActivity.class);
        assertEquals("￥312.00", ((TextView) success.findViewById(R.id.tv_total_amount)).getText().toString());
        assertEquals(688, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(1, stages.get(0).getAsJsonObject().get("state").getAsInt());
        assertEquals(11, order.get("state").getAsInt());
        assertEquals(-312, state.table("trades").get(0).get("money").getAsDouble(), 0.001);
        AppDriver.until(() -> "¥300.00".equals(((TextView) record.findViewById(R.id.tvUnPaid)).getText().toString()));
        // the repaid period shows the damages paid with it
        AppDriver.until(() -> {
            AppDriver.idleFor(Duration.ofMillis(50));
            return rows.findViewHolderForAdapterPosition(0) != null && "￥12.00".equals(((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvLiquidatedDamages)).getText().toString())
                && ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStatus)).getText().toString().equals("状态：已付");
        });

        // the last period repaid, 账单 › 已付款 lists the order with the damages of its periods
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvToPay).performClick();
        com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog last = latest(com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog.class);
        AppDriver.until(() -> "￥300.00".equals(((TextView) last.findViewById(R.id.tv_total_amount)).getText().toString()));
        com.syririo.linahu.aliuser.module.pay.PayOrderTest.payBy(last, 0);
        com.syririo.linahu.aliuser.module.pay.PayOrderTest.typePassword("135790");
        AppDriver.until(() -> shadowOf(record).peekNextStartedActivity() != null);
        BillAccountTest.unpaidBills(main);
        BillAccountTest.lastBills.findViewById(R.id.tv_paid).performClick();
        View paid = InvoiceManagerTest.tab(BillAccountTest.lastBills, BillAccountWithPaiedFragment.class);
        AppDriver.until(() -> BillAccountTest.row(paid, R.id.rcv_bill_account, 0) != null);
        assertEquals("12.00", BillAccountTest.text(BillAccountTest.row(paid, R.id.rcv_bill_account, 0), R.id.tv_liquidated_damages));
        assertEquals("612.00", BillAccountTest.text(BillAccountTest.row(paid, R.id.rcv_bill_account, 0), R.id.tv_order_payment_amount));
    }
}
