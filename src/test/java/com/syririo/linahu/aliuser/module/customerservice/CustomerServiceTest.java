/*
 * Checks the customer-service entry points: the mine tab's service row, the centre button and the
 * home servicer icon. The @Before method registers a user, stores its session token with SpUtil,
 * launches MainActivity and waits until the user is cached, so each test starts signed in. Chat
 * screens are never opened for real; the tests read the next started Intent from the Robolectric
 * shadow and check its im_number extra.
 */
package com.syririo.linahu.aliuser.module.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    ServerState state;
    ServerState.UserRecord user;
    MainActivity main;

    @Before
    public void signIn() {
        state = TestApplication.server.state;
        user = state.addUser("13800000012", "pw");
        // The token is stored before the activity is built so its first requests already carry the
        // session.
        SpUtil.setToken(state.openSession(user));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity loads the user asynchronously; waiting until SpUtil holds it means views
        // that depend on the user are ready.
        AppDriver.until(() -> SpUtil.getUser() != null);
    }

    @Test
    public void mineOpensTheOnlineChatAndShowsNoContactThatIsTheUserHimself() {
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.tv_mine).isSelected());
        main.findViewById(R.id.cl_service).performClick();
        MyCustomerServiceActivity screen = AppDriver.follow(main, MyCustomerServiceActivity.class);
        // There is no condition to wait on, so about one second of loop time is allowed for
        // contact loading; checking earlier would pass before any contact was shown.
        long settled = System.currentTimeMillis() + 1000;
        AppDriver.until(() -> System.currentTimeMillis() > settled);
        ArrayList<View> own = new ArrayList<>();
        // Collects every view whose text equals the user's own mobile; none may appear in the
        // contact list.
        screen.getWindow().getDecorView().findViewsWithText(own, "13800000012", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(own.isEmpty());

        screen.findViewById(R.id.ll_online_service).performClick();
        // The online service row starts the chat directly, passing the configured service number
        // as im_number.
        assertEquals("YOUR_IM_SERVICE_NUMBER", shadowOf(screen).getNextStartedActivity().getStringExtra("im_number"));
    }

    @Test
    public void theCentreButtonAndTheHomeServicerOpenServiceAndChat() {
        main.findViewById(R.id.ivRentCar).performClick();
        // The centre button must open the service screen; follow fails otherwise.
        AppDriver.follow(main, MyCustomerServiceActivity.class);

        main.findViewById(R.id.ivServicer).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("YOUR_IM_SERVICE_NUMBER", chat.getStringExtra("im_number"));
        // No further activity was started, so the servicer icon launches only the chat.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
