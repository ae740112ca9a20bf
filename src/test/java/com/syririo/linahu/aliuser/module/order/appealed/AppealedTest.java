/*
 * Checks the appeals raised against the signed-in user. A seeded appeal lists its orders, and
 * those orders are repaid from the balance. The order and the appeal are written straight into the
 * fake server's state. The test then follows the app screen by screen from the Mine tab and checks
 * the balance and order record that the server changes in place.
 */
package com.syririo.linahu.aliuser.module.order.appealed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.appealed.order.AppealOrderActivity;
import com.syririo.linahu.aliuser.module.order.orderbill.InvoiceManagerTest;
import com.syririo.linahu.aliuser.module.order.sign.SignOrderPaySuccessActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 44: an appeal raised against me (Mine › 被申诉管理) and its sign orders repaid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class AppealedTest {

    /**
     * The fake server's state. The test keeps references to the records it adds, so changes the
     * server makes show up on them.
     */
    ServerState state = TestApplication.server.state;

    static View row(View root, int listId, int position) {
        ViewGroup list = root.findViewById(listId);
        // measure(0, 0) passes an unspecified zero spec, and layout gives a 1080×4000 box. This
        // lets the RecyclerView create its child views without a real layout pass; rows beyond
        // that height stay null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(position);
    }

    @Test
    public void anAppealAgainstMeListsItsOrdersWhichArePaidFromTheBalance() throws Exception {
        // payingUser comes from InvoiceManagerTest. The expected final balance of 1455 is this
        // 3000 less the 1545 paid.
        ServerState.UserRecord user = InvoiceManagerTest.payingUser(state, 3000);
        JsonObject order = new JsonObject();
        order.addProperty("Id", 901);
        order.addProperty("user_id", user.id());
        order.addProperty("state", 11);
        order.addProperty("category", "unPayment");
        order.addProperty("order_pay_type", 1);
        order.addProperty("original_number", "QD901");
        order.addProperty("money", 1500);
        // The amount due is money plus liquidated_damages_live: 1500 + 45 = 1545, the total
        // asserted at the bottom of the orders screen.
        order.addProperty("liquidated_damages_live", 45);
        state.orders.add(order);
        // 车主对我发起的申诉（另一方的事，放在服务器上）
        JsonObject appeal = new JsonObject();
        appeal.addProperty("Id", 950);
        appeal.addProperty("user_id", user.id());
        appeal.addProperty("owner_name", "王车主");
        appeal.addProperty("idcard_name", "王五");
        appeal.addProperty("phone_number", "13700000000");
        appeal.addProperty("appeal_reason", "逾期未付款");
        appeal.addProperty("appeal_state", 1);
        appeal.addProperty("create_time", "2026-12-01 10:00:00");
        appeal.addProperty("accept_time", "2026-12-02 10:00:00");
        JsonArray ids = new JsonArray();
        // The appeal names order 901 by id, and that single id gives the 1个 count asserted below.
        ids.add(901);
        appeal.add("orderIds", ids);
        state.table("appeals").add(appeal);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        // Waits for the appeal entry to exist after switching to the Mine tab.
        AppDriver.until(() -> main.findViewById(R.id.cl_be_appealed) != null);
        main.findViewById(R.id.cl_be_appealed).performClick();
        BeAppealedActivity appeals = AppDriver.follow(main, BeAppealedActivity.class);
        View content = appeals.getWindow().getDecorView();
        AppDriver.until(() -> row(content, R.id.rcvAppealed, 0) != null);
        View appealRow = row(content, R.id.rcvAppealed, 0);
        assertEquals("王车主", ((TextView) appealRow.findViewById(R.id.tv_user_name)).getText().toString());
        // An appeal_state of 1 is shown as 受理中.
        assertEquals("受理中", ((TextView) appealRow.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("1个", ((TextView) appealRow.findViewById(R.id.tv_order_count)).getText().toString());
        appealRow.findViewById(R.id.tv_order_list).performClick();

        AppealOrderActivity orders = AppDriver.follow(appeals, AppealOrderActivity.class);
        View bottom = orders.findViewById(R.id.cl_bottom);
        AppDriver.until(() -> ((TextView) bottom.findViewById(R.id.tv_total_payment)).getText().toString().equals("¥1545.00"));
        assertEquals(View.VISIBLE, bottom.getVisibility());
        orders.findViewById(R.id.btn_submit).performClick();
        // payByBalance, also from InvoiceManagerTest, completes the payment with the given code.
        InvoiceManagerTest.payByBalance("123456");
        // the server debits the balance, then marks the orders repaid
        AppDriver.until(() -> order.has("payment_state"));

        assertEquals(1455.0, user.info.get("money").getAsDouble(), 0.001);
        assertEquals(1, order.get("payment_state").getAsInt());
        // peekNextStartedActivity leaves the Intent queued, so AppDriver.follow can still take it.
        AppDriver.until(() -> org.robolectric.Shadows.shadowOf(orders).peekNextStartedActivity() != null);
        AppDriver.follow(orders, SignOrderPaySuccessActivity.class);
        // Once the orders are repaid, the screen hides its payment bar.
        AppDriver.until(() -> bottom.getVisibility() == View.GONE);
    }
}
