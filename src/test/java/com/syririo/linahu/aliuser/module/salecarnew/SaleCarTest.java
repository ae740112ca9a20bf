/*
 * Drives the used-vehicle market end to end through Robolectric against the in-process ServerState
 * of TestApplication. Tests seed records straight into its saleCars table, sign a user in, click
 * through the real activities, and then assert on both the screens and the stored records. The
 * static helpers (row, text, find, confirmable, pickFirst, answerPicker) wait with AppDriver.until
 * for asynchronous server answers before touching views, and other test classes reuse them. The
 * tests hold the very JsonObject they put into the table, so they can change a car behind the
 * app's back, as an audit would, and read back what the app sent.
 */
package com.syririo.linahu.aliuser.module.salecarnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.syririo.linahu.aliuser.module.salecarnew.add.AddSaleCarNewActivity;
import com.syririo.linahu.aliuser.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SaleCarTest {

    /**
     * Shared server state from the test application; every seeding and every assertion on stored
     * data goes through it, and state.nextId supplies fresh ids.
     */
    ServerState state = TestApplication.server.state;

    /** A car another user published and the platform passed (what sellvehicle/add/car stores). */
    JsonObject publishedCar(ServerState.UserRecord seller, int brand, String brandName, String model) {
        // Builds a record with a new id, the seller's id, name and mobile, a video and cover, an
        // empty photo array, state 1 and audit_state 1. It appends the record to saleCars and
        // returns that same object, so callers that change it afterwards (the second car's
        // tonnage, the refused car's fields) expect the change to reach the stored record.
        JsonObject car = new JsonObject();
        car.addProperty("Id", state.nextId());
        car.addProperty("user_id", seller.id());
        car.addProperty("user_name", seller.info.get("user_name").getAsString());
        // The list renders type 0 as 二手车, as the first test asserts, and this is why the seller
        // page's 新车 filter later finds nothing.
        car.addProperty("type", 0);
        car.addProperty("vehicle_type", 1);
        car.addProperty("brand", brand);
        car.addProperty("brand_name", brandName);
        car.addProperty("model", model);
        // The default tonnage; the second car in the first test overrides it to 50吨 so that the
        // seller-page tonnage filter can tell the two cars apart.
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

    public static MainActivity signedIn(ServerState state, String mobile) {
        // The session is opened directly instead of through a login screen. auditing_state 1 is
        // set on the record before it is converted into the cached User below, so the cached user
        // carries it too.
        ServerState.UserRecord user = state.addUser(mobile, "pw");
        user.info.addProperty("auditing_state", 1);
        // The token and the cached user must be stored before MainActivity is built so that it
        // starts signed in; the one-second idle lets its first requests settle before the caller
        // clicks.
        SpUtil.setToken(state.openSession(user));
        SpUtil.setUser(new com.google.gson.Gson().fromJson(user.info, com.syririo.linahu.aliuser.bean.User.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        return main;
    }

    public static View row(RecyclerView list, int position) {
        // Waits for the adapter to hold the row and also for RecyclerView to have laid it out as a
        // child, because getChildAt only sees views that layout has created.
        AppDriver.until(() -> list.getAdapter().getItemCount() > position && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Presses "呼叫" in the call dialog shown last. */
    public static void callLatest() {
        // Assumes the latest dialog is one with a tv_sure button; if another dialog is on top,
        // findViewById gives null and the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    public static String text(Activity screen, int id) {
        // Looks the id up from the window's decor view and delegates. A missing id or a view that
        // is not a TextView throws instead of returning null.
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesCarsByBrandOpensOneAndCallsTheSeller() {
        // The seller is a second account, so the buyer signed in below sees someone else's
        // listings; the seller's mobile is what the dial intent and the seller page must show.
        ServerState.UserRecord seller = state.addUser("13900000001", "pw");
        publishedCar(seller, 1, "三一", "SY25C");
        publishedCar(seller, 2, "徐工", "XCT25").addProperty("tonnage_model", "50吨");
        MainActivity main = signedIn(state, "13800000001");

        // Opens the market from the home screen; row(list, 1) then waits until both seeded cars
        // are listed before the brand filter is used.
        main.findViewById(R.id.llBuyCar).performClick();
        SaleCarNewActivity market = AppDriver.follow(main, SaleCarNewActivity.class);
        RecyclerView list = market.findViewById(R.id.rcv_sale_car);
        row(list, 1);
        ViewGroup brands = market.findViewById(R.id.TFBrand);
        // The brand tags load asynchronously; five are expected, index 2 being 徐工, and index 0 is
        // the tag held in all that must lose its selection.
        AppDriver.until(() -> brands.getChildCount() == 5);
        brands.getChildAt(2).performClick(); // 徐工
        TextView picked = brands.getChildAt(2).findViewById(R.id.tv_label), all = brands.getChildAt(0).findViewById(R.id.tv_label);
        assertTrue(picked.isSelected() && !all.isSelected());
        // Selection must also change the drawn colour: the solid colour of the picked tag's
        // current state drawable differs from the unselected first tag.
        assertNotEquals(((GradientDrawable) all.getBackground().getCurrent()).getColor().getDefaultColor(),
                ((GradientDrawable) picked.getBackground().getCurrent()).getColor().getDefaultColor());
        // The filter reloads the list, leaving only the 徐工 car; its name joins brand, model and
        // the 汽车吊 label that vehicle_type 1 produces.
        AppDriver.until(() -> list.getAdapter().getItemCount() == 1);
        View car = row(list, 0);
        assertEquals("徐工XCT25汽车吊", text(car, R.id.tvName));
        assertEquals("二手车", text(car, R.id.tvType));

        car.findViewById(R.id.cl_car).performClick();
        // The detail screen fills its fields asynchronously; waiting on tv_brand guards the
        // assertions that follow.
        SaleCarDetailNewActivity detail = AppDriver.follow(market, SaleCarDetailNewActivity.class);
        AppDriver.until(() -> text(detail, R.id.tv_brand).equals("徐工"));
        assertEquals("徐工XCT25汽车吊", text(detail, R.id.tv_vehicle_info));
        detail.findViewById(R.id.iv_video_cover).performClick();
        // The video cover starts PlayVideoSingleActivity, and getNextStartedActivity consumes that
        // intent, so the dial intent checked below is the next one.
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayVideoSingleActivity.class.getName(), video.getComponent().getClassName());
        detail.findViewById(R.id.ll_consult).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        call.findViewById(R.id.tv_sure).performClick();
        // Confirming the call dialog starts an ACTION_DIAL intent with the seller's mobile as a
        // tel: URI, which only opens the dialler rather than placing a call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // The seller link is on the market row, so the seller page is followed from the market
        // activity even though the detail screen is still open.
        car.findViewById(R.id.tvCompany).performClick();
        Activity sellerPage = AppDriver.follow(market, SellerInfoActivity.class);
        // The count is the seller's total listings; it stays 2 below while the filters narrow the
        // list, so it does not come from the shown rows.
        AppDriver.until(() -> text(sellerPage, R.id.tv_sale_vehicle_count).equals("2"));
        assertEquals("13900000001(13900000001)", text(sellerPage, R.id.tv_contact_phone));

        // 卖家页筛选：汽车吊、50吨
        RecyclerView sellerCars = sellerPage.findViewById(R.id.rcv_sale_car);
        AppDriver.until(() -> sellerCars.getAdapter().getItemCount() == 2);
        sellerPage.findViewById(R.id.ll_vehicle_type_and_tonnage_model).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // Row 1 of the vehicle types is 汽车吊 per the comment above; the tonnage list must then
        // reach four options before row 2, the 50吨 one, is picked.
        row(filter.findViewById(R.id.rcv_vehicle_type), 1).performClick();
        RecyclerView tonnages = filter.findViewById(R.id.rcv_tonnage_model);
        AppDriver.until(() -> tonnages.getAdapter().getItemCount() == 4);
        row(tonnages, 2).performClick();
        AppDriver.until(() -> sellerCars.getAdapter().getItemCount() == 1);
        // Only the second car is 50吨, so a single row survives the combined type and tonnage
        // filter.
        assertEquals("50吨", text(row(sellerCars, 0), R.id.tvWeight));
        assertEquals("2", text(sellerPage, R.id.tv_sale_vehicle_count));

        // 新旧、出厂年限（2018年的二手车）
        sellerPage.findViewById(R.id.ll_new_or_old).performClick();
        // Both seeded cars are type 0, which lists as 二手车, so 新车 empties the list.
        row(sellerPage.findViewById(R.id.rcv_new_or_old), 1).performClick(); // 新车
        AppDriver.until(() -> sellerCars.getAdapter().getItemCount() == 0);
        sellerPage.findViewById(R.id.ll_new_or_old).performClick();
        // Switching to 二手车 brings back the one row that the type and tonnage filters still allow,
        // showing that the filters combine rather than replace each other.
        row(sellerPage.findViewById(R.id.rcv_new_or_old), 2).performClick(); // 二手车
        AppDriver.until(() -> sellerCars.getAdapter().getItemCount() == 1);
        sellerPage.findViewById(R.id.ll_factory_time).performClick();
        // The remaining car's factory time falls outside 1年以下, so this filter leaves nothing.
        row(sellerPage.findViewById(R.id.rcv_factory_time), 1).performClick(); // 1年以下
        AppDriver.until(() -> sellerCars.getAdapter().getItemCount() == 0);
    }

    /** Confirms the newest showing picker or dialog that has a "确定" label. */
    public static void confirmLatest() {
        // Fails the test with an assertion when no showing dialog has a 确定 label, instead of
        // throwing on null.
        assertTrue(confirmable() != null && confirmable().performClick());
    }

    public static View confirmable() {
        // ShadowDialog keeps every dialog ever shown, so the loop walks from the newest back and
        // skips dismissed ones; the first showing dialog that contains a 确定 view wins.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View sure = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), "确定") : null;
            if (sure != null) {
                return sure;
            }
        }
        return null;
    }

    public static View find(View view, String text) {
        // Matches the whole text exactly and returns the first match in depth-first order from
        // view, or null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain View ends the search at once
        // without casting.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean clickText(View view, String text) {
        View found = find(view, text);
        // False both when no view has that text and when the found view has no click listener.
        return found != null && found.performClick();
    }

    /** Clicks a field whose picker (opened at once or on the server's answer) then shows, and confirms its first item. */
    public static void pickFirst(Activity screen, int field) {
        // The picker may open at once or only after a server answer, so polling for a 确定 view
        // covers both. Confirming without scrolling takes the item the picker opens on.
        screen.findViewById(field).performClick();
        AppDriver.until(() -> confirmable() != null);
        confirmLatest();
    }

    /**
     * Sets the text directly, so no key events or IME actions fire; the field must be an EditText
     * or the cast throws.
     */
    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Answers the picker the screen started last (a system picker) with a file of this kind. */
    public static void answerPicker(Activity screen, String name) throws Exception {
        // Writes a 40 by 30 PNG into the cache dir under the given name; the same image bytes
        // serve for a photo and a video, and only the name differs.
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Waits because the screen may start its picker only later;
        // getNextStartedActivityForResult then removes that start from the queue.
        AppDriver.until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // receiveResult matches the request code through the intent the picker was started with,
        // so that same intent is passed back with RESULT_OK and the file Uri.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Fills the form of a new car (new, 10% down, first type, brand, tonnage, this month) but the photos and video. */
    static void fillNewCar(Activity add) {
        // A price of 30 with the first down-payment choice (10%) gives the first_payment of 3.0
        // that the photo test checks.
        type(add, R.id.etPrice, "30");
        pickFirst(add, R.id.etDownPayment);
        pickFirst(add, R.id.etVehicleType);
        // The first brand and tonnage choices are the 三一 and 25吨 that the stored record is later
        // asserted to hold.
        pickFirst(add, R.id.etCarBrand);
        type(add, R.id.etEquipmentModel, "SY25C");
        pickFirst(add, R.id.etVehicleTonnage);
        pickFirst(add, R.id.etFactoryTime);
        type(add, R.id.etUseDuration, "100");
        type(add, R.id.etContactPhone, "13800000001");
    }

    static AddSaleCarNewActivity openAddFromMine(MainActivity main) {
        // Switches to the Mine tab and waits until the sale-car entry both exists and is shown
        // before clicking it.
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.cl_salecar) != null && main.findViewById(R.id.cl_salecar).isShown());
        main.findViewById(R.id.cl_salecar).performClick();
        MySaleCarsNewActivity mine = AppDriver.follow(main, MySaleCarsNewActivity.class);
        mine.findViewById(R.id.tvAddSaleCar).performClick();
        return AppDriver.follow(mine, AddSaleCarNewActivity.class);
    }

    @Test
    public void publishesACarWithPhotoAndVideoForReview() throws Exception {
        // Camera and storage permissions are granted up front so that the photo and video clicks
        // go straight to the pickers that answerPicker answers.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = signedIn(state, "13800000001");
        AddSaleCarNewActivity add = openAddFromMine(main);
        fillNewCar(add);

        GridView photos = add.findViewById(R.id.gv_sw);
        AppDriver.until(() -> photos.getChildCount() > 0);
        // The grid's first cell must exist before performItemClick; the picker it starts is
        // answered with car.png.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        answerPicker(add, "car.png");
        add.findViewById(R.id.ivVideo).performClick();
        answerPicker(add, "car.mp4");
        // Submission uploads and saves asynchronously; the add screen finishing marks success.
        add.findViewById(R.id.btnSubmit).performClick();
        AppDriver.until(add::isFinishing);

        // Index 0 is taken to be the car just sent.
        JsonObject car = state.table("saleCars").get(0);
        assertEquals("SY25C", car.get("model").getAsString());
        assertEquals("三一", car.get("brand_name").getAsString());
        assertEquals("25吨", car.get("tonnage_model").getAsString());
        // 3.0 is 10% of the price 30 typed by fillNewCar.
        assertEquals(3.0, car.get("first_payment").getAsDouble(), 0.001);
        assertEquals(1, car.getAsJsonArray("photo").size());
        assertTrue(car.get("video").getAsString().startsWith("http"));
        // A new listing is stored with audit_state 0, awaiting review, whereas the seeded cars use
        // 1.
        assertEquals(0, car.get("audit_state").getAsInt());
    }

    @Test
    public void aCarWithNoPhotoIsNotSent() {
        MainActivity main = signedIn(state, "13800000001");
        AddSaleCarNewActivity add = openAddFromMine(main);
        fillNewCar(add);
        // No photo or video is attached, so submission must stop on the client: the toast text is
        // checked and the table stays empty.
        add.findViewById(R.id.btnSubmit).performClick();

        assertEquals("请选择设备实拍图片", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(state.table("saleCars").isEmpty());
    }

    @Test
    public void editsARefusedCarTakesItOffTheShelfAndDeletesIt() {
        // A second account, used later to view the market as a buyer after this user has taken the
        // car down.
        ServerState.UserRecord other = state.addUser("13900000001", "pw");
        MainActivity main = signedIn(state, "13800000001");
        ServerState.UserRecord me = state.usersByMobile.get("13800000001");
        // The car belongs to the signed-in user and is marked refused (audit_state 2) with a
        // reason; type 1, a down payment and one photo give the edit form data to show.
        JsonObject car = publishedCar(me, 1, "三一", "SY25C");
        car.addProperty("type", 1);
        car.addProperty("down_payment", 10);
        car.getAsJsonArray("photo").add("http://127.0.0.1/p.jpg");
        car.addProperty("audit_state", 2);
        car.addProperty("refuse_reason", "照片不清楚");

        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> main.findViewById(R.id.cl_salecar).isShown());
        main.findViewById(R.id.cl_salecar).performClick();
        MySaleCarsNewActivity mine = AppDriver.follow(main, MySaleCarsNewActivity.class);
        RecyclerView list = mine.findViewById(R.id.rcv_sale_car);
        // A refused car shows 审核未通过 in the My cars list.
        assertEquals("审核未通过", text(row(list, 0), R.id.tvAuditState));
        row(list, 0).findViewById(R.id.cl_car).performClick();
        SaleCarDetailNewActivity detail = AppDriver.follow(mine, SaleCarDetailNewActivity.class);
        AppDriver.until(() -> text(detail, R.id.tv_reason).equals("照片不清楚"));

        // Resubmitting opens the add screen filled from the car; waiting for the model text
        // ensures the form is loaded before it is changed.
        detail.findViewById(R.id.btn_re_submit).performClick();
        AddSaleCarNewActivity edit = AppDriver.follow(detail, AddSaleCarNewActivity.class);
        AppDriver.until(() -> text(edit, R.id.etEquipmentModel).equals("SY25C"));
        type(edit, R.id.etEquipmentModel, "SY26C");
        edit.findViewById(R.id.btnSubmit).performClick();
        AppDriver.until(edit::isFinishing);
        // The same JsonObject is read back: the model changed, the untouched factory time was sent
        // back unchanged, and audit_state returned to 0.
        assertEquals("SY26C", car.get("model").getAsString());
        assertEquals("2018-05-01", car.get("out_factory_time").getAsString());
        assertEquals(0, car.get("audit_state").getAsInt());

        // The My cars list refreshes and shows 待审核 for audit_state 0.
        AppDriver.until(() -> text(row(list, 0), R.id.tvAuditState).equals("待审核"));
        // The platform's pass is set straight on the record. The stale detail screen is finished
        // so that the next click opens a fresh one that reads the new state.
        car.addProperty("audit_state", 1); // 平台审核通过
        detail.finish();
        row(list, 0).findViewById(R.id.cl_car).performClick();
        SaleCarDetailNewActivity passed = AppDriver.follow(mine, SaleCarDetailNewActivity.class);
        // The shelf button appears only once the car has passed, and its label follows state: 下架此车
        // while listed (1), 上架此车 while off the shelf (0).
        AppDriver.until(() -> passed.findViewById(R.id.btn_operate_car).isShown());
        assertEquals("下架此车", text(passed, R.id.btn_operate_car));
        passed.findViewById(R.id.btn_operate_car).performClick();
        confirmLatest();
        AppDriver.until(() -> car.get("state").getAsInt() == 0 && text(passed, R.id.btn_operate_car).equals("上架此车"));
        passed.findViewById(R.id.btn_operate_car).performClick();
        confirmLatest();
        AppDriver.until(() -> car.get("state").getAsInt() == 1 && text(passed, R.id.btn_operate_car).equals("下架此车"));
        // A third toggle leaves the car off the shelf for the market check below.
        passed.findViewById(R.id.btn_operate_car).performClick();
        confirmLatest();
        AppDriver.until(() -> car.get("state").getAsInt() == 0);

        // 下架的车不在买车市场里
        String myToken = SpUtil.getToken();
        SpUtil.setToken(state.openSession(other));
        SaleCarNewActivity market = Robolectric.buildActivity(SaleCarNewActivity.class).setup().get();
        RecyclerView marketList = market.findViewById(R.id.rcv_sale_car);
        // the list's answer applied: rows, or the empty state that only it shows
        AppDriver.until(() -> marketList.getAdapter().getItemCount() > 0 || find(market.findViewById(R.id.multiple_status_view), "暂无数据") != null);
        // The car is off the shelf, so no row may appear even though the record is still in the
        // table.
        assertEquals(0, marketList.getAdapter().getItemCount());
        SpUtil.setToken(myToken);

        // Deleting from the My cars row and confirming removes the record from the table entirely.
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        confirmLatest();
        AppDriver.until(() -> state.table("saleCars").isEmpty());
    }
}
