/*
 * Checks that a finished order's drivers are rated from the order tab. putDriver seeds driver
 * records tied to a child order. The test taps the child row's comment link, sets a level for one
 * driver and submits. The server is expected to write each driver's level into its record's
 * evaluate field and mark the child order as evaluated. The asserts read this back from the same
 * objects.
 */
package com.syririo.linahu.aliuser.module.order.comment;

import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.openOrderTab;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.putOrder;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.row;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.screen;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.shown;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.signIn;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.text;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentDriverTest {

    /** A driver the platform sent for the child order (another party's doing). */
    static JsonObject putDriver(JsonObject child, int driverId, String name) {
        JsonObject driver = new JsonObject();
        driver.addProperty("Id", TestApplication.server.state.nextId());
        // Ties the driver to the child through the child's order_id, which must already be set.
        driver.addProperty("order_id", child.get("order_id").getAsLong());
        driver.addProperty("driver_id", driverId);
        driver.addProperty("name", name);
        // The mobile is a fixed prefix followed by the driver id, so each driver seeded here gets
        // a different number.
        driver.addProperty("mobile", "1370000000" + driverId);
        // evaluate starts at 0; after submitting it holds the level chosen for that driver.
        driver.addProperty("evaluate", 0);
        TestApplication.server.state.table("drivers").add(driver);
        return driver;
    }

    @Test
    public void theDriversOfAFinishedOrderAreRated() {
        ServerState.UserRecord user = signIn();
        JsonObject child = putOrder(user, 3, 0, "", 12, 0).getAsJsonArray("orders").get(0).getAsJsonObject();
        JsonObject wang = putDriver(child, 1, "王师傅");
        JsonObject zhao = putDriver(child, 2, "赵师傅");
        MainActivity main = openOrderTab();

        row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.tv_comment).performClick();
        CommentDriverActivity comment = AppDriver.follow(main, CommentDriverActivity.class);
        RecyclerView list = comment.findViewById(R.id.rcv_comment);
        // Waits until both seeded drivers are shown.
        AppDriver.until(() -> shown(list) == 2);
        assertEquals("王师傅", text(list.getChildAt(0), R.id.tv_real_name));

        list.getChildAt(0).findViewById(R.id.ll_level_3).performClick();
        // 选中的等级显示出来：不满意变蓝，非常满意回到黑色
        assertEquals(0xFF3A79F8, ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_level_3)).getCurrentTextColor());
        assertEquals(0xFF333333, ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_level_1)).getCurrentTextColor());
        comment.findViewById(R.id.btnSubmit).performClick();
        waitFor("order/driverOrder/evaluate");
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(comment.isFinishing());
        // The tapped driver gets level 3, while the untouched second driver is submitted with 1,
        // the level its row starts on.
        assertEquals(3, wang.get("evaluate").getAsInt());
        assertEquals(1, zhao.get("evaluate").getAsInt());
        // The child order itself is also marked, with evaluate_state 1.
        assertEquals(1, child.get("evaluate_state").getAsInt());
    }
}
