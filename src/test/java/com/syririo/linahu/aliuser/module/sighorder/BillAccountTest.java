package com.syririo.linahu.aliuser.module.sighorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.bill.BillTest;
import com.syririo.linahu.aliuser.module.order.orderbill.InvoiceManagerTest;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.module.pay.PayOrderTest;
import com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.BillAccountActivity;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied.BillAccountWithPaiedFragment;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.publicpayment.BillAccountWithPublicPaymentFragment;
import com.syririo.linahu.aliuser.module.sighorder.paymentdetail.PaymentDetailActivity;
import com.syririo.linahu.aliuser.module.sighorder.paymentimage.PaymentImageActivity;
import com.syririo.linahu.aliuser.module.sighorder.paymentorderlist.PaymentOrderListActivity;
import com.syririo.linahu.aliuser.module.sighorder.paymentstep.PublicPaymentStepsActivity;
import com.syririo.linahu.aliuser.module.sighorder.uploadpaymentImage.UploadPaymentImageActivity;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.BillAccountUnPayFragment;
import com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.invoice.BillAccountWithUnPayInvoiceFragment;
import com.syririo.linahu.aliuser.module.sighorder.paymentinviocelist.PaymentInvoiceListActivity;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;
import com.syririo.linahu.aliuser.module.sighorder.confirmpayment.ConfirmPaymentActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 42, 43: sign-order bills repaid in batch from the balance, or by bank transfer with its proof uploaded (Order tab › ⋯ › 批量付款). */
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
        child.addProperty("order_code", 11);
        child.addProperty("hire_type", 0);
        child.addProperty("order_pay_type", 1);
        com.google.gson.JsonArray children = new com.google.gson.JsonArray();
        children.add(child);
        order.add("orders", children);
        state.orders.add(order);
        return order;
    }

    /** From the Order tab's ⋯ menu to the unpaid bills (by order) of 批量付款. */
    public static View unpaidBills(MainActivity main) {
        main.findViewById(R.id.tv_order).performClick();
        AppDriver.until(() -> main.findViewById(R.id.iv_more) != null && main.findViewById(R.id.iv_more).isShown());
        main.findViewById(R.id.iv_more).performClick();
        BillTest.clickText(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView(), "批量付款");
        lastBills = AppDriver.follow(main, BillAccountActivity.class);
        lastBills.findViewById(R.id.tv_order).performClick();
        return InvoiceManagerTest.tab(lastBills, BillAccountUnPayFragment.class);
    }

    /** The 对公付款 tab of the bills, on its tab of that position (0 待上传, 1 确认中). */
    static View publicPayments(int position) {
        lastBills.findViewById(R.id.tv_public_payment).performClick();
        View records = InvoiceManagerTest.tab(lastBills, BillAccountWithPublicPaymentFragment.class);
        ((android.view.ViewGroup) records.findViewById(R.id.tabLayout)).getChildAt(position).performClick();
        // 下拉刷新
        View refresh = records.findViewById(R.id.refresh_layout);
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 100, 1000, 0));
        return records;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static BillAccountActivity lastBills;

    static View row(View tab, int position) {
        return row(tab, R.id.rcvBillAccount, position);
    }

    public static View row(View tab, int id, int position) {
        View list = tab.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return ((android.view.ViewGroup) list).getChildAt(position);
    }

    @Test
    public void twoSignOrderBillsAreRepaidFromTheBalanceAndThenListAsPaid() throws Exception {
        ServerState.UserRecord user = InvoiceManagerTest.payingUser(state, 6224);
        JsonObject first = signOrder(user, 801, 1000, 20);
        JsonObject second = signOrder(user, 802, 2000, 0);
        JsonObject third = signOrder(user, 800, 1200, 24);
        third.addProperty("total_pay_money_with_sign_order", 1200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 订单页的 立即还款 repays the newest one; it is then no longer among the unpaid bills
        main.findViewById(R.id.tv_order).performClick();
        AppDriver.until(() -> ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.rcv_order)).findViewHolderForAdapterPosition(0) != null);
        PayOrderTest.clickRow(main, R.id.tv_sign_order_pay);
        InvoiceManagerTest.payByBalance("123456");
        AppDriver.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        AppDriver.follow(main, SignOrderPaySuccessActivity.class);
        assertEquals(5000.0, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(12, third.get("state").getAsInt());
        View unpaid = unpaidBills(main);
        AppDriver.until(() -> row(unpaid, 1) != null);
        assertEquals(null, row(unpaid, 2));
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
        assertEquals(12, first.get("state").getAsInt());
        assertEquals(-3020.0, state.table("trades").get(1).get("money").getAsDouble(), 0.001);
        AppDriver.until(() -> row(unpaid, 0) == null);
        // 还款日期 opens at this month
        unpaid.findViewById(R.id.ll_payment_date).performClick();
        AppDriver.until(() -> SaleCarTest.confirmable() != null);
        SaleCarTest.confirmLatest();
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月").format(new java.util.Date()), text(unpaid, R.id.tv_payment_date));

        lastBills.findViewById(R.id.tv_paid).performClick();
        View paid = InvoiceManagerTest.tab(lastBills, BillAccountWithPaiedFragment.class);
        AppDriver.until(() -> row(paid, R.id.rcv_bill_account, 2) != null);
        assertEquals("总单编号：QD801", ((TextView) row(paid, R.id.rcv_bill_account, 0).findViewById(R.id.tv_patriarch_order_num)).getText().toString());
        // the damages paid, and the amount paid with them
        assertEquals("20.00", text(row(paid, R.id.rcv_bill_account, 0), R.id.tv_liquidated_damages));
        assertEquals("1020.00", text(row(paid, R.id.rcv_bill_account, 0), R.id.tv_order_payment_amount));
        assertEquals("24.00", text(row(paid, R.id.rcv_bill_account, 2), R.id.tv_liquidated_damages));
        assertEquals("1224.00", text(row(paid, R.id.rcv_bill_account, 2), R.id.tv_order_payment_amount));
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

    /** The confirm screen's order list (订单明细), opened from its order count, once its first row shows. */
    static PaymentOrderListActivity orderList(ConfirmPaymentActivity confirm) {
        confirm.findViewById(R.id.clOrderCount).performClick();
        PaymentOrderListActivity orders = AppDriver.follow(confirm, PaymentOrderListActivity.class);
        AppDriver.until(() -> firstOrder(orders) != null);
        return orders;
    }

    static View firstOrder(PaymentOrderListActivity orders) {
        return row(orders.getWindow().getDecorView(), R.id.rcv_payment_order_list, 0);
    }

    @Test
    public void anInvoicedBatchListsItsOrdersWithTheTaxIncludedAmounts() throws Exception {
        ServerState.UserRecord user = InvoiceManagerTest.payingUser(state, 0);
        signOrder(user, 805, 1000, 0);
        InvoiceManagerTest.defaultTitle(state, user, 71, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View unpaid = unpaidBills(main);
        AppDriver.until(() -> row(unpaid, 0) != null && text(unpaid, R.id.tv_invoice).endsWith("杭州建工"));
        row(unpaid, 0).performClick();
        unpaid.findViewById(R.id.rb_yes).performClick();
        unpaid.findViewById(R.id.btn_submit).performClick();
        ConfirmPaymentActivity confirm = AppDriver.follow(lastBills, ConfirmPaymentActivity.class);
        AppDriver.until(() -> ((TextView) confirm.findViewById(R.id.tvTotalPayment)).getText().length() > 0);
        assertTrue(firstOrder(orderList(confirm)).findViewById(R.id.linear_taxInclude_mode).isShown());
    }

    @Test
    public void aBillRepaidByBankTransferHasItsProofUploadedAndListed() throws Exception {
        ServerState.UserRecord user = InvoiceManagerTest.payingUser(state, 0);
        JsonObject order = signOrder(user, 811, 1000, 20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View unpaid = unpaidBills(main);
        AppDriver.until(() -> row(unpaid, 0) != null);
        row(unpaid, 0).performClick();
        unpaid.findViewById(R.id.btn_submit).performClick();
        ConfirmPaymentActivity confirm = AppDriver.follow(lastBills, ConfirmPaymentActivity.class);
        AppDriver.until(() -> ((TextView) confirm.findViewById(R.id.tvTotalPayment)).getText().toString().equals("¥1020.00"));
        PaymentOrderListActivity orders = orderList(confirm);
        assertEquals("QD811", text(firstOrder(orders), R.id.tv_orderNum));
        assertEquals("¥1020.00", text(firstOrder(orders), R.id.tv_paymentMoney));
        orders.finish();

        // 对公支付 → 付款步骤说明：转入平台的账户
        confirm.findViewById(R.id.btnSubmit).performClick();
        InvoiceManagerTest.payBy(3, "123456");
        AppDriver.until(confirm::isFinishing);
        PublicPaymentStepsActivity steps = AppDriver.follow(confirm, PublicPaymentStepsActivity.class);
        AppDriver.until(() -> text(steps.getWindow().getDecorView(), R.id.tv_checkout_account).length() > 0);
        JsonObject record = state.table("publicPayments").get(0);
        assertEquals(-1, record.get("state").getAsInt());
        assertEquals("￥1020.00", text(steps.getWindow().getDecorView(), R.id.tv_amount));
        assertEquals(record.get("payNo").getAsString(), text(steps.getWindow().getDecorView(), R.id.tv_trade_number));
        assertEquals("1202021109900012345", text(steps.getWindow().getDecorView(), R.id.tv_checkout_account));

        // 上传付款凭证：从相册选一张
        steps.findViewById(R.id.btn_complete).performClick();
        UploadPaymentImageActivity upload = AppDriver.follow(steps, UploadPaymentImageActivity.class);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        ((android.widget.GridView) upload.findViewById(R.id.gv_image)).performItemClick(null, 0, 0);
        java.io.File picture = new java.io.File(upload.getCacheDir(), "transfer.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.content.Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        upload.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(upload::isFinishing);

        assertTrue(steps.isFinishing());
        assertEquals(0, record.get("state").getAsInt());
        String image = state.table("paymentCertificates").get(0).get("images").getAsString();
        assertTrue(state.files.containsKey(image.substring(image.indexOf("files/"))));
        assertEquals("unPayment", order.get("category").getAsString());

        // 对公付款 › 确认中 → 付款详情 → 付款凭证
        View records = publicPayments(1);
        AppDriver.until(() -> row(records, R.id.rcv_record, 0) != null);
        assertEquals(record.get("payNo").getAsString(), text(row(records, R.id.rcv_record, 0), R.id.tv_order_number));
        assertEquals("¥1020.00", text(row(records, R.id.rcv_record, 0), R.id.tv_public_payment_account));
        assertTrue(!row(records, R.id.rcv_record, 0).findViewById(R.id.tv_pay_state).isShown());
        row(records, R.id.rcv_record, 0).findViewById(R.id.tv_detail).performClick();
        PaymentDetailActivity detail = AppDriver.follow(lastBills, PaymentDetailActivity.class);
        AppDriver.until(() -> text(detail.getWindow().getDecorView(), R.id.tvAuditState).equals("待确认"));
        assertEquals("¥20.00", text(detail.getWindow().getDecorView(), R.id.tvLiquidatedDamages));
        detail.findViewById(R.id.tvViewPaymentImage).performClick();
        PaymentImageActivity images = AppDriver.follow(detail, PaymentImageActivity.class);
        AppDriver.until(() -> row(images.getWindow().getDecorView(), R.id.rcv_payment_image, 0) != null);
        assertEquals("待审核", text(row(images.getWindow().getDecorView(), R.id.rcv_payment_image, 0), R.id.tv_audit_state));
        assertEquals("¥1020.00", text(row(images.getWindow().getDecorView(), R.id.rcv_payment_image, 0), R.id.tv_should_pay_money));
    }

    @Test
    public void anAdvanceInvoicesBankTransferIsCancelledThenDeleted() throws Exception {
        ServerState.UserRecord user = InvoiceManagerTest.payingUser(state, 0);
        signOrder(user, 821, 2120, 0);
        // 垫资开票（发票管理）留下的发票
        JsonObject invoice = new JsonObject();
        invoice.addProperty("Id", 90);
        invoice.addProperty("create_user", user.id());
        invoice.addProperty("is_advance_invoice", 1);
        invoice.addProperty("type", 1);
        invoice.addProperty("invoice_amount", 2120);
        invoice.addProperty("tax_included", 2120);
        invoice.addProperty("no_tax_amount", 2000);
        invoice.addProperty("tax_amount", 120);
        invoice.addProperty("create_time", "2026-12-01 10:00:00");
        com.google.gson.JsonArray orderIds = new com.google.gson.JsonArray();
        orderIds.add(821);
        invoice.add("orderIds", orderIds);
        state.table("invoices").add(invoice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        unpaidBills(main);
        lastBills.findViewById(R.id.tv_invoice).performClick();
        View invoices = InvoiceManagerTest.tab(lastBills, BillAccountWithUnPayInvoiceFragment.class);
        AppDriver.until(() -> row(invoices, R.id.rcv_bill_account, 0) != null);
        assertEquals("¥2120.00", text(row(invoices, R.id.rcv_bill_account, 0), R.id.tv_monney));
        row(invoices, R.id.rcv_bill_account, 0).performClick();
        invoices.findViewById(R.id.btn_submit).performClick();
        InvoiceManagerTest.payBy(3, "123456");
        AppDriver.until(() -> row(invoices, R.id.rcv_bill_account, 0) == null);
        PublicPaymentStepsActivity steps = AppDriver.follow(lastBills, PublicPaymentStepsActivity.class);
        assertEquals("￥2120.00", text(steps.getWindow().getDecorView(), R.id.tv_amount));
        steps.finish();
        JsonObject record = state.table("publicPayments").get(0);

        // 待上传 → 付款详情 → 开票记录
        View records = publicPayments(0);
        AppDriver.until(() -> row(records, R.id.rcv_record, 0) != null);
        assertEquals(record.get("payNo").getAsString(), text(row(records, R.id.rcv_record, 0), R.id.tv_order_number));
        row(records, R.id.rcv_record, 0).findViewById(R.id.tv_detail).performClick();
        PaymentDetailActivity detail = AppDriver.follow(lastBills, PaymentDetailActivity.class);
        AppDriver.until(() -> text(detail.getWindow().getDecorView(), R.id.tvAuditState).equals("待上传"));
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.tvInvoiceCount));
        assertEquals("¥2120.00", text(detail.getWindow().getDecorView(), R.id.tvTaxInclude));
        detail.findViewById(R.id.clInvoiceInfo).performClick();
        PaymentInvoiceListActivity invoiceList = AppDriver.follow(detail, PaymentInvoiceListActivity.class);
        AppDriver.until(() -> row(invoiceList.getWindow().getDecorView(), R.id.rcv_bill, 0) != null);
        assertEquals("¥2120.00", text(row(invoiceList.getWindow().getDecorView(), R.id.rcv_bill, 0), R.id.tv_monney));
        invoiceList.finish();
        detail.finish();

        // 取消，再删除
        row(records, R.id.rcv_record, 0).findViewById(R.id.tv_cancel).performClick();
        BillTest.shownDialog(ConfirmDialog.class).findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> record.get("state").getAsInt() == 3 && row(records, R.id.rcv_record, 0).findViewById(R.id.tv_delete).isShown());
        row(records, R.id.rcv_record, 0).findViewById(R.id.tv_delete).performClick();
        BillTest.shownDialog(ConfirmDialog.class).findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> row(records, R.id.rcv_record, 0) == null);
        assertTrue(state.table("publicPayments").isEmpty());
    }
}
