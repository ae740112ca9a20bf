/*
 * Tests the continue-rent flow end to end against the test server held by TestApplication. The
 * test seeds a paid order whose first child has fixed morning and afternoon shifts, and adds an
 * unused coupon for the signed-in user. It then opens the order tab, picks the continue item from
 * the first child's menu, accepts the default morning slot, asks for a quote, applies the coupon
 * and submits. The checks read the server state back: a second order exists, its day is the day
 * after the original, its money is the hourly price times the chosen minutes, and the coupon is
 * used and taken off the actual total.
 */
package com.syririo.linahu.aliuser.module.order.continuerent;

import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.openOrderTab;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.putOrder;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.row;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.screen;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.signIn;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.tapMenu;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.text;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.texts;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContinueRentTest {

    @Test
    public void aDailyOrderIsContinuedNextDayAtTheServersPrice() {
        ServerState.UserRecord user = signIn();
        // The returned order keeps its children in an "orders" array, and the first child is the
        // one the nested row at index 0 shows. The shift times set below are therefore the ones
        // the rent screen reads.
        JsonObject child = putOrder(user, 1, 0, "paid", 4, 0).getAsJsonArray("orders").get(0).getAsJsonObject();
        LocalDate today = LocalDate.now();
        // Setting the work day to today is what makes the first renewal day exactly tomorrow in
        // the assertion below.
        child.addProperty("day_work_time", today.toString());
        child.addProperty("morning_begin_time", "08:00");
        child.addProperty("morning_end_time", "12:00");
        child.addProperty("afternoon_begin_time", "13:00");
        child.addProperty("afternoon_end_time", "17:00");
        JsonObject coupon = new JsonObject();
        // The coupon takes its id from the server state's counter. used 0 lets the quote offer it
        // to this user.
        coupon.addProperty("Id", TestApplication.server.state.nextId());
        coupon.addProperty("user_id", user.id());
        coupon.addProperty("used", 0);
        coupon.addProperty("amount", 30);
        coupon.addProperty("name", "续租券");
        // The row goes straight into the coupons table before any screen opens, so the quote made
        // later already finds it.
        TestApplication.server.state.table("coupons").add(coupon);
        MainActivity main = openOrderTab();

        // This picks row 0 of the outer order list, then row 0 of that row's nested child list.
        // The more icon opens the menu that tapMenu chooses from.
        row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.iv_more).performClick();
        tapMenu(main, "继续租赁");
        ContinueRentActivity rent = AppDriver.follow(main, ContinueRentActivity.class);
        // The screen fills in asynchronously, so the test waits for the vehicle type text before
        // touching the day rows.
        AppDriver.until(() -> text(screen(rent), R.id.tv_car_type).equals("汽车吊"));

        // 续租的一天是原订单的次日，选上午的时段
        View day = row(screen(rent), R.id.rcv_day_date, 0);
        // The first day row holds the day after the original day_work_time.
        assertEquals(today.plusDays(1).toString(), text(day, R.id.et_date));
        day.findViewById(R.id.et_am_time).performClick();
        ArrayList<View> sure = new ArrayList<>();
        // The time picker is a dialog whose confirm button is found by its text, so the picker's
        // default selection is accepted unchanged.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        // The row is looked up again after the dialog closes. The chosen slot text is kept to
        // compare with the begin time the server stores.
        String am = text(row(screen(rent), R.id.rcv_day_date, 0), R.id.et_am_time);

        rent.findViewById(R.id.tv_sure_rent).performClick();
        // Confirming first sends the vehicle check. Waiting for that request, then for the submit
        // button, keeps the quote step done before submit.
        waitFor("hire/checkVehicle");
        AppDriver.until(() -> rent.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        // 报价后给出用户的优惠券
        AppDriver.until(() -> rent.findViewById(R.id.cl_coupon).getVisibility() == View.VISIBLE && text(screen(rent), R.id.tv_coupon).equals("30.00"));
        assertEquals("续租券", text(screen(rent), R.id.tv_coupon_name));
        // 券折成现金抵扣
        rent.findViewById(R.id.cl_coupon).performClick();
        // Picking the only coupon row in the dialog and confirming it applies the coupon to the
        // order.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_coupon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        rent.findViewById(R.id.tv_submit).performClick();
        // Waiting for the continue request makes the server state final before it is read.
        waitFor("order/continueHire");
        assertEquals(2, TestApplication.server.state.orders.size());
        JsonObject order = TestApplication.server.state.orders.get(1);
        JsonObject renewed = order.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(today.plusDays(1).toString(), renewed.get("day_work_time").getAsString());
        // Only the HH:mm part of the shown slot is compared, because the displayed text can run
        // past five characters.
        assertEquals(am.substring(0, 5), renewed.get("morning_begin_time").getAsString());
        String from = renewed.get("morning_begin_time").getAsString(), to = renewed.get("morning_end_time").getAsString();
        // Gives the slot length in minutes, end minus start; for example 08:00 to 10:30 gives 630
        // - 480 = 150.
        int minutes = Integer.parseInt(to.substring(0, 2)) * 60 + Integer.parseInt(to.substring(3))
                - Integer.parseInt(from.substring(0, 2)) * 60 - Integer.parseInt(from.substring(3));
        // The expected price is 150 per hour prorated by minutes. For 150 minutes that is 150 *
        // 150 / 60 = 375.
        assertEquals(150 * minutes / 60.0, order.get("money").getAsDouble(), 0.001);
        // The 30 from the coupon comes off money to give the actual total, and the same 30 is
        // recorded as the coupon total.
        assertEquals(order.get("money").getAsDouble() - 30, order.get("total_money_actual").getAsDouble(), 0.001);
        assertEquals(30, order.get("total_coupon_amount").getAsDouble(), 0.001);
        // coupon is the same JsonObject that was put in the table, so the server's update is
        // visible here directly.
        assertEquals(1, coupon.get("used").getAsInt());

        // After submit the rent screen opens the total detail screen, which has to list the new
        // order's original_number.
        TotalOrderDetailActivity detail = AppDriver.follow(rent, TotalOrderDetailActivity.class);
        AppDriver.until(() -> texts(screen(detail), R.id.tv_order_no).contains(order.get("original_number").getAsString()));
    }
}
