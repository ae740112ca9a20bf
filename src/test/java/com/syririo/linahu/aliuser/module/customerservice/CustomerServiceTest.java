package com.syririo.linahu.aliuser.module.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    ServerState state;
    ServerState.UserRecord user;
    MainActivity main;

    @Before
    public void signIn() {
        state = TestApplication.server.state;
        user = state.addUser("13800000012", "pw");
        SpUtil.setToken(state.openSession(user));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.until(() -> SpUtil.getUser() != null);
    }

    @Test
    public void mineOpensTheExclusiveServiceToCallAndTheOnlineChat() {
        // 平台给用户指定了专属客服
        JsonObject service = new JsonObject();
        service.addProperty("user_id", user.id());
        service.addProperty("user_name", "王经理");
        service.addProperty("mobile", "13900000001");
        state.table("customerService").add(service);

        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.tv_mine).isSelected());
        main.findViewById(R.id.cl_service).performClick();
        MyCustomerServiceActivity screen = AppDriver.follow(main, MyCustomerServiceActivity.class);
        AppDriver.until(() -> screen.findViewById(R.id.ll_exclusive_service).getVisibility() == View.VISIBLE);
        assertEquals("王经理", ((TextView) screen.findViewById(R.id.tv_service_name)).getText().toString());
        assertEquals("13900000001", ((TextView) screen.findViewById(R.id.tv_service_mobile)).getText().toString());

        screen.findViewById(R.id.ll_exclusive_service).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        screen.findViewById(R.id.ll_online_service).performClick();
        assertEquals("YOUR_IM_SERVICE_NUMBER", shadowOf(screen).getNextStartedActivity().getStringExtra("im_number"));
    }

    @Test
    public void theCentreButtonAndTheHomeServicerOpenServiceAndChat() {
        main.findViewById(R.id.ivRentCar).performClick();
        MyCustomerServiceActivity screen = AppDriver.follow(main, MyCustomerServiceActivity.class);
        AppDriver.until(() -> screen.findViewById(R.id.ll_exclusive_service).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.ivServicer).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("YOUR_IM_SERVICE_NUMBER", chat.getStringExtra("im_number"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
