/*
 * Exercises the complaint feature end to end under Robolectric against the shared in-process
 * server state. The tests cover three flows: filing a complaint about a driver from a finished
 * order's detail screen, refusing to send one with no reason, and listing received and sent
 * complaints with a detail screen that opens the video player. complainAbout signs in, seeds an
 * order and a matching driver record, then clicks through the order tab to the complaint screen.
 * complaint seeds rows straight into the "complaints" table, and listOf finds each tab's list by
 * fragment class. Every wait goes through AppDriver.until, so network answers and UI updates
 * settle before a step or assertion.
 */
package com.syririo.linahu.aliuser.module.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.complain.add.ComplainActivity;
import com.syririo.linahu.aliuser.module.complain.detail.ComplainDetailActivity;
import com.syririo.linahu.aliuser.module.complain.list.MyComplainActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.salecarnew.SaleCarTest;
import com.syririo.linahu.aliuser.module.video.play.PlayVideoSingleActivity;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ComplainTest {

    /**
     * Shared server state that the app's requests read and write; tests seed its tables before
     * opening screens and read them back afterwards.
     */
    ServerState state = TestApplication.server.state;

    /** Order tab › child row of a finished order (code 12) › OrderDetailActivity › driver row › 投诉. */
    ComplainActivity complainAbout(ServerState.UserRecord driver) {
        // Sign in first so the seeded order belongs to the signed-in user.
        ServerState.UserRecord me = com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.signIn();
        // The first entry of the returned orders array is the child order the test opens; the
        // driver record below copies its order_id so both refer to the same order.
        JsonObject child = com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.putOrder(me, 3, 0, "", 12, 0)
                .getAsJsonArray("orders").get(0).getAsJsonObject();
        JsonObject record = new JsonObject(); // the driver the platform sent for the child order
        record.addProperty("Id", state.nextId());
        record.addProperty("order_id", child.get("order_id").getAsLong());
        record.addProperty("driver_id", driver.id());
        record.addProperty("name", "王师傅");
        // The mobile is copied from the driver's account so this record and driver_id point at the
        // same user.
        record.addProperty("mobile", driver.info.get("mobile").getAsString());
        record.addProperty("evaluate", 0);
        // Added before the order tab opens, so the detail screen's request already finds it.
        state.table("drivers").add(record);
        MainActivity main = com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.openOrderTab();
        // Row 0 is the only order seeded above; its nested rcv_order_child list holds the child
        // whose click opens the detail screen.
        View orderRow = com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.row(main.getWindow().getDecorView(), R.id.rcv_order, 0);
        com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.row(orderRow, R.id.rcv_order_child, 0).findViewById(R.id.cl_order_child).performClick();
        android.app.Activity detail = AppDriver.follow(main, com.syririo.linahu.aliuser.module.order.orderdetail.OrderDetailActivity.class);
        RecyclerView drivers = detail.findViewById(R.id.rcv_driver);
        // The driver list fills asynchronously; waiting for exactly one shown row keeps the click
        // below from hitting an unbound list.
        AppDriver.until(() -> com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.shown(drivers) == 1);
        drivers.getChildAt(0).findViewById(R.id.tv_complain).performClick();
        return AppDriver.follow(detail, ComplainActivity.class);
    }

    @Test
    public void complainsAboutADriverWithAPictureAndAVideo() throws Exception {
        // Granted up front so the picture and video pickers proceed without a runtime permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServerState.UserRecord driver = state.addUser("13900000002", "pw");
        ComplainActivity complain = complainAbout(driver);

        ((EditText) complain.findViewById(R.id.et_msg)).setText("司机迟到两小时");
        GridView pictures = complain.findViewById(R.id.gv_image);
        // The grid has no children until it is laid out; cell 0 is clicked before any picture is
        // chosen and leads to the picker answered next.
        AppDriver.until(() -> pictures.getChildCount() > 0);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        // The later check expects exactly one stored picture, coming from this answer.
        SaleCarTest.answerPicker(complain, "late.png");
        complain.findViewById(R.id.iv_video).performClick();
        SaleCarTest.answerPicker(complain, "late.mp4");
        complain.findViewById(R.id.btn_submit).performClick();
        // Waits for the screen to close after submitting, then checks the toast and the stored
        // rows.
        AppDriver.until(complain::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = state.table("complaints").get(0);
        assertEquals(driver.id(), saved.get("to_user_id").getAsInt());
        // The stored order_id must equal the child order seeded in complainAbout, the first entry
        // of the first order group.
        assertEquals(state.orders.get(0).getAsJsonArray("orders").get(0).getAsJsonObject().get("order_id").getAsLong(), saved.get("order_id").getAsLong());
        // The driver record's complaint field is expected to read 1 after this single complaint.
        assertEquals(1, state.table("drivers").get(0).get("complaint").getAsInt());
        assertEquals("司机迟到两小时", saved.get("reason").getAsString());
        assertEquals(1, saved.getAsJsonArray("evidence_pictures").size());
        // Uploaded files come back as URLs, so only the http prefix is checked, not the exact
        // address.
        assertTrue(saved.get("evidence").getAsString().startsWith("http"));
        assertTrue(saved.get("cover").getAsString().startsWith("http"));
    }

    @Test
    public void aComplaintWithNoReasonIsNotSent() {
        ServerState.UserRecord driver = state.addUser("13900000002", "pw");
        ComplainActivity complain = complainAbout(driver);
        // Submit with the reason field left empty.
        complain.findViewById(R.id.btn_submit).performClick();

        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        // Nothing is stored, so the empty reason is rejected before any complaint reaches the
        // server.
        assertTrue(state.table("complaints").isEmpty());
    }
    /**
     * Seeds a complaint row directly, skipping the UI: always one picture, plus evidence and cover
     * URLs only when video is true, which is what gives the detail screen a video to open. The
     * fixed order_id 5001 matches no seeded order, and state 0 is the value the detail test
     * expects to show as pending.
     */
    JsonObject complaint(ServerState.UserRecord from, ServerState.UserRecord against, String reason, boolean video) {
        JsonObject c = new JsonObject();
        c.addProperty("Id", state.nextId());
        c.addProperty("user_id", from.id());
        c.addProperty("to_user_id", against.id());
        c.addProperty("order_id", 5001);
        c.addProperty("reason", reason);
        com.google.gson.JsonArray pictures = new com.google.gson.JsonArray();
        pictures.add(TestApplication.server.url() + "files/p.png");
        c.add("evidence_pictures", pictures);
        if (video) {
            c.addProperty("evidence", TestApplication.server.url() + "files/v.mp4");
            c.addProperty("cover", TestApplication.server.url() + "files/v.png");
        }
        c.addProperty("state", 0);
        c.addProperty("create_time", "2026-12-01 10:00:00");
        state.table("complaints").add(c);
        return c;
    }

    /**
     * Scans the screen's attached fragments for one of the given class and returns its
     * rcv_complain list. If that page's fragment is not attached, it throws an AssertionError
     * naming the class.
     */
    RecyclerView listOf(MyComplainActivity screen, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView().findViewById(R.id.rcv_complain);
            }
        }
        throw new AssertionError(fragment.getName());
    }

    @Test
    public void myComplaintsShowReceivedAndSentAndTheDetailPlaysTheVideo() {
        ServerState.UserRecord driver = state.addUser("13900000002", "pw");
        driver.info.addProperty("user_name", "王师傅");
        ServerState.UserRecord other = state.addUser("13900000003", "pw");
        other.info.addProperty("user_name", "李老板");
        // signedIn opens the main screen for this mobile; the user record is then fetched by
        // mobile so the seeded complaints can use its id.
        MainActivity main = SaleCarTest.signedIn(state, "13800000001");
        ServerState.UserRecord me = state.usersByMobile.get("13800000001");
        // One complaint sent by me with a video and one received without, so each tab should list
        // exactly one row.
        complaint(me, driver, "司机迟到两小时", true);
        complaint(other, me, "未按时付款", false);

        main.findViewById(R.id.tv_mine).performClick();
        // cl_complain is only reachable once the mine tab is shown, hence the wait before
        // clicking.
        AppDriver.until(() -> main.findViewById(R.id.cl_complain).isShown());
        main.findViewById(R.id.cl_complain).performClick();
        MyComplainActivity mine = AppDriver.follow(main, MyComplainActivity.class);
        // The received list is the first page; its row shows the complainer's user_name set above
        // and the reason with a label prefix.
        View received = SaleCarTest.row(listOf(mine, com.syririo.linahu.aliuser.module.complain.list.fragment.accept.AcceptComplainFragment.class), 0);
        assertEquals("李老板", SaleCarTest.text(received, R.id.tv_complain_real_name));
        assertEquals("投诉原因：未按时付款", SaleCarTest.text(received, R.id.tv_content));

        // On this screen tv_mine switches the pager to page 1, the sent list.
        mine.findViewById(R.id.tv_mine).performClick();
        assertEquals(1, ((ViewPager) mine.findViewById(R.id.mViewPager)).getCurrentItem());
        View sent = SaleCarTest.row(listOf(mine, com.syririo.linahu.aliuser.module.complain.list.fragment.send.SendComplainFragment.class), 0);
        assertEquals("王师傅", SaleCarTest.text(sent, R.id.tv_complain_real_name));
        sent.findViewById(R.id.tv_detail).performClick();
        ComplainDetailActivity detail = AppDriver.follow(mine, ComplainDetailActivity.class);
        assertEquals("投诉内容：司机迟到两小时", SaleCarTest.text(detail, R.id.tv_content));
        assertEquals("待审核", SaleCarTest.text(detail, R.id.tv_status));
        // One picture, matching the single entry complaint() always adds.
        assertEquals(1, ((GridView) detail.findViewById(R.id.gv_picture)).getAdapter().getCount());
        detail.findViewById(R.id.cl_video).performClick();
        PlayVideoSingleActivity play = AppDriver.follow(detail, PlayVideoSingleActivity.class);
        // The video URL travels in the "IntentHelpKey" extra; contains is used because the full
        // value includes the server's base address.
        assertTrue(play.getIntent().getStringExtra("IntentHelpKey").contains("v.mp4"));
    }
}
