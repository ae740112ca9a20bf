package com.syririo.linahu.aliuser.module.order.orderbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.bill.BillTest;
import com.syririo.linahu.aliuser.module.order.orderbill.confirmbill.ConfirmBillActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.detail.BillDetailNewActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.list.InvoiceListActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.order.OrderListActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.manager.BillManagerActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.paid.PaidBillDelegate;
import com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.advance.AdvanceBillFragment;
import com.syririo.linahu.aliuser.module.order.orderbill.confirmadvancebill.ConfirmAdvanceBillActivity;
import com.syririo.linahu.aliuser.module.pay.dialog.InputPasswordDialog;
import com.syririo.linahu.aliuser.module.pay.dialog.OrderPayDialog;
import com.syririo.linahu.aliuser.server.ServerState;
import com.amap.api.location.AMapLocation;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.LocationHelper;
import com.syririo.linahu.aliuser.util.Md5Utils;
import com.syririo.linahu.aliuser.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 41: invoices for paid orders from Mine › 发票管理, the tax paid from the balance; the invoice list and a bill. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceManagerTest {

    ServerState state = TestApplication.server.state;

    /** A signed-in user with a balance and a pay password. */
    public static ServerState.UserRecord payingUser(ServerState state, double balance) throws Exception {
        ServerState.UserRecord user = state.addUser("13800000016", "pw");
        user.info.addProperty("auditing_state", 1);
        user.info.addProperty("money", balance);
        user.info.addProperty("is_set_pay_password", 1);
        SpUtil.setToken(state.openSession(user));
        JsonObject pay = new JsonObject();
        pay.addProperty("user_id", user.id());
        pay.addProperty("password", AppUtils.encryptPassword(Md5Utils.md5("123456"), RuntimeEnvironment.getApplication()));
        state.table("payPasswords").add(pay);
        return user;
    }

    /** The user's approved default invoice title (杭州建工); type 0 ordinary, 1 special. */
    public static JsonObject defaultTitle(ServerState state, ServerState.UserRecord user, int id, int type) {
        JsonObject title = new JsonObject();
        title.addProperty("Id", id);
        title.addProperty("create_user", user.id());
        title.addProperty("state", 1);
        title.addProperty("is_default", 1);
        title.addProperty("type", type);
        title.addProperty("co_name", "杭州建工");
        state.table("invoiceTitles").add(title);
        return title;
    }

    /** Types the pay password on the password dialog's keyboard. */
    public static void enterPayPassword(String password) {
        Dialog input = BillTest.shownDialog(InputPasswordDialog.class);
        for (char c : password.toCharArray()) {
            BillTest.clickText(input.findViewById(R.id.password_keyboard), String.valueOf(c));
        }
    }

    /** Balance, confirm; the device's location fix given by the test; then the pay password. */
    public static void payByBalance(String password) {
        payBy(0, password);
    }

    /** The pay way of that position (0 balance, 3 bank transfer), confirmed as payByBalance does. */
    public static void payBy(int way, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        OrderPayDialog pay = (OrderPayDialog) BillTest.shownDialog(OrderPayDialog.class);
        RecyclerView ways = pay.findViewById(R.id.rcv_payway);
        AppDriver.until(() -> ways.findViewHolderForAdapterPosition(way) != null);
        ways.findViewHolderForAdapterPosition(way).itemView.findViewById(R.id.clPayWay).performClick();
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        pay.findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> locationOf(pay) != null);
        AMapLocation fix = new AMapLocation("gps");
        fix.setProvince("浙江省");
        fix.setCity("杭州市");
        fix.setDistrict("西湖区");
        locationOf(pay).notifySuccess(120.1, 30.3, false, fix, "西湖区");
        enterPayPassword(password);
    }

    static LocationHelper locationOf(OrderPayDialog pay) {
        try {
            java.lang.reflect.Field field = OrderPayDialog.class.getDeclaredField("locationHelper");
            field.setAccessible(true);
            return (LocationHelper) field.get(pay);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the manager's tab (a fragment of that class). */
    public static View tab(android.support.v4.app.FragmentActivity activity, Class<?> type) {
        View[] found = new View[1];
        AppDriver.until(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null);
        return found[0];
    }

    static View find(android.support.v4.app.FragmentManager manager, Class<?> type) {
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            View view = type.isInstance(f) ? f.getView() : find(f.getChildFragmentManager(), type);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void aPaidOrderIsInvoicedWithItsTaxPaidFromTheBalance() throws Exception {
        ServerState.UserRecord user = payingUser(state, 500);
        JsonObject title = defaultTitle(state, user, 70, 0);
        title.addProperty("content", "租赁明细");
        title.addProperty("prov", "浙江省");
        JsonObject child = new JsonObject();
        child.addProperty("order_id", 601);
        child.addProperty("original_order_id", 600);
        child.addProperty("order_number", "DD601");
        child.addProperty("order_pay_type", 0);
        child.addProperty("is_include_tax", 0);
        child.addProperty("money_total", 1100);
        child.addProperty("money_actual", 1000);
        child.addProperty("invoice_state", 0);
        JsonArray children = new JsonArray();
        children.add(child);
        JsonObject order = new JsonObject();
        order.addProperty("Id", 600);
        order.addProperty("user_id", user.id());
        order.addProperty("state", 3);
        order.addProperty("category", "paid");
        order.addProperty("money", 1000);
        order.addProperty("create_time", "2026-01-02 09:30:00");
        order.add("orders", children);
        state.orders.add(order);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.cl_invoice) != null);
        main.findViewById(R.id.cl_invoice).performClick();
        BillManagerActivity manager = AppDriver.follow(main, BillManagerActivity.class);
        manager.findViewById(R.id.tv_paid_bill).performClick();
        View paid = tab(manager, PaidBillDelegate.class);
        AppDriver.until(() -> "纸质增值税普通发票-杭州建工".equals(text(paid, R.id.tv_invoice)) && row(paid, R.id.rcv_bill, 0) != null);
        View paidRow = row(paid, R.id.rcv_bill, 0);
        assertEquals("DD601", ((TextView) paidRow.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("¥100.00", ((TextView) paidRow.findViewById(R.id.tv_coupon)).getText().toString());
        assertEquals("2026-01-02 09:30:00", text(paidRow, R.id.tv_time));
        paidRow.performClick();
        assertEquals("￥1000.00", text(paid, R.id.tv_total_money));
        paid.findViewById(R.id.btn_next).performClick();

        ConfirmBillActivity confirm = AppDriver.follow(manager, ConfirmBillActivity.class);
        AppDriver.until(() -> text(confirm, R.id.tv_pay_money).equals("¥60.00"));
        assertEquals("一张发票含1个订单", text(confirm, R.id.tv_order_info));
        assertEquals("¥1060.00", text(confirm, R.id.tv_tax_include));
        assertEquals("¥60.00(未付税金：¥60.00)", text(confirm, R.id.tv_tax));
        confirm.findViewById(R.id.cl_order_info).performClick();
        OrderListActivity orders = AppDriver.follow(confirm, OrderListActivity.class);
        AppDriver.until(() -> row(orders, R.id.rcv_order, 0) != null);
        assertEquals("DD601", text(row(orders, R.id.rcv_order, 0), R.id.tv_order_no));
        orders.finish();
        confirm.findViewById(R.id.btn_pay).performClick();
        payByBalance("123456");
        AppDriver.until(confirm::isFinishing);

        assertEquals(440.0, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(1, child.get("invoice_state").getAsInt());
        JsonObject invoice = state.table("invoices").get(0);
        assertEquals(1060.0, invoice.get("invoice_amount").getAsDouble(), 0.001);
        assertEquals(-60.0, state.table("trades").get(0).get("money").getAsDouble(), 0.001);
        AppDriver.until(() -> row(paid, R.id.rcv_bill, 0) == null);

        // 开票记录 → 发票详情
        manager.findViewById(R.id.iv_record).performClick();
        InvoiceListActivity list = AppDriver.follow(manager, InvoiceListActivity.class);
        AppDriver.until(() -> row(list, R.id.rcv_bill, 0) != null);
        row(list, R.id.rcv_bill, 0).findViewById(R.id.rtv_detail).performClick();
        BillDetailNewActivity detail = AppDriver.follow(list, BillDetailNewActivity.class);
        AppDriver.until(() -> text(detail, R.id.tv_bill_head).length() > 0);
        assertEquals("杭州建工", text(detail, R.id.tv_bill_head));
        assertEquals("¥1060.00", text(detail, R.id.tv_tax_include));
        assertTrue(shadowOf(detail).getNextStartedActivity() == null);
    }

    @Test
    public void anUnpaidSignOrderGetsAnAdvanceInvoice() throws Exception {
        ServerState.UserRecord user = payingUser(state, 0);
        defaultTitle(state, user, 71, 1);
        JsonObject order = new JsonObject();
        order.addProperty("Id", 700);
        order.addProperty("user_id", user.id());
        order.addProperty("state", 11);
        order.addProperty("category", "unPayment");
        order.addProperty("order_pay_type", 1);
        order.addProperty("original_number", "QD700");
        order.addProperty("money", 2120);
        order.addProperty("owner_name", "王车主");
        JsonObject child = new JsonObject();
        child.addProperty("order_id", 7001);
        child.addProperty("hire_type", 0);
        child.addProperty("order_pay_type", 1);
        JsonArray children = new JsonArray();
        children.add(child);
        order.add("orders", children);
        state.orders.add(order);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.cl_invoice) != null);
        main.findViewById(R.id.cl_invoice).performClick();
        BillManagerActivity manager = AppDriver.follow(main, BillManagerActivity.class);
        View advance = tab(manager, AdvanceBillFragment.class);
        AppDriver.until(() -> "纸质增值税专用发票-杭州建工".equals(text(advance, R.id.tv_invoice)) && row(advance, R.id.rcv_bill, 0) != null);
        assertEquals("王车主", text(row(advance, R.id.rcv_bill, 0), R.id.tv_owner));
        advance.findViewById(R.id.ll_check_all).performClick();
        assertEquals("￥2120.00", text(advance, R.id.tv_total_money));
        advance.findViewById(R.id.btn_next).performClick();

        ConfirmAdvanceBillActivity confirm = AppDriver.follow(manager, ConfirmAdvanceBillActivity.class);
        AppDriver.until(() -> text(confirm, R.id.tv_tax_include).equals("¥2120.00"));
        assertEquals("¥120.00", text(confirm, R.id.tv_tax));
        confirm.findViewById(R.id.btn_sure).performClick();
        AppDriver.until(confirm::isFinishing);

        JsonObject invoice = state.table("invoices").get(0);
        assertEquals(1, invoice.get("is_advance_invoice").getAsInt());
        assertEquals(2120.0, invoice.get("invoice_amount").getAsDouble(), 0.001);
        assertEquals(1, order.get("is_advance_invoice").getAsInt());
    }
}
