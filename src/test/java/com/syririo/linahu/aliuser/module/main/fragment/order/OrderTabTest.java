/*
 * Tests the order tab of MainActivity against the fake server: seeded orders appear in the list,
 * and closing, deleting, finishing and cancelling them change both the server's records and the
 * rows on screen. The static helpers are public so other tests can use them. signIn and putOrder
 * seed ServerState, openOrderTab opens the tab and waits for its list request, and row and shown
 * force a RecyclerView layout so its child views exist. waitFor and sent watch the server's log of
 * received requests. Rows are reached by nesting: each row of rcv_order holds its own
 * rcv_order_child list, and row is applied twice to reach a child order.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {

    /** A signed-in, certified user, as the rent job leaves him. */
    public static ServerState.UserRecord signIn() {
        ServerState state = TestApplication.server.state;
        ServerState.UserRecord user = state.addUser("13800000009", "pw");
        user.info.addProperty("auditing_state", 1);
        // The token is stored on the client, so the app starts already signed in as this user.
        SpUtil.setToken(state.openSession(user));
        return user;
    }

    /** An order as the rent job puts it on the server: the whole order with one child order. */
    public static JsonObject putOrder(ServerState.UserRecord user, int state, int payType, String category, int childCode, int hireType) {
        ServerState s = TestApplication.server.state;
        JsonObject order = new JsonObject();
        // Both ids come from s.nextId, so the whole order and its child never share an id, and
        // each order number is its prefix followed by the id.
        int id = s.nextId();
        order.addProperty("Id", id);
        order.addProperty("original_number", "Y2026" + id);
        order.addProperty("user_id", user.id());
        order.addProperty("state", state);
        order.addProperty("category", category);
        order.addProperty("order_pay_type", payType);
        order.addProperty("order_create_type", 0);
        order.addProperty("money", 1200);
        order.addProperty("total_money_actual", 1200);
        order.addProperty("create_time", "2026-12-14 09:00:00");
        JsonObject child = new JsonObject();
        int childId = s.nextId();
        child.addProperty("order_id", childId);
        child.addProperty("order_number", "D2026" + childId);
        // The child points back to its whole order through original_order_id, which holds the
        // whole order's Id.
        child.addProperty("original_order_id", id);
        child.addProperty("order_code", childCode);
        child.addProperty("order_pay_type", payType);
        child.addProperty("hire_type", hireType);
        child.addProperty("user_id", user.id());
        child.addProperty("vehicle_type_name", "汽车吊");
        child.addProperty("tonnage_model", "25吨");
        child.addProperty("province", "浙江省");
        child.addProperty("city", "杭州市");
        child.addProperty("area", "西湖区");
        child.addProperty("address", "文三路");
        child.addProperty("location", "1号");
        child.addProperty("day_work_time", "2026-12-20");
        child.addProperty("month_begin_time", "2026-12-20 08:00:00");
        child.addProperty("month_end_time", "2027-01-19 18:00:00");
        child.addProperty("money_total", 1200);
        child.addProperty("overtime_state", 1);
        child.addProperty("vehicle_id", 7);
        JsonArray children = new JsonArray();
        children.add(child);
        order.add("orders", children);
        // The same JsonObject is returned, and the tests read the server's later changes from it,
        // such as state after closing, and also edit it behind the app's back.
        s.orders.add(order);
        return order;
    }

    public static MainActivity openOrderTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_order).performClick();
        waitFor("order/originalList");
        return main;
    }

    /** The rows the list shows now, laid out as on the screen. */
    public static int shown(RecyclerView list) {
        // Width is fixed at 1080 px and height may grow to 8000 px, so every row fits and is
        // bound. Layout uses a height of at least 1 px even when the list is empty, and
        // getChildCount then counts the rows laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        return list.getChildCount();
    }

    public static View row(View root, int listId, int index) {
        RecyclerView list = root.findViewById(listId);
        shown(list);
        // Because every row fits, index follows the on-screen order, with the first row at 0.
        return list.getChildAt(index);
    }

    /** The order tab's own view (the other tabs have toolbars too). */
    public static View orderTab(Activity activity) {
        View view = activity.findViewById(R.id.rcv_order);
        // Climbs from the order list to its first ancestor that contains iv_search_left, which is
        // the container holding the order tab's toolbar.
        while (view.findViewById(R.id.iv_search_left) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The tab's own list of child orders (not the one inside a row of the whole orders). */
    public static RecyclerView childList(Activity activity) {
        android.view.ViewGroup lists = (android.view.ViewGroup) activity.findViewById(R.id.rcv_order).getParent();
        // Taken as the second child of the order list's parent, so it depends on that layout
        // order.
        return (RecyclerView) lists.getChildAt(1);
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of every view with the id on the screen (lists repeat ids). */
    public static java.util.List<String> texts(View root, int id) {
        java.util.List<String> found = new ArrayList<>();
        // Depth-first and including root itself, so every matching TextView is collected even
        // where repeated list rows share the id.
        if (root.getId() == id && root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((android.view.ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Taps an item of the popup menu on the screen. */
    public static void tapMenu(Activity activity, String title) {
        // A popup menu is a window of its own, outside the activity's decor view, so every root
        // view known to the shadow window manager is searched. The first view whose text contains
        // the title, ignoring case, is clicked.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                found.get(0).performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    public static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    /** Waits until the app sent the request, then lets its answer arrive. */
    public static void waitFor(String path) {
        AppDriver.until(() -> sent(path));
        // After the request is logged, 400 ms of wall-clock time is let pass while AppDriver keeps
        // the app running, so the reply can arrive and be handled.
        long end = System.currentTimeMillis() + 400;
        AppDriver.until(() -> System.currentTimeMillis() > end);
    }

    public static boolean sent(String path) {
        // The list's monitor is held while it is streamed, since requests may be recorded while
        // the test runs.
        synchronized (TestApplication.server.requests) {
            return TestApplication.server.requests.stream().anyMatch(r -> r.path.equals(path));
        }
    }

    @Test
    public void closingAnUnpaidOrderThenDeletingIt() {
        ServerState.UserRecord user = signIn();
        // An unpaid order: state 0, category unPay and child order_code 1.
        JsonObject order = putOrder(user, 0, 0, "unPay", 1, 0);
        MainActivity main = openOrderTab();
        // The count on the second tab becomes "1" once the list reply has been shown.
        AppDriver.until(() -> text(row(screen(main), R.id.rcv_tab, 1), R.id.tv_count).equals("1"));
        // 只有服务端所读的页签（rcv_tab）显示，另一条页签（已付款列出未付款单）不显示
        assertEquals(View.GONE, orderTab(main).findViewById(R.id.tabs).getVisibility());
        View row = row(screen(main), R.id.rcv_order, 0);
        assertEquals(order.get("original_number").getAsString(), text(row, R.id.tv_total_order_no));

        row.findViewById(R.id.tv_close_order).performClick();
        confirm();
        // After the close is confirmed, the same row shows a delete button instead of the close
        // button, and the server's order state becomes 2.
        AppDriver.until(() -> row(screen(main), R.id.rcv_order, 0).findViewById(R.id.tv_delete_order).getVisibility() == View.VISIBLE);
        assertEquals(2, order.get("state").getAsInt());
        assertEquals(View.GONE, row(screen(main), R.id.rcv_order, 0).findViewById(R.id.tv_close_order).getVisibility());

        row(screen(main), R.id.rcv_order, 0).findViewById(R.id.tv_delete_order).performClick();
        confirm();
        // Deleting empties both the list on screen and the server's orders.
        AppDriver.until(() -> shown(main.findViewById(R.id.rcv_order)) == 0);
        assertTrue(TestApplication.server.state.orders.isEmpty());
    }

    @Test
    public void finishingAndCancellingChildOrdersMovesThemToTheirTabs() {
        ServerState.UserRecord user = signIn();
        JsonObject working = putOrder(user, 1, 0, "paid", 4, 0);
        // The newest order is listed first, so waiting, added second, is row 0 and working is row
        // 1.
        JsonObject waiting = putOrder(user, 1, 0, "paid", 2, 0);
        JsonObject waitingChild = waiting.getAsJsonArray("orders").get(0).getAsJsonObject();
        waitingChild.addProperty("money_actual", 1200);
        // money_actual of 1200 is the amount expected back in the balance after cancelling. The
        // work day is set later than the others.
        waitingChild.addProperty("day_work_time", "2030-01-01");
        MainActivity main = openOrderTab();

        // 结束作业中的日租订单（列表最新在前：第二行）
        View workingRow = row(row(screen(main), R.id.rcv_order, 1), R.id.rcv_order_child, 0);
        workingRow.findViewById(R.id.tv_finish_order).performClick();
        confirm();
        waitFor("order/finishOrder");
        // The finished child's order_code becomes 12, and the whole order's state becomes 3.
        assertEquals(12, working.getAsJsonArray("orders").get(0).getAsJsonObject().get("order_code").getAsInt());
        assertEquals(3, working.get("state").getAsInt());

        // 取消待作业的订单：取消规则，选原因，已付款退回余额
        row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.iv_more).performClick();
        tapMenu(main, "取消订单");
        Dialog cancel = ShadowDialog.getLatestDialog();
        // The wait ensures the cancel dialog has loaded its rules from the server before a reason
        // is chosen.
        AppDriver.until(() -> text(cancel.getWindow().getDecorView(), R.id.tv_cancel_tips).contains("今日已取消0次"));
        RadioGroup reasons = cancel.findViewById(R.id.rg_cancel_reason);
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        cancel.findViewById(R.id.tv_confirm).performClick();
        waitFor("order/cancel");
        assertEquals(3, waitingChild.get("order_code").getAsInt());
        // The refund equals the money_actual of 1200 set on the waiting child.
        assertEquals(1200, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(2, TestApplication.server.state.table("cancellations").get(0).get("type").getAsInt());

        // 退款页签列出被取消的订单，待评价页签计入结束的订单
        row(screen(main), R.id.rcv_tab, 5).performClick();
        RecyclerView childList = childList(main);
        // Only the child-order list is waited on, since the tab switch reloads it from the server.
        AppDriver.until(() -> shown(childList) == 1);
        assertEquals("已退款", text(childList.getChildAt(0), R.id.tv_status));
        AppDriver.until(() -> text(row(screen(main), R.id.rcv_tab, 6), R.id.tv_count).equals("1"));
    }

    @Test
    public void anActionTheServerRefusesShowsItsMessageAndLeavesTheList() {
        ServerState.UserRecord user = signIn();
        JsonObject order = putOrder(user, 1, 0, "paid", 2, 0);
        MainActivity main = openOrderTab();
        // 司机已完成作业，列表还是旧的
        order.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("order_code", 12);

        row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.iv_more).performClick();
        tapMenu(main, "取消订单");
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((RadioButton) ((RadioGroup) cancel.findViewById(R.id.rg_cancel_reason)).getChildAt(0)).setChecked(true);
        cancel.findViewById(R.id.tv_confirm).performClick();
        waitFor("order/cancel");
        assertEquals("订单当前状态不可取消", ShadowToast.getTextOfLatestToast());
        // The refused cancel leaves the row as it was and records no cancellation.
        assertEquals("待作业", text(row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0), R.id.tv_status));
        assertTrue(TestApplication.server.state.table("cancellations").isEmpty());
    }

    @Test
    public void aBreakFaithUserIsToldHeCannotRentOnOrWorkOvertime() {
        ServerState.UserRecord user = signIn();
        user.info.addProperty("is_break_faith", 1);
        putOrder(user, 1, 0, "paid", 4, 0);
        MainActivity main = openOrderTab();

        for (String action : new String[] {"继续租赁", "申请加班"}) {
            // Clears the latest toast so the second action cannot pass on the first action's
            // message.
            ShadowToast.reset();
            row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.iv_more).performClick();
            tapMenu(main, action);
            assertEquals("您已被列入失信名单，暂不能续租", ShadowToast.getTextOfLatestToast());
        }
        // Neither action opened a screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }
}
