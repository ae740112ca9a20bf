package com.syririo.linahu.aliuser.module.order.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.bill.detail.BillDetailActivity;
import com.syririo.linahu.aliuser.module.order.bill.list.HistoryBillActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 39 and 40: invoice titles for an order's invoice, and the bill of an order. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    ServerState state = TestApplication.server.state;

    /** A signed-in user, and a paid total order of theirs for that amount (as the rent job leaves it). */
    ServerState.UserRecord signedInWithOrder(double money) {
        ServerState.UserRecord user = state.addUser("13800000006", "pw");
        user.info.addProperty("auditing_state", 1);
        SpUtil.setToken(state.openSession(user));
        JsonObject order = new JsonObject();
        order.addProperty("Id", 501);
        order.addProperty("user_id", user.id());
        order.addProperty("state", 3);
        order.addProperty("category", "paid");
        order.addProperty("money", money);
        order.addProperty("original_number", "ZD20260101001");
        order.addProperty("create_time", "2026-01-01 09:00:00");
        order.add("orders", new JsonArray());
        state.orders.add(order);
        return user;
    }

    /** The order tab's first row, once the server answered. */
    static View orderRow(MainActivity main) {
        main.findViewById(R.id.tv_order).performClick();
        AppDriver.until(() -> {
            RecyclerView list = main.findViewById(R.id.rcv_order);
            return list != null && list.getChildCount() > 0;
        });
        return ((RecyclerView) main.findViewById(R.id.rcv_order)).getChildAt(0);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static View billRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rcv_bill);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    @Test
    public void anOrderRowAddsEditsAndPicksAnInvoiceTitle() {
        signedInWithOrder(1200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        orderRow(main).findViewById(R.id.tv_apply_bill).performClick();
        Dialog confirm = shownDialog(ConfirmDialog.class);
        assertEquals("该订单金额为：￥1200.0,是否要继续开票？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        HistoryBillActivity history = AppDriver.follow(main, HistoryBillActivity.class);

        // 新增一个发票抬头
        history.findViewById(R.id.tv_text).performClick();
        BillApplyActivity apply = AppDriver.follow(history, BillApplyActivity.class);
        type(apply, R.id.et_company_name, "杭州建工有限公司");
        type(apply, R.id.et_tax_number, "91330100MA2XXXXX1");
        type(apply, R.id.et_bank_name, "工商银行西湖支行");
        type(apply, R.id.et_bank_account, "6222020000000001");
        type(apply, R.id.et_company_address, "杭州市西湖区文三路1号");
        type(apply, R.id.etCompanyContract, "0571-88880000");
        ((TextView) apply.findViewById(R.id.et_real_name)).setText("李四");
        type(apply, R.id.et_mobile, "13900000000");
        // the picker shows once the server's areas arrive, after the loading dialog
        com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.pickFirst(apply, R.id.etReceiverArea);
        assertEquals("浙江省杭州市西湖区", ((TextView) apply.findViewById(R.id.etReceiverArea)).getText().toString());
        ((TextView) apply.findViewById(R.id.etReceiverAddress)).setText("文一路2号");
        apply.findViewById(R.id.btn_save).performClick();
        AppDriver.until(apply::isFinishing);

        List<JsonObject> titles = state.table("invoiceTitles");
        assertEquals(1, titles.size());
        assertEquals("杭州建工有限公司", titles.get(0).get("co_name").getAsString());
        assertEquals("西湖区", titles.get(0).get("area").getAsString());
        AppDriver.until(() -> billRow(history, 0) != null);
        assertEquals("待审核", ((TextView) billRow(history, 0).findViewById(R.id.tvStatus)).getText().toString());

        // 平台审核通过后，编辑它（回到待审核），再审核通过，设为默认并选用
        titles.get(0).addProperty("state", 1);
        history.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择发票模板", ShadowToast.getTextOfLatestToast());
        history.findViewById(R.id.btn_sure).performClick();
        View row = billRow(history, 0);
        row.findViewById(R.id.llSetDefault).performClick();
        AppDriver.until(() -> titles.get(0).get("is_default").getAsInt() == 1);
        AppDriver.until(() -> ((android.widget.Switch) billRow(history, 0).findViewById(R.id.switchBtn)).isChecked());
        billRow(history, 0).findViewById(R.id.llCheck).performClick();
        history.findViewById(R.id.btn_sure).performClick();
        assertTrue(history.isFinishing());
        assertEquals(98, shadowOf(history).getResultCode());
        assertEquals(titles.get(0).get("Id").getAsLong(), shadowOf(history).getResultIntent().getLongExtra("id", 0));
        assertEquals("杭州建工有限公司", shadowOf(history).getResultIntent().getStringExtra("coName"));
    }

    @Test
    public void theWholeOrderDetailAppliesForAnInvoiceAsTheRowDoes() {
        signedInWithOrder(1200);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        orderRow(main).findViewById(R.id.tv_order_detail).performClick();
        TotalOrderDetailActivity detail = AppDriver.follow(main, TotalOrderDetailActivity.class);
        AppDriver.until(() -> ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString().contains("ZD20260101001"));
        detail.findViewById(R.id.tv_apply_bill).performClick();
        Dialog confirm = shownDialog(ConfirmDialog.class);
        assertEquals("该订单金额为：￥1200.0,是否要继续开票？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        AppDriver.follow(detail, HistoryBillActivity.class);
    }

    @Test
    public void anInvoiceTitleIsEditedThenDeletedAndAnEmptyNameIsCaught() {
        ServerState.UserRecord user = signedInWithOrder(800);
        JsonObject title = new JsonObject();
        title.addProperty("Id", 77);
        title.addProperty("create_user", user.id());
        title.addProperty("state", 2);
        title.addProperty("remark", "税号有误");
        title.addProperty("is_default", 0);
        title.addProperty("type", 1);
        for (String[] kv : new String[][] {{"co_name", "杭州建工"}, {"user_num", "913301000000000"}, {"bank_name", "工行"},
                {"bank_account", "6222"}, {"co_address", "文三路"}, {"co_phone", "0571"}, {"name", "李四"}, {"mobile", "139"},
                {"prov", "浙江省"}, {"city", "杭州市"}, {"area", "西湖区"}, {"address", "文一路"}}) {
            title.addProperty(kv[0], kv[1]);
        }
        state.table("invoiceTitles").add(title);
        HistoryBillActivity history = Robolectric.buildActivity(HistoryBillActivity.class).setup().get();
        AppDriver.until(() -> billRow(history, 0) != null);
        assertEquals("不通过", ((TextView) billRow(history, 0).findViewById(R.id.tvStatus)).getText().toString());

        // 编辑：表单带出原值，改税号后提交，回到待审核
        billRow(history, 0).findViewById(R.id.ivMore).performClick();
        clickText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "编辑");
        BillApplyActivity apply = AppDriver.follow(history, BillApplyActivity.class);
        assertEquals("税号有误", ((TextView) apply.findViewById(R.id.tvReason)).getText().toString());
        assertEquals("浙江省杭州市西湖区", ((TextView) apply.findViewById(R.id.etReceiverArea)).getText().toString());
        type(apply, R.id.et_company_name, " ");
        apply.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_company_name, "杭州建工集团");
        type(apply, R.id.et_tax_number, "913301000000009");
        apply.findViewById(R.id.btn_save).performClick();
        AppDriver.until(apply::isFinishing);
        assertEquals("913301000000009", title.get("user_num").getAsString());
        assertEquals("杭州建工集团", title.get("co_name").getAsString());
        assertEquals(0, title.get("state").getAsInt());
        AppDriver.until(() -> "待审核".equals(((TextView) billRow(history, 0).findViewById(R.id.tvStatus)).getText().toString()));

        // 删除
        billRow(history, 0).findViewById(R.id.ivMore).performClick();
        clickText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除");
        shownDialog(ConfirmDialog.class).findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> state.table("invoiceTitles").isEmpty());
        AppDriver.until(() -> billRow(history, 0) == null);
    }

    @Test
    public void anOrderOfAmountZeroIsNotInvoiced() {
        signedInWithOrder(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        orderRow(main).findViewById(R.id.tv_apply_bill).performClick();
        AppDriver.until(() -> "该订单金额为0，无法开票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anOrderRowShowsTheBillOfItsInvoice() {
        ServerState.UserRecord user = signedInWithOrder(1060);
        JsonObject invoice = new JsonObject();
        invoice.addProperty("Id", 90);
        invoice.addProperty("create_user", user.id());
        invoice.addProperty("invoice_amount", 1060);
        invoice.addProperty("is_billing", 0);
        invoice.addProperty("is_mailing", 0);
        invoice.addProperty("type", 0);
        invoice.addProperty("co_name", "杭州建工");
        invoice.addProperty("content", "租赁明细");
        JsonObject child = new JsonObject(); // the invoice holds the child order's id, as wallet/invoicePay keeps the app's ids
        child.addProperty("order_id", 5011);
        child.addProperty("original_order_id", 501);
        child.addProperty("order_code", 12);
        child.addProperty("hire_type", 0);
        state.orders.get(0).getAsJsonArray("orders").add(child);
        JsonArray ids = new JsonArray();
        ids.add(5011);
        invoice.add("orderIds", ids);
        state.table("invoices").add(invoice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        orderRow(main).findViewById(R.id.tv_view_bill).performClick();
        BillDetailActivity bill = AppDriver.follow(main, BillDetailActivity.class);
        AppDriver.until(() -> ((TextView) bill.findViewById(R.id.tv_orderNo)).getText().length() > 0);

        assertEquals("ZD20260101001", ((TextView) bill.findViewById(R.id.tv_orderNo)).getText().toString());
        assertEquals("未开票", ((TextView) bill.findViewById(R.id.tv_billStatus)).getText().toString());
        assertEquals("杭州建工", ((TextView) bill.findViewById(R.id.tv_billHead)).getText().toString());
        assertEquals("¥1000.00", ((TextView) bill.findViewById(R.id.tv_noTaxAmount)).getText().toString());
        assertEquals("¥60.00", ((TextView) bill.findViewById(R.id.tv_tax)).getText().toString());
        assertEquals("¥1060.00", ((TextView) bill.findViewById(R.id.tv_taxInclude)).getText().toString());
    }

    /** The last dialog of that type that is showing, once the app shows it. */
    public static Dialog shownDialog(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        AppDriver.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                found[0] = type.isInstance(d) && d.isShowing() ? d : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
