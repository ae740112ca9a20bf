package com.syririo.linahu.aliuser.module.sighorder;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.bill.BillTest;
import com.syririo.linahu.aliuser.module.order.orderbill.InvoiceManagerTest;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied.BillAccountWithPaiedFragment;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.BillAccountUnPayFragment;
import com.syririo.linahu.aliuser.module.sighorder.confirmpayment.ConfirmPaymentActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 42: sign-order bills repaid in batch from the balance (Order tab › ⋯ › 批量付款). */
@RunWith(RobolectricTestRunner.class)
public class BillAccountTest {

    ServerState state = TestApplication.server.state;

    /** An unpaid sign order of the user (as the rent job leaves it), overdue with liquidated damages. */
    JsonObject signOrder(ServerState.UserRecord user, int id, double money, double damages) {
        JsonObject order = new JsonObject();
        order.addProperty("Id", id);
        order.addProperty("user_id", user.id());
        order.addProperty("state", 11);
        order.addProperty("category", "unPayment");
        order.addProperty("order_pay_type", 1);
        order.addProperty("original_number", "QD" + id);
        order.addProperty("money", money);
        order.addProperty("liquidated_damages_live", damages);
        order.addProperty("payment_date_plan", "2026-11-30");
        order.addProperty("payment_date_lastest", "2026-12-10");
        JsonObject child = new JsonObject();
        child.addProperty("order_id", id * 10);
        child.addProperty("hire_type", 0);
        child.addProperty("order_pay_type", 1);
        com.google.gson.JsonArray children = new com.google.gson.JsonArray();
        children.add(child);
        order.add("orders", children);
        state.orders.add(order);
        return order;
    }

    /** From the Order tab's ⋯ menu to the unpaid bills (by order) of 批量付款. */
    static View unpaidBills(MainActivity main) {
        main.findViewById(R.id.tv_order).performClick();
        AppDriver.until(() -> main.findViewById(R.id.iv_more) != null && main.findViewById(R.id.iv_more).isShown());
        main.findViewById(R.id.iv_more).performClick();
        BillTest.clickText(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), "批量付款");
        BillAccountActivity bills = AppDriver.follow(main, BillAccountActivity.class);
        lastBills = bills;
        bills.findViewById(R.id.tv_order).performClick();
        return InvoiceManagerTest.tab(bills, BillAccountUnPayFragment.class);
    }

    static BillAccountActivity lastBills;

    static View row(View tab, int position) {
        return row(tab, R.id.rcvBillAccount, position);
    }

    static View row(View tab, int id, int position) {
        View list = tab.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return ((android.view.ViewGroup) list).getChildAt(position);
    }

    @Test
    public void twoSignOrderBillsAreRepaidFromTheBalanceAndThenListAsPaid() throws Exception {
        ServerState.UserRecord user = InvoiceManagerTest.payingUser(state, 5000);
        JsonObject first = signOrder(user, 801, 1000, 20);
        JsonObject second = signOrder(user, 802, 2000, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View unpaid = unpaidBills(main);
        AppDriver.until(() -> row(unpaid, 1) != null);
        assertEquals("总单编号：QD801", ((TextView) row(unpaid, 0).findViewById(R.id.tv_original_number)).getText().toString());
        unpaid.findViewById(R.id.ll_check_all).performClick();
        unpaid.findViewById(R.id.btn_submit).performClick();

        ConfirmPaymentActivity confirm = AppDriver.follow(lastBills, ConfirmPaymentActivity.class);
        AppDriver.until(() -> ((TextView) confirm.findViewById(R.id.tvTotalPayment)).getText().toString().equals("¥3020.00"));
        assertEquals("¥20.00", ((TextView) confirm.findViewById(R.id.tvLiquidatedDamages)).getText().toString());
        confirm.findViewById(R.id.btnSubmit).performClick();
        InvoiceManagerTest.payByBalance("123456");
        AppDriver.until(confirm::isFinishing);

        assertEquals(1980.0, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(1, first.get("payment_state").getAsInt());
        assertEquals(1, second.get("payment_state").getAsInt());
        assertEquals(-3020.0, state.table("trades").get(0).get("money").getAsDouble(), 0.001);
        AppDriver.until(() -> row(unpaid, 0) == null);

        lastBills.findViewById(R.id.tv_paid).performClick();
        View paid = InvoiceManagerTest.tab(lastBills, BillAccountWithPaiedFragment.class);
        AppDriver.until(() -> row(paid, R.id.rcv_bill_account, 1) != null);
        assertEquals("总单编号：QD801", ((TextView) row(paid, R.id.rcv_bill_account, 0).findViewById(R.id.tv_patriarch_order_num)).getText().toString());
    }

    @Test
    public void aBatchPaymentWithTooSmallABalanceShowsTheServersMessage() throws Exception {
        ServerState.UserRecord user = InvoiceManagerTest.payingUser(state, 100);
        JsonObject order = signOrder(user, 803, 1000, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View unpaid = unpaidBills(main);
        AppDriver.until(() -> row(unpaid, 0) != null);
        row(unpaid, 0).performClick();
        unpaid.findViewById(R.id.btn_submit).performClick();
        ConfirmPaymentActivity confirm = AppDriver.follow(lastBills, ConfirmPaymentActivity.class);
        AppDriver.until(() -> ((TextView) confirm.findViewById(R.id.tvTotalPayment)).getText().length() > 0);
        confirm.findViewById(R.id.btnSubmit).performClick();
        InvoiceManagerTest.payByBalance("123456");
        AppDriver.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(100.0, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(0, order.has("payment_state") ? order.get("payment_state").getAsInt() : 0);
    }
}
