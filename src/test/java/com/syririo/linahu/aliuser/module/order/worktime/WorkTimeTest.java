/*
 * Checks that a monthly child order's work schedule can be added and then edited from the order
 * tab. The first child of a paid order gets a month window running from ten days ago to nineteen
 * days ahead. The work-time screen is then opened from that child's row, and fill types a start
 * date and a morning range into the latest dialog and confirms it. After each step the test reads
 * the list row, the count of remaining changes and the stored worktimes row.
 */
package com.syririo.linahu.aliuser.module.order.worktime;

import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.openOrderTab;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.putOrder;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.row;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.screen;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.shown;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.signIn;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkTimeTest {

    /**
     * Works on whichever dialog it is given; only the start date and the morning range are filled
     * before tv_sure submits.
     */
    static void fill(Dialog dialog, String date, String am) {
        ((EditText) dialog.findViewById(R.id.et_valid_date)).setText(date);
        ((EditText) dialog.findViewById(R.id.et_am_time)).setText(am);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void aMonthlyOrdersWorkTimeIsRecordedAndChanged() {
        ServerState.UserRecord user = signIn();
        // The child is the first entry of the total order's orders array; the month fields below
        // are put on this same object, so the server returns them with the order.
        JsonObject child = putOrder(user, 1, 0, "paid", 4, 1).getAsJsonArray("orders").get(0).getAsJsonObject();
        LocalDate today = LocalDate.now();
        // The dates are relative to today, so the window always covers the current day: it begins
        // 10 days back and ends 19 days ahead.
        child.addProperty("month_begin_time", today.minusDays(10) + " 08:00:00");
        child.addProperty("month_end_time", today.plusDays(19) + " 18:00:00");
        MainActivity main = openOrderTab();

        row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.tv_to_set_work_time).performClick();
        WorkTimeInfoWithMonthActivity screen = AppDriver.follow(main, WorkTimeInfoWithMonthActivity.class);
        // The screen starts with a count of 3 once its data has loaded.
        AppDriver.until(() -> text(screen(screen), R.id.tvCount).equals("3"));

        screen.findViewById(R.id.tvAdd).performClick();
        fill(ShadowDialog.getLatestDialog(), today.plusDays(5).toString(), "08:00-12:00");
        RecyclerView list = screen.findViewById(R.id.rcv_work_time);
        AppDriver.until(() -> shown(list) == 1);
        // The row runs from the chosen start date to the month end, joined by "---"; with today as
        // D it reads D+5---D+19.
        assertEquals(today.plusDays(5) + "---" + today.plusDays(19), text(list.getChildAt(0), R.id.tv_date_duration));
        // The typed "08:00-12:00" is shown with "---" between the two times.
        assertEquals("08:00---12:00", text(list.getChildAt(0), R.id.tv_am_work_time));
        // 未到生效日、可编辑的安排读作未生效；表头是剩余的修改次数
        assertEquals("未生效", text(list.getChildAt(0), R.id.tv_invalid));
        // Exactly one view must carry the header text for remaining changes.
        java.util.ArrayList<android.view.View> header = new java.util.ArrayList<>();
        screen(screen).findViewsWithText(header, "剩余修改次数：", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, header.size());

        list.getChildAt(0).findViewById(R.id.tv_edit).performClick();
        fill(ShadowDialog.getLatestDialog(), today.plusDays(5).toString(), "07:00-11:00");
        AppDriver.until(() -> shown(list) == 1 && text(list.getChildAt(0), R.id.tv_am_work_time).equals("07:00---11:00"));
        // One add and one edit took the count from 3 to 1, so each one uses a change.
        assertEquals("1", text(screen(screen), R.id.tvCount));
        JsonObject record = TestApplication.server.state.table("worktimes").get(0);
        // The server stored the edited start of the morning, not the first one entered.
        assertEquals("07:00", record.get("morning_begin_time").getAsString());
    }
}
