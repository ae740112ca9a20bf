/*
 * Exercises the message centre against the fake server: unread counts, the bottom-bar badge, a
 * category's list, a message's detail and the order it points to, and deleting messages one at a
 * time, by selection or all at once. Each test starts from the sign-in done in signIn. Messages
 * are seeded with state.addMessage and checked back through state.messagesOf. MainActivity is
 * built with Robolectric and later screens are reached with AppDriver.follow. The static helpers
 * at the end find rows, the badge and popup-menu items by view id.
 */
package com.syririo.linahu.aliuser.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.message.detail.MessageDetailActivity;
import com.syririo.linahu.aliuser.module.order.orderdetail.OrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.TotalOrderDetailActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Shared server state. Tests write its tables directly and read them back after the app has
     * acted.
     */
    ServerState state;
    ServerState.UserRecord user;

    @Before
    public void signIn() {
        state = TestApplication.server.state;
        user = state.addUser("13800000010", "pw");
        // Stores the session token through SpUtil before any test builds an activity, so the app's
        // requests run as this user.
        SpUtil.setToken(state.openSession(user));
    }

    @Test
    public void anOrderMessageIsReadOpensItsOrderAndIsDeleted() {
        JsonObject order = new JsonObject();
        order.addProperty("Id", 501);
        order.addProperty("user_id", user.id());
        order.addProperty("state", 0);
        order.addProperty("category", "unPay");
        order.addProperty("order_pay_type", 0);
        order.add("orders", new com.google.gson.JsonArray());
        JsonObject child = new JsonObject();
        child.addProperty("order_id", 502);
        order.getAsJsonArray("orders").add(child);
        state.orders.add(order);
        // Seeds two type-3 messages, first one for child order 502 and then one for total order
        // 501. The detail assert below shows that the list's first row is the later one.
        state.addMessage(user.id(), 3, "订单已付款").addProperty("order_id", 502);
        state.addMessage(user.id(), 3, "订单已创建").addProperty("order_id", 501);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge shows while both messages are unread and must disappear once their category
        // has been opened.
        AppDriver.until(() -> badge(main).getVisibility() == View.VISIBLE);
        MessageListActivity list = openCategory(main, 3, "2");
        assertEquals("订单消息", ((TextView) list.findViewById(R.id.tb_title)).getText().toString());
        AppDriver.until(() -> badge(main).getVisibility() == View.GONE);

        row(list, 0).findViewById(R.id.cl_message).performClick();
        MessageDetailActivity detail = AppDriver.follow(list, MessageDetailActivity.class);
        assertEquals("订单已创建", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
        detail.findViewById(R.id.tvToDetail).performClick();
        // 501 is the total order's Id, so its message opens the total-order detail screen.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TotalOrderDetailActivity.class.getName(), next.getComponent().getClassName());

        detail.findViewById(R.id.tv_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(detail::isFinishing);
        // Deleting from the detail screen removes only that message on the server, leaving 2 − 1 =
        // 1.
        assertEquals(1, state.messagesOf(user.id(), 3).size());
        AppDriver.until(() -> adapterOf(list).getItemCount() == 1);

        // 子订单的消息打开订单详情
        row(list, 0).findViewById(R.id.cl_message).performClick();
        // After the refresh, the remaining row is the message for 502. That is a child order id,
        // so its detail opens OrderDetailActivity instead.
        MessageDetailActivity childDetail = AppDriver.follow(list, MessageDetailActivity.class);
        childDetail.findViewById(R.id.tvToDetail).performClick();
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(childDetail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectedMessagesAreDeletedAndTheCategoryCleared() {
        // Seeds three messages of type 8. On the message screen they are counted on category row
        // 6, hence openCategory(main, 6, "3").
        for (String content : new String[] {"发票已开", "发票已寄出", "发票已签收"}) {
            state.addMessage(user.id(), 8, content);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageListActivity list = openCategory(main, 6, "3");

        menu(list, "编辑");
        assertEquals(View.VISIBLE, list.findViewById(R.id.llBottom).getVisibility());
        // With nothing ticked, delete only shows a toast. The next assert checks that no confirm
        // dialog was opened.
        list.findViewById(R.id.tvDelete).performClick();
        assertEquals("请选择要删除的消息", ShadowToast.getTextOfLatestToast());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ConfirmDialog));

        row(list, 0).findViewById(R.id.llCheck).performClick();
        list.findViewById(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Ticking the first row and confirming deletes one message, leaving 3 − 1 = 2 both on
        // screen and on the server.
        AppDriver.until(() -> adapterOf(list).getItemCount() == 2);
        assertEquals(2, state.messagesOf(user.id(), 8).size());
        assertEquals("发票已寄出", state.messagesOf(user.id(), 8).get(0).get("content").getAsString());

        // Clearing empties the whole category after its own confirmation dialog.
        menu(list, "清空消息");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> adapterOf(list).getItemCount() == 0);
        assertTrue(state.messagesOf(user.id(), 8).isEmpty());
    }

    @Test
    public void aMessageOfADeletedOrderOpensNothing() {
        // 999 matches no order in state.orders, so the detail's link can only show a toast and
        // start nothing.
        state.addMessage(user.id(), 3, "订单已取消").addProperty("order_id", 999);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageListActivity list = openCategory(main, 3, "1");

        row(list, 0).findViewById(R.id.cl_message).performClick();
        MessageDetailActivity detail = AppDriver.follow(list, MessageDetailActivity.class);
        detail.findViewById(R.id.tvToDetail).performClick();
        assertEquals("该订单已删除", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** 消息页：第 index 行（类别）显示未读数 count，点开它的列表 */
    static MessageListActivity openCategory(MainActivity main, int index, String count) {
        main.findViewById(R.id.tv_message).performClick();
        RecyclerView categories = main.findViewById(R.id.rcvMessage);
        // Waits until the message tab is selected and all 12 category rows are loaded.
        AppDriver.until(() -> main.findViewById(R.id.tv_message).isSelected() && categories.getAdapter().getItemCount() == 12);
        // findViewByPosition returns null for rows that are not laid out yet, so the looper is
        // given time before the lookup.
        AppDriver.idleFor(Duration.ofMillis(100));
        View category = categories.getLayoutManager().findViewByPosition(index);
        assertEquals(count, ((TextView) category.findViewById(R.id.tv_message_count)).getText().toString());
        category.performClick();
        MessageListActivity list = AppDriver.follow(main, MessageListActivity.class);
        // Waits for the list to load at least one message, because callers need rows to click.
        AppDriver.until(() -> adapterOf(list).getItemCount() > 0);
        AppDriver.idleFor(Duration.ofMillis(100));
        return list;
    }

    /** 底栏“消息”上的未读红点 */
    static View badge(MainActivity main) {
        // The badge is looked up in tv_message's parent, so it must stay a sibling of the tab's
        // text.
        return ((ViewGroup) main.findViewById(R.id.tv_message).getParent()).findViewById(R.id.ivNewMessage);
    }

    static RecyclerView.Adapter<?> adapterOf(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.rcv_message)).getAdapter();
    }

    static View row(Activity list, int position) {
        // getChildAt counts attached views, which match adapter positions only while the list is
        // not scrolled.
        return ((RecyclerView) list.findViewById(R.id.rcv_message)).getChildAt(position);
    }

    static void menu(Activity list, String title) {
        list.findViewById(R.id.iv_more).performClick();
        // Assumes the latest popup's content view holds only TextViews; any other child fails the
        // cast.
        ViewGroup items = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Clicks every item with that exact title rather than stopping at the first.
            if (title.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
            }
        }
    }
}
