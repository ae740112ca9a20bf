/*
 * Drives the Mine tab's sign-order limit entry against the in-process test server. A user whose
 * sign-order identification has not passed is turned away with a toast. Once the server state
 * grants a limit, the detail screen shows the limit, used and remaining amounts and accepts one
 * application, while a pending application blocks a second one. The test edits server state
 * directly between screens, so each call to mine builds a fresh MainActivity that reads the user
 * again.
 */
package com.syririo.linahu.aliuser.module.sighorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.main.fragment.mine.MineFragment;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignOrderLimitAmountTest {

    /** The Mine tab once it has the user's limit setting, with earlier started screens set aside. */
    private static MainActivity mine(int showLimitAmount) {
        // A new activity on every call, so the profile is requested again and picks up whatever
        // the test has just written into user.info.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        // Waits for two things: the stored user must carry the expected flag, and the Mine
        // fragment must have rendered this session's mobile. Only then has the tab bound its
        // views, so a click on the limit row lands on the current state.
        AppDriver.until(() -> SpUtil.getUser() != null && SpUtil.getUser().getIs_show_limit_amount() == showLimitAmount
                && main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment && f.getView() != null
                && "13800000017".contentEquals(((TextView) f.getView().findViewById(R.id.tv_mobile)).getText())));
        // Drains every intent already queued on this activity's shadow, so a later assertNull or
        // follow sees only what the next click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 之前打开过的界面不算
        }
        return main;
    }

    @Test
    public void anIdentifiedUserAppliesForANewLimitAndAPendingApplicationBlocksAnother() {
        ServerState state = TestApplication.server.state;
        ServerState.UserRecord user = state.addUser("13800000017", "pw");
        user.info.addProperty("auditing_state", 1);
        // The token is stored before MainActivity is built, so its requests run as this user.
        SpUtil.setToken(state.openSession(user));

        // 签单认证未通过：不打开
        MainActivity main = mine(0);
        // is_show_limit_amount is 0 and sign_order_identify_state is unset, so the click only
        // shows a toast.
        main.findViewById(R.id.cl_sign_order_limit_amount).performClick();
        assertEquals("签单认证还未通过", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // 平台通过签单认证，给 5 万额度，已用 12000.5
        user.info.addProperty("sign_order_identify_state", 1);
        user.info.addProperty("is_show_limit_amount", 1);
        JsonObject limit = new JsonObject();
        limit.addProperty("user_id", user.id());
        limit.addProperty("limit_amount", 50000);
        limit.addProperty("used_amount", 12000.5);
        // The row goes straight into the server's limitamount table and is matched to the user by
        // user_id.
        state.table("limitamount").add(limit);

        // mine(1) waits until the refreshed user reports flag 1, which shows the new properties
        // have been read.
        main = mine(1);
        main.findViewById(R.id.cl_sign_order_limit_amount).performClick();
        SignOrderLimitAmountActivity screen = AppDriver.follow(main, SignOrderLimitAmountActivity.class);
        TextView surplus = screen.findViewById(R.id.tv_surplus_amount);
        // The remaining amount is limit minus used: 50000 - 12000.5 = 37999.5, shown with two
        // decimals. The check waits because the screen loads it asynchronously.
        AppDriver.until(() -> "¥37999.50".contentEquals(surplus.getText()));
        assertEquals("¥50000.00", ((TextView) screen.findViewById(R.id.tv_limit_amount)).getText().toString());
        assertEquals("¥12000.50", ((TextView) screen.findViewById(R.id.tv_used_amount)).getText().toString());

        EditText amount = screen.findViewById(R.id.et_apply_amount);
        // 80000 is above the current limit and is still accepted; the stored row holds the
        // requested amount as typed.
        amount.setText("80000");
        screen.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject apply = state.table("limitapply").get(0);
        assertEquals(80000, apply.get("amount").getAsDouble(), 0);
        // A new application is stored with state 0, and this pending row is what the second submit
        // runs into.
        assertEquals(0, apply.get("state").getAsInt());

        amount.setText("90000");
        screen.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(() -> "额度申请审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        // The table still has one row, so the 90000 request was turned away with the toast and
        // never stored.
        assertEquals(1, state.table("limitapply").size());
    }
}
