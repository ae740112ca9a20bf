package com.syririo.linahu.aliuser.module.salecarnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.salecarnew.detail.SaleCarDetailNewActivity;
import com.syririo.linahu.aliuser.module.salecarnew.home.list.SaleCarNewActivity;
import com.syririo.linahu.aliuser.module.salecarnew.home.seller.SellerInfoActivity;
import com.syririo.linahu.aliuser.module.video.play.PlayVideoSingleActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SaleCarTest {

    ServerState state = TestApplication.server.state;

    /** A car another user published and the platform passed (what sellvehicle/add/car stores). */
    JsonObject publishedCar(ServerState.UserRecord seller, int brand, String brandName, String model) {
        JsonObject car = new JsonObject();
        car.addProperty("Id", state.nextId());
        car.addProperty("user_id", seller.id());
        car.addProperty("user_name", seller.info.get("user_name").getAsString());
        car.addProperty("type", 0);
        car.addProperty("vehicle_type", 1);
        car.addProperty("brand", brand);
        car.addProperty("brand_name", brandName);
        car.addProperty("model", model);
        car.addProperty("tonnage_model", "25吨");
        car.addProperty("price", 50);
        car.addProperty("by_stages", 0);
        car.addProperty("out_factory_time", "2018-05-01");
        car.addProperty("phone_num", seller.info.get("mobile").getAsString());
        car.addProperty("video", "http://127.0.0.1/v.mp4");
        car.addProperty("cover", "http://127.0.0.1/v.jpg");
        car.add("photo", new JsonArray());
        car.addProperty("state", 1);
        car.addProperty("audit_state", 1);
        car.addProperty("create_time", "2026-12-01 10:00:00");
        state.table("saleCars").add(car);
        return car;
    }

    static MainActivity signedIn(ServerState state, String mobile) {
        ServerState.UserRecord user = state.addUser(mobile, "pw");
        user.info.addProperty("auditing_state", 1);
        SpUtil.setToken(state.openSession(user));
        SpUtil.setUser(new com.google.gson.Gson().fromJson(user.info, com.syririo.linahu.aliuser.bean.User.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        return main;
    }

    static View row(RecyclerView list, int position) {
        AppDriver.until(() -> list.getAdapter().getItemCount() > position && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesCarsByBrandOpensOneAndCallsTheSeller() {
        ServerState.UserRecord seller = state.addUser("13900000001", "pw");
        publishedCar(seller, 1, "三一", "SY25C");
        publishedCar(seller, 2, "徐工", "XCT25");
        MainActivity main = signedIn(state, "13800000001");

        main.findViewById(R.id.llBuyCar).performClick();
        SaleCarNewActivity market = AppDriver.follow(main, SaleCarNewActivity.class);
        RecyclerView list = market.findViewById(R.id.rcv_sale_car);
        row(list, 1);
        ViewGroup brands = market.findViewById(R.id.TFBrand);
        AppDriver.until(() -> brands.getChildCount() == 5);
        brands.getChildAt(2).performClick(); // 徐工
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1);
        View car = row(list, 0);
        assertEquals("徐工XCT251", text(car, R.id.tvName));
        assertEquals("二手车", text(car, R.id.tvType));

        car.findViewById(R.id.cl_car).performClick();
        SaleCarDetailNewActivity detail = AppDriver.follow(market, SaleCarDetailNewActivity.class);
        AppDriver.until(() -> text(detail, R.id.tv_brand).equals("徐工"));
        assertEquals("徐工XCT25汽车吊", text(detail, R.id.tv_vehicle_info));
        detail.findViewById(R.id.iv_video_cover).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayVideoSingleActivity.class.getName(), video.getComponent().getClassName());
        detail.findViewById(R.id.ll_consult).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        call.findViewById(R.id.tv_sure).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        car.findViewById(R.id.tvCompany).performClick();
        Activity sellerPage = AppDriver.follow(market, SellerInfoActivity.class);
        AppDriver.until(() -> text(sellerPage, R.id.tv_sale_vehicle_count).equals("2"));
        assertEquals("13900000001(13900000001)", text(sellerPage, R.id.tv_contact_phone));
    }
}
