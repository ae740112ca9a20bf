package com.syririo.linahu.aliuser.module.order.overtime;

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

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.continuerent.ContinueRentActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity;
import com.syririo.linahu.aliuser.module.rent.RentTest;
import com.syririo.linahu.aliuser.server.ServerState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OverTimeTest {

    @Test
    public void overtimeIsPricedByTheServerAndBecomesANewOrder() {
        ServerState.UserRecord user = signIn();
        JsonObject child = putOrder(user, 1, 0, "paid", 4, 0).getAsJsonArray("orders").get(0).getAsJsonObject();
        child.addProperty("morning_begin_time", "08:00");
        child.addProperty("morning_end_time", "12:00");
        child.addProperty("afternoon_begin_time", "13:00");
        child.addProperty("afternoon_end_time", "17:00");
        MainActivity main = openOrderTab();

        row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.iv_more).performClick();
        tapMenu(main, "申请加班");
        OverTimeActivity overtime = AppDriver.follow(main, OverTimeActivity.class);
        AppDriver.until(() -> text(screen(overtime), R.id.tv_car_type).equals("汽车吊"));

        // 从收工时间起选一小时
        overtime.findViewById(R.id.et_time).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> sure = new ArrayList<>();
        picker.findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        assertEquals("17:00-18:00", text(screen(overtime), R.id.et_time));

        overtime.findViewById(R.id.tv_sure_rent).performClick();
        AppDriver.until(() -> text(screen(overtime), R.id.tv_total_amount).equals("¥150.00"));
        overtime.findViewById(R.id.tv_submit).performClick();
        waitFor("order/overtime");
        assertEquals(2, TestApplication.server.state.orders.size());
        JsonObject order = TestApplication.server.state.orders.get(1);
        assertEquals(150, order.get("money").getAsDouble(), 0.001);
        JsonObject added = order.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("17:00", added.get("morning_begin_time").getAsString());

        TotalOrderDetailActivity detail = AppDriver.follow(overtime, TotalOrderDetailActivity.class);
        AppDriver.until(() -> texts(screen(detail), R.id.tv_order_no).contains(order.get("original_number").getAsString()));

        // 月租单：加班从已生效的作业时间安排的收工时间（20:00）起选，未生效的（17:00）不算
        JsonObject monthly = putOrder(user, 1, 0, "paid", 4, 1).getAsJsonArray("orders").get(0).getAsJsonObject();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (String[] w : new String[][] {{today.minusDays(3).toString(), "20:00"}, {today.plusDays(3).toString(), "17:00"}}) {
            JsonObject workTime = new JsonObject();
            workTime.addProperty("Id", TestApplication.server.state.nextId());
            workTime.add("order_id", monthly.get("order_id"));
            workTime.addProperty("begin_date", w[0]);
            workTime.addProperty("afternoon_begin_time", "13:00");
            workTime.addProperty("afternoon_end_time", w[1]);
            TestApplication.server.state.table("worktimes").add(workTime);
        }
        MainActivity again = openOrderTab();
        row(row(screen(again), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.iv_more).performClick();
        tapMenu(again, "申请加班");
        OverTimeActivity month = AppDriver.follow(again, OverTimeActivity.class);
        AppDriver.until(() -> text(screen(month), R.id.tv_car_type).equals("汽车吊"));
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        month.findViewById(R.id.et_time).performClick();
        // a loading dialog shows while the work time comes, the picker after it
        AppDriver.until(() -> ShadowDialog.getLatestDialog() != before
                && RentTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        if (java.time.LocalTime.now().isBefore(java.time.LocalTime.of(19, 59))) {
            assertEquals("20:00-21:00", text(screen(month), R.id.et_time));
        }
        // 按月租的日价（1200 元 31 天）和 8 小时折算
        String[] span = text(screen(month), R.id.et_time).split("-");
        double hours = java.time.Duration.between(java.time.LocalTime.parse(span[0]), java.time.LocalTime.parse(span[1])).toMinutes() / 60.0;
        month.findViewById(R.id.tv_sure_rent).performClick();
        AppDriver.until(() -> month.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        assertEquals(String.format("¥%.2f", 1200 / 31.0 / 8 * hours), text(screen(month), R.id.tv_total_amount));
    }

    @Test
    public void aHalfShiftOrderConfirmsBeforeOvertimeOpens() {
        ServerState.UserRecord user = signIn();
        JsonObject order = putOrder(user, 1, 0, "paid", 4, 0);
        order.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("half_class", 1);
        MainActivity main = openOrderTab();
        row(screen(main), R.id.rcv_order, 0).findViewById(R.id.tv_order_detail).performClick();
        TotalOrderDetailActivity detail = AppDriver.follow(main, TotalOrderDetailActivity.class);
        AppDriver.until(() -> row(screen(detail), R.id.rcv_order_child, 0) != null);
        row(screen(detail), R.id.rcv_order_child, 0).findViewById(R.id.tv_apply_over_time).performClick();
        RentTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续申请加班");
        AppDriver.follow(detail, OverTimeActivity.class);
    }

    @Test
    public void aCrawlerOrderShowsItsThreeOptionsOnOvertimeAndContinueRent() {
        ServerState.UserRecord user = signIn();
        JsonObject child = putOrder(user, 1, 0, "paid", 4, 0).getAsJsonArray("orders").get(0).getAsJsonObject();
        child.addProperty("vehicle_type_id", 2);
        child.addProperty("vehicle_type_name", "履带吊");
        String[] menus = {"申请加班", "继续租赁"};
        List<Class<? extends Activity>> screens = Arrays.asList(OverTimeActivity.class, ContinueRentActivity.class);
        for (int i = 0; i < menus.length; i++) {
            MainActivity main = openOrderTab();
            row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.iv_more).performClick();
            tapMenu(main, menus[i]);
            Activity opened = AppDriver.follow(main, screens.get(i));
            AppDriver.until(() -> text(screen(opened), R.id.tv_car_type).equals("履带吊"));
            assertEquals("超起 塔况 夜班", text(screen(opened), R.id.tv_option1) + " " + text(screen(opened), R.id.tv_option2)
                    + " " + text(screen(opened), R.id.tv_option3));
            assertEquals(View.INVISIBLE, opened.findViewById(R.id.ll_option4).getVisibility());
        }
    }
}
