/*
 * Checks the detail screens reached from the order tab. The first test covers the whole-order
 * detail with its leaders dialog and a remark edit that goes through to the server's child order
 * and back into the list. The second test covers a child order's detail and a sign order's detail.
 * The leader helper builds the contact entries in the shape the order's contactsUsers array holds.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail;

import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.childList;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.openOrderTab;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.putOrder;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.row;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.screen;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.shown;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.signIn;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.text;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.orderdetail.OrderDetailActivity;
import com.syririo.linahu.aliuser.module.order.totaldetail.dialog.MoreLeaderDialog;
import com.syririo.linahu.aliuser.module.order.totaldetail.signorder.SignOrderDetailActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.widget.ModifyRemarkDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Builds one contact with the userName and mobile keys.
     */
    static JsonObject leader(String name, String mobile) {
        JsonObject leader = new JsonObject();
        leader.addProperty("userName", name);
        leader.addProperty("mobile", mobile);
        return leader;
    }

    @Test
    public void theWholeOrderShowsItsLeadersAndTheRemarkIsEdited() {
        ServerState.UserRecord user = signIn();
        JsonObject order = putOrder(user, 0, 0, "unPay", 1, 0);
        JsonArray leaders = new JsonArray();
        leaders.add(leader("张工", "13900000001"));
        leaders.add(leader("李工", "13900000002"));
        order.add("contactsUsers", leaders);
        MainActivity main = openOrderTab();

        row(screen(main), R.id.rcv_order, 0).findViewById(R.id.tv_order_detail).performClick();
        TotalOrderDetailActivity detail = AppDriver.follow(main, TotalOrderDetailActivity.class);
        AppDriver.until(() -> texts(screen(detail), R.id.tv_order_no).contains(order.get("original_number").getAsString()));
        assertTrue(texts(screen(detail), R.id.tv_order_status).contains("待付款"));
        // Only the first leader is shown on the screen, as its name and mobile joined by a space.
        assertEquals("张工 13900000001", text(screen(detail), R.id.tv_user_real_name));

        detail.findViewById(R.id.cl_leader).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof MoreLeaderDialog && more.isShowing());
        RecyclerView leaderList = more.findViewById(R.id.rcv_leader);
        // The dialog lists every leader, so both appear.
        assertEquals(2, shown(leaderList));
        more.dismiss();

        View child = row(screen(detail), R.id.rcv_order_child, 0);
        child.findViewById(R.id.tv_modify_remark).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        assertTrue(remark instanceof ModifyRemarkDialog);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("需要带指挥员");
        remark.findViewById(R.id.tv_sure).performClick();
        JsonObject childOrder = order.getAsJsonArray("orders").get(0).getAsJsonObject();
        // The wait needs both the stored remark and the dialog closed, since either may come
        // first.
        AppDriver.until(() -> childOrder.has("other_demand") && !remark.isShowing());
        assertEquals("需要带指挥员", childOrder.get("other_demand").getAsString());
        // The child list refreshes after the save, so the wait ends once the row shows the new
        // remark.
        AppDriver.until(() -> text(row(screen(detail), R.id.rcv_order_child, 0), R.id.tv_remark).equals("需要带指挥员"));
    }

    @Test
    public void aChildOrderAndASignOrderOpenTheirDetails() {
        ServerState.UserRecord user = signIn();
        // Added first, yet the test expects the sign order at row 1 and the paid order at row 0.
        JsonObject signOrder = putOrder(user, 0, 1, "signOrder", 1, 0);
        JsonObject order = putOrder(user, 1, 0, "paid", 2, 0);
        MainActivity main = openOrderTab();

        // Tapping the child area of the paid order's first child row opens that child's own detail
        // screen.
        row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.cl_order_child).performClick();
        OrderDetailActivity child = AppDriver.follow(main, OrderDetailActivity.class);
        String number = order.getAsJsonArray("orders").get(0).getAsJsonObject().get("order_number").getAsString();
        AppDriver.until(() -> texts(screen(child), R.id.tv_order_no).contains(number));
        assertTrue(texts(screen(child), R.id.tv_order_status).contains("待作业"));

        row(screen(main), R.id.rcv_order, 1).findViewById(R.id.tv_order_detail).performClick();
        SignOrderDetailActivity sign = AppDriver.follow(main, SignOrderDetailActivity.class);
        // A sign order's detail shows original_number in tv_original_number rather than in
        // tv_order_no.
        AppDriver.until(() -> texts(screen(sign), R.id.tv_original_number).contains(signOrder.get("original_number").getAsString()));
        assertTrue(texts(screen(sign), R.id.tv_order_status).contains("待签单"));
    }
}
