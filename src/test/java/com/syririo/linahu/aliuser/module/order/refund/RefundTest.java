/*
 * Drives a signed-in user through refunding a monthly child order and then asking to postpone a
 * second order, all against the fake server in one test. Order JSON objects returned by putOrder
 * are kept and checked after each request, so the test relies on them being the objects the server
 * updates. The steps share one MainActivity and must run in order: the refund comes before its
 * detail and consultative history screens, and the postponement before its own history.
 */
package com.syririo.linahu.aliuser.module.order.refund;

import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.confirm;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.openOrderTab;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.putOrder;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.row;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.screen;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.shown;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.signIn;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.tapMenu;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.text;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.main.fragment.order.dialog.RefundDialogNew;
import com.syririo.linahu.aliuser.module.order.consultative.ConsultativeHistoryActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Test
    public void aMonthlyOrderIsRefundedFromTodayAndTheRefundIsFollowed() {
        ServerState.UserRecord user = signIn();
        // Added first, yet the test expects this order at row 1 of the list and the second one at
        // row 0.
        JsonObject postponed = putOrder(user, 1, 0, "paid", 4, 0).getAsJsonArray("orders").get(0).getAsJsonObject();
        JsonObject child = putOrder(user, 1, 0, "paid", 4, 1).getAsJsonArray("orders").get(0).getAsJsonObject();
        LocalDate today = LocalDate.now();
        // The monthly period runs from ten days ago through 19 days ahead, 30 days in all, so
        // today falls inside it.
        child.addProperty("month_begin_time", today.minusDays(10) + " 08:00:00");
        child.addProperty("month_end_time", today.plusDays(19) + " 18:00:00");
        child.addProperty("money_actual", 3000);
        // The fields are changed before the tab opens, so the first list load already carries
        // them.
        MainActivity main = openOrderTab();

        // 申请退款：服务器给出可退款的首日，从那天起按天退
        View row = row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0);
        row.findViewById(R.id.iv_more).performClick();
        tapMenu(main, "申请退款");
        waitFor("order/selectRefundDateSection");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RefundDialogNew);
        // The offered range starts today rather than at the month's first day and ends on
        // month_end_time.
        assertEquals("可选退款日期：" + today + " 至 " + today.plusDays(19), text(dialog.getWindow().getDecorView(), R.id.tv_refund_range));
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor("order/refund");
        // The server is expected to have moved the child's order_code to 9 once the refund request
        // is handled.
        assertEquals(9, child.get("order_code").getAsInt());
        JsonObject refund = TestApplication.server.state.table("refunds").get(0);
        assertEquals(today.toString(), refund.get("refund_time").getAsString());
        // 2000 fits 3000 spread evenly over the 30-day period, with the 20 days from today through
        // today+19 refunded: 3000 × 20 / 30.
        assertEquals(2000, refund.get("money").getAsDouble(), 0.001);

        // 退款详情和协商历史
        AppDriver.until(() -> row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.tv_refund_detail).getVisibility() == View.VISIBLE);
        // The row is looked up again rather than reusing the earlier view, because the reload may
        // have bound a different one.
        row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.tv_refund_detail).performClick();
        RefundDetailActivity detail = AppDriver.follow(main, RefundDetailActivity.class);
        // The amount loads asynchronously and is shown with two decimals.
        AppDriver.until(() -> text(screen(detail), R.id.tv_refundAmount).equals("￥2000.00"));
        assertEquals("退款中", text(screen(detail), R.id.tv_refundStatus));
        detail.findViewById(R.id.tv_consultativeHistory).performClick();
        ConsultativeHistoryActivity history = AppDriver.follow(detail, ConsultativeHistoryActivity.class);
        RecyclerView consults = history.findViewById(R.id.rcv_ch);
        // Exactly one consultation entry is expected, the one the refund created.
        AppDriver.until(() -> shown(consults) == 1);
        assertTrue(text(consults.getChildAt(0), R.id.tv_consult_desc).endsWith("创建了退款申请"));

        // 另一单作业中：申请顺延
        row(row(screen(main), R.id.rcv_order, 1), R.id.rcv_order_child, 0).findViewById(R.id.iv_more).performClick();
        tapMenu(main, "申请顺延");
        // confirm() answers the confirmation dialog that the menu item brings up before the extend
        // request is sent.
        confirm();
        waitFor("order/extend");
        assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());
        assertEquals(5, postponed.get("order_code").getAsInt());

        // 顺延单的协商历史：用车单位创建了顺延申请
        row(row(screen(main), R.id.rcv_order, 1), R.id.rcv_order_child, 0).findViewById(R.id.cl_order_child).performClick();
        com.syririo.linahu.aliuser.module.order.orderdetail.OrderDetailActivity postponedDetail =
                AppDriver.follow(main, com.syririo.linahu.aliuser.module.order.orderdetail.OrderDetailActivity.class);
        // The history link only appears once the detail has loaded.
        AppDriver.until(() -> postponedDetail.findViewById(R.id.tv_consultative_history).getVisibility() == View.VISIBLE);
        postponedDetail.findViewById(R.id.tv_consultative_history).performClick();
        RecyclerView postponements = AppDriver.follow(postponedDetail, ConsultativeHistoryActivity.class).findViewById(R.id.rcv_ch);
        AppDriver.until(() -> shown(postponements) == 1);
        assertTrue(text(postponements.getChildAt(0), R.id.tv_consult_desc).endsWith("创建了顺延申请"));
    }
}
