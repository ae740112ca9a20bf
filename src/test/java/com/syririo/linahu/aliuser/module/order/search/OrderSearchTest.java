/*
 * Exercises the order search screen: opening it from the order tab, finding an order by its
 * number, cancelling it or asking for a refund from the result row, and rejecting an empty number.
 * The helpers are static so other tests can reuse them. loadingShown is checked after each request
 * to confirm the loading dialog was dismissed.
 */
package com.syririo.linahu.aliuser.module.order.search;

import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.openOrderTab;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.sent;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.orderTab;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.putOrder;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.shown;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.signIn;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.tapMenu;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.text;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest {

    /**
     * Both tests sign in before calling this, and it returns the search activity started from the
     * order tab's search icon.
     */
    static OrderSearchActivity openSearch() {
        MainActivity main = openOrderTab();
        orderTab(main).findViewById(R.id.iv_search_left).performClick();
        return AppDriver.follow(main, OrderSearchActivity.class);
    }

    /** The 加载中 dialog is on screen. */
    static boolean loadingShown() {
        // Robolectric keeps every dialog that was ever shown, so each is also checked with
        // isShowing. The dialog_textview id is how the loading dialog is recognised.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.dialog_textview) != null);
    }

    @Test
    public void searchingByNumberListsTheOrderAndCancelsIt() {
        ServerState.UserRecord user = signIn();
        // A second order is seeded so the search has more than one order to pick from, and it is
        // used later for the refund case.
        JsonObject working = putOrder(user, 1, 0, "paid", 4, 0).getAsJsonArray("orders").get(0).getAsJsonObject();
        JsonObject order = putOrder(user, 1, 0, "paid", 2, 0);
        JsonObject child = order.getAsJsonArray("orders").get(0).getAsJsonObject();
        OrderSearchActivity search = openSearch();

        ((EditText) search.findViewById(R.id.et_order_number)).setText(child.get("order_number").getAsString());
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView list = search.findViewById(R.id.rcv_order_child);
        // Exactly one row means the search matched only the child with the typed number.
        AppDriver.until(() -> shown(list) == 1);
        assertEquals(child.get("order_number").getAsString(), text(list.getChildAt(0), R.id.tv_order_no));

        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        tapMenu(search, "取消订单");
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((RadioButton) ((RadioGroup) cancel.findViewById(R.id.rg_cancel_reason)).getChildAt(0)).setChecked(true);
        cancel.findViewById(R.id.tv_confirm).performClick();
        waitFor("order/cancel");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // After the cancel request the server is expected to set this child's order_code to 13.
        assertEquals(13, child.get("order_code").getAsInt());
        assertFalse(loadingShown());

        // 作业中的日租单：申请退款退的是这一行的订单，加载框随后收起
        ((EditText) search.findViewById(R.id.et_order_number)).setText(working.get("order_number").getAsString());
        search.findViewById(R.id.tv_search).performClick();
        // The list still shows the earlier result until the new search returns, so the wait also
        // checks that the row's number has changed.
        AppDriver.until(() -> shown(list) == 1 && text(list.getChildAt(0), R.id.tv_order_no).equals(working.get("order_number").getAsString()));
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        tapMenu(search, "申请退款");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("order/refund");
        // The refund applies to the order on this row, so its order_code, not the cancelled
        // child's, becomes 9.
        assertEquals(9, working.get("order_code").getAsInt());
        assertFalse(loadingShown());
    }

    @Test
    public void anEmptyNumberIsCaughtBeforeAnyRequest() {
        signIn();
        OrderSearchActivity search = openSearch();
        // The number field is left empty.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入订单编号", ShadowToast.getTextOfLatestToast());
        // The toast must appear and no search request may be sent.
        assertFalse(sent("order/orderSearch"));
    }
}
