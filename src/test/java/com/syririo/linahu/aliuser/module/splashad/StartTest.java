/*
 * Covers app start. Accepting the welcome screen's agreement records the first-run flag and opens
 * MainActivity with its four tabs; declining finishes the screen with nothing started. Further
 * tests cover tab switching for a signed-in user, the address report's payload and the
 * forced-update dialog. Users and the published version are written into TestApplication's server
 * state before the activity is built, so its startup requests see them.
 */
package com.syririo.linahu.aliuser.module.splashad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.main.MainView;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.widget.UpdateDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunAcceptsTheAgreementAndReachesTheFourTabs() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The agreement dialog is shown during setup, so the latest dialog is the agreement.
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_yes).performClick();
        // Advances the clock a second so any delayed navigation after accepting has run before the
        // checks.
        AppDriver.idleFor(Duration.ofSeconds(1));

        // "1" is the flag written on accept; the decline test expects it to stay null.
        assertEquals("1", SpUtil.getFirstFlag());
        assertTrue(welcome.isFinishing());
        MainActivity main = AppDriver.follow(welcome, MainActivity.class);
        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_home)).getText().toString());
        assertEquals("订单", ((TextView) main.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("消息", ((TextView) main.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.tv_mine)).getText().toString());
        // Home is the tab selected by default.
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        // Two seconds of idling, so assertNull on the next started activity also covers any
        // delayed start.
        AppDriver.idleFor(Duration.ofSeconds(2));

        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertNull(SpUtil.getFirstFlag());
    }

    @Test
    public void aSignedInCertifiedUserSwitchesBetweenTheFourTabs() {
        ServerState state = TestApplication.server.state;
        ServerState.UserRecord user = state.addUser("13800000002", "pw");
        user.info.addProperty("auditing_state", 1);
        SpUtil.setToken(state.openSession(user));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home comes last, so every tab, the default included, is entered from a different tab.
        for (int tab : new int[] {R.id.tv_order, R.id.tv_message, R.id.tv_mine, R.id.tv_home}) {
            main.findViewById(tab).performClick();
            // Selection can follow an asynchronous load, so this waits rather than asserting at
            // once. The loop variable is effectively final per iteration, so the lambda can
            // capture it.
            AppDriver.until(() -> main.findViewById(tab).isSelected());
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theLocationReportCarriesThePublicIpTheLookupFound() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The presenter's view is a private field declared on BaseActivity. Reflection reaches the
        // MainView so reportAddress can be called without any location fix.
        java.lang.reflect.Field view = BaseActivity.class.getDeclaredField("view");
        view.setAccessible(true);
        JsonObject location = new JsonObject();
        location.addProperty("city", "杭州市");

        ((MainView) view.get(main)).reportAddress(location);
        // The report is posted asynchronously; this waits until the server has recorded it.
        AppDriver.until(() -> !TestApplication.server.state.reportedAddresses.isEmpty());

        JsonObject report = TestApplication.server.state.reportedAddresses.get(0);
        assertEquals("杭州市", report.get("city").getAsString());
        // Only city came from the caller's JSON. ip and userFrom were added by the app before the
        // request, and ip resolves to the local address under this server.
        assertEquals("127.0.0.1", report.get("ip").getAsString());
        assertEquals(2, report.get("userFrom").getAsInt());
    }

    @Test
    public void aForcedVersionShowsTheUpdateDialogWithNoCancel() {
        // Type "1" with a version newer than the app's makes the update forced. It is published
        // before the activity is built so the startup version check sees it.
        TestApplication.server.state.publishedVersion.addProperty("version", "2.0.0");
        TestApplication.server.state.publishedVersion.addProperty("type", "1");

        Robolectric.buildActivity(MainActivity.class).setup();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // A forced update hides the cancel button, so the dialog cannot be dismissed.
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
    }
}
