/*
 * Exercises the hardware-store market and the user's own stores. The file seeds stores owned by
 * other users, loads the nearby list with a pull-down gesture from a stored position, and covers
 * search, dialing, and adding, editing and deleting a store, including the photo requirement.
 * Helpers imported from SaleCarTest do the shared steps: sign-in, row and text lookup, typing,
 * answering the picker, menu clicks and confirmations. The static helpers here are open to other
 * tests. Rows in the stores table are the JsonObjects the server serves and updates, so assertions
 * can read them after requests complete.
 */
package com.syririo.linahu.aliuser.module.store;

import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.answerPicker;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.callLatest;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.clickText;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.confirmLatest;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.row;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.signedIn;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.text;
import static com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.syririo.linahu.aliuser.bean.other.Address;
import com.syririo.linahu.aliuser.util.SpUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.common.SearchActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.store.home.list.StoreListActivity;
import com.syririo.linahu.aliuser.module.store.my.add.EditStoreActivity;
import com.syririo.linahu.aliuser.module.store.my.list.MyStoreActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * JUnit creates one instance per test method, so this field is read again for every test.
     */
    ServerState state = TestApplication.server.state;

    /** A store another user opened (what shop/add stores). */
    JsonObject store(String name, String describe, double lng, double lat, String phone) {
        JsonObject store = new JsonObject();
        // Ids come from nextId so seeded stores don't collide with rows the app creates.
        store.addProperty("Id", state.nextId());
        // The owner is a new user keyed by the store's phone, so the store belongs to someone
        // other than the signed-in user.
        store.addProperty("user_id", state.addUser(phone, "pw").id());
        store.addProperty("name", name);
        store.addProperty("describe", describe);
        store.addProperty("phone_num", phone);
        store.addProperty("province", "北京市");
        store.addProperty("city", "北京市");
        store.addProperty("area", "东城区");
        store.addProperty("address", "东直门");
        store.addProperty("location", "1号");
        store.addProperty("longitude", lng);
        store.addProperty("latitude", lat);
        store.addProperty("create_time", "2026-12-01 10:00:00");
        // An empty photos array lets the row list without images.
        store.add("photos", new JsonArray());
        state.table("stores").add(store);
        return store;
    }

    /**
     * The location service (AMap) has no answer under Robolectric: the position is the one the app keeps (SpUtil),
     * and the list is loaded by pulling it down.
     */
    static void pullToLoad(Activity stores) {
        // This stored position is the origin the list measures distance from.
        SpUtil.setAddress(new Address(116.4, 39.9));
        View layout = stores.findViewById(R.id.refresh_layout);
        // One time base for the whole gesture: down at t, a move 400 px lower at t+100, and up at
        // t+200. This drag is what triggers the refresh.
        long t = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 500, 0));
        RecyclerView list = stores.findViewById(R.id.rcv_sale_car);
        // The adapter fills only after the refresh request returns.
        AppDriver.until(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void findsStoresNearestFirstSearchesAndCallsOne() {
        // Coarse location is granted so the list screen is not held at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The far store is inserted first, so insertion order alone would list it first.
        // Nearest-first puts 近五金 at row 0, since it lies 0.01 from the origin on each axis against
        // 0.2 for 远五金.
        store("远五金", "电钻 扳手", 116.6, 40.1, "13900000002");
        store("近五金", "钢丝绳 卸扣", 116.41, 39.91, "13900000001");
        MainActivity main = signedIn(state, "13800000001");

        main.findViewById(R.id.llHardware).performClick();
        StoreListActivity stores = AppDriver.follow(main, StoreListActivity.class);
        RecyclerView list = stores.findViewById(R.id.rcv_sale_car);
        pullToLoad(stores);
        assertEquals("远五金", text(row(list, 1), R.id.tv_store_name));
        assertEquals("近五金", text(row(list, 0), R.id.tv_store_name));

        stores.findViewById(R.id.iv_search).performClick();
        SearchActivity search = AppDriver.follow(stores, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_title)).setText("电钻");
        search.findViewById(R.id.tv_search).performClick();
        // Hands the search screen's result intent back to the list as if search had returned with
        // result code 1.
        shadowOf(stores).receiveResult(shadowOf(stores).getNextStartedActivityForResult().intent, 1, shadowOf(search).getResultIntent());
        // Only 远五金's describe contains 电钻, so the search leaves that single row.
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), R.id.tv_store_name).equals("远五金"));

        row(list, 0).findViewById(R.id.iv_phone).performClick();
        // callLatest answers the call confirmation; only then is the dial intent started on the
        // list activity.
        callLatest();
        Intent dial = shadowOf(stores).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    static MyStoreActivity openMyStores(MainActivity main) {
        main.findViewById(R.id.tv_mine).performClick();
        // The store entry exists only once the Mine fragment is attached and shown, so this waits
        // for both.
        AppDriver.until(() -> main.findViewById(R.id.cl_store) != null && main.findViewById(R.id.cl_store).isShown());
        main.findViewById(R.id.cl_store).performClick();
        return AppDriver.follow(main, MyStoreActivity.class);
    }

    static EditStoreActivity openAddStore(MyStoreActivity mine) {
        mine.findViewById(R.id.tvAddStore).performClick();
        return AppDriver.follow(mine, EditStoreActivity.class);
    }

    /** Answers the address map the form opened, as it does for an address picked on the map. */
    public static void pickAddress(Activity form) {
        // Opening the map queues a started-for-result intent, which the next steps answer.
        form.findViewById(R.id.ll_map).performClick();
        JsonObject address = new JsonObject();
        address.addProperty("prov", "浙江省");
        address.addProperty("city", "杭州市");
        address.addProperty("dist", "西湖区");
        address.addProperty("longitude", 120.1);
        address.addProperty("latitude", 30.3);
        // getTitle is what ends up stored as the store's address, as the later check on address
        // shows.
        address.addProperty("getTitle", "文三路");
        Intent picked = new Intent().putExtra("addressInfo", address.toString());
        // Answers the pending map request with result code 99 and the address JSON under
        // addressInfo.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, 99, picked);
    }

    @Test
    public void addsEditsAndDeletesMyStoreWhichIsFoundInTheMarket() throws Exception {
        // Camera and storage permissions let the photo picker open without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signedIn(state, "13800000001");
        MyStoreActivity mine = openMyStores(main);
        EditStoreActivity add = openAddStore(mine);
        type(add, R.id.et_store_name, "老王五金");
        pickAddress(add);
        GridView photos = add.findViewById(R.id.gv_sw);
        // The grid's first cell appears only after layout. Clicking it opens the picker, which
        // answerPicker fills with store.png.
        AppDriver.until(() -> photos.getChildCount() > 0);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        answerPicker(add, "store.png");
        type(add, R.id.et_message, "钢丝绳 卸扣");
        add.findViewById(R.id.btn_submit).performClick();
        AppDriver.until(add::isFinishing);

        JsonObject store = state.table("stores").get(0);
        assertEquals("老王五金", store.get("name").getAsString());
        // phone_num is filled from the signed-in user's mobile, not from a form field.
        assertEquals("13800000001", store.get("phone_num").getAsString());
        assertEquals("文三路", store.get("address").getAsString());
        assertEquals(1, store.getAsJsonArray("photos").size());

        RecyclerView list = mine.findViewById(R.id.rcv_sale_car);
        View row = row(list, 0);
        assertEquals("老王五金", text(row, R.id.tv_store_name));
        row.findViewById(R.id.imageView).performClick();
        // The row's image opens a popup menu, and clickText finds and clicks the 编辑 item in its
        // content view.
        assertTrue(clickText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "编辑"));
        EditStoreActivity edit = AppDriver.follow(mine, EditStoreActivity.class);
        assertEquals("老王五金", text(edit, R.id.et_store_name));
        type(edit, R.id.et_store_name, "王记五金");
        edit.findViewById(R.id.btn_submit).performClick();
        // Polling the seeded JsonObject works because the server updates the stored row in place.
        AppDriver.until(() -> store.get("name").getAsString().equals("王记五金"));
        AppDriver.until(() -> text(row(list, 0), R.id.tv_store_name).equals("王记五金"));

        // 其他用户在五金城里找到它
        StoreListActivity market = org.robolectric.Robolectric.buildActivity(StoreListActivity.class).setup().get();
        pullToLoad(market);
        assertEquals(1, ((RecyclerView) market.findViewById(R.id.rcv_sale_car)).getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.imageView).performClick();
        assertTrue(clickText(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除"));
        // Accepts the delete confirmation dialog.
        confirmLatest();
        AppDriver.until(() -> state.table("stores").isEmpty());
    }

    @Test
    public void aStoreWithNoPhotoIsNotSent() {
        MainActivity main = signedIn(state, "13800000001");
        EditStoreActivity add = openAddStore(openMyStores(main));
        type(add, R.id.et_store_name, "老王五金");
        pickAddress(add);
        // Submitted with a name and address but no photo.
        add.findViewById(R.id.btn_submit).performClick();

        assertEquals("请选择商品实拍图片", ShadowToast.getTextOfLatestToast());
        // The submit is stopped on the client: a toast appears and nothing reaches the stores
        // table.
        assertTrue(state.table("stores").isEmpty());
    }
}
