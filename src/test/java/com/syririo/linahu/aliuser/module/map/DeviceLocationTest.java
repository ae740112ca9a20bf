/*
 * Drives the app against a fake server to check that a rented device's reported position reaches
 * the map screen and is then handed to an installed map app, with the order's work site as the
 * destination. The test seeds a child order and a device position in the server's tables. It
 * registers the map app's package with Robolectric and reads the route URI from the Intent that
 * the map screen starts. It then edits the same child record and navigates again, so the second
 * map screen reads the changed data.
 */
package com.syririo.linahu.aliuser.module.map;

import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.openOrderTab;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.putOrder;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.row;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.screen;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.signIn;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceLocationTest {

    @Test
    public void theRentedDeviceIsLocatedAndHandedToAMapApp() {
        ServerState.UserRecord user = signIn();
        // Takes the first child of the seeded order. Its latitude and longitude become the route's
        // dlat and dlon, while the device position below supplies slat and slon.
        JsonObject child = putOrder(user, 1, 0, "paid", 4, 0).getAsJsonArray("orders").get(0).getAsJsonObject();
        child.addProperty("show_location", 1);
        child.addProperty("latitude", 30.27);
        child.addProperty("longitude", 120.15);
        // 设备上报的位置（设备的事）
        JsonObject position = new JsonObject();
        position.addProperty("vehicle_id", 7);
        position.addProperty("latitude", 30.25);
        position.addProperty("longitude", 120.12);
        position.addProperty("addressDescription", "杭州市西湖区天目山路");
        position.addProperty("report_time", "2026-12-14 10:00:00");
        TestApplication.server.state.table("devicePositions").add(position);
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registers the map app's package with Robolectric's shadow package manager, so package
        // queries find it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        Intent navigation = navigateToDevice();
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        String route = navigation.getData().toString();
        assertTrue(route, route.contains("&slat=30.25&slon=120.12&dlat=30.27&dlon=120.15&dname=浙江省杭州市西湖区文三路1号"));

        // 作业地址没有门牌时，目的地里不出现 null
        child.remove("location");
        String route2 = navigateToDevice().getData().toString();
        assertTrue(route2, route2.contains("&dname=浙江省杭州市西湖区文三路&"));
    }

    /** Order tab → the first child's 设备位置 → 导航 → 高德: the Intent handed to the map app. */
    private static Intent navigateToDevice() {
        MainActivity main = openOrderTab();
        // Takes the first order row, then the first row of its nested child list, and taps that
        // child's device-location link.
        row(row(screen(main), R.id.rcv_order, 0), R.id.rcv_order_child, 0).findViewById(R.id.tv_device_location).performClick();
        LocationMapWithDeviceActivity map = AppDriver.follow(main, LocationMapWithDeviceActivity.class);
        // Waiting for the device's addressDescription in tvAddress shows that the position request
        // was answered before navigation is tapped.
        AppDriver.until(() -> text(screen(map), R.id.tvAddress).equals("杭州市西湖区天目山路"));

        map.findViewById(R.id.ivNavigation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llGaoDe).performClick();
        // getNextStartedActivity consumes the Intent from the map screen's started-activity queue,
        // so a second call to this helper reads only its own navigation.
        return shadowOf(map).getNextStartedActivity();
    }
}
