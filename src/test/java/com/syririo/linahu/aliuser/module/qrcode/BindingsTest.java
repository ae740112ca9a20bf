/*
 * Drives the app's home and mine screens under Robolectric against an in-process fake server whose
 * tables the tests fill directly, then checks both what the screens show and which rows the server
 * holds after clicks. Before each test a signed-in user with auditing_state 1 is put on the mine
 * tab. The helpers find views inside a tab's fragment, hand text to the scanner's camera view as
 * if a code were read, drag a list up to load more, and search a window for text. AppDriver.until
 * waits for asynchronous loads before each check, and AppDriver.follow moves to the activity a
 * click started.
 */
package com.syririo.linahu.aliuser.module.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.huaweiscan.DefinedActivity;
import com.syririo.linahu.aliuser.module.breakfaithuser.BreakFaithUserActivity;
import com.syririo.linahu.aliuser.module.equipmentfee.binduser.BindUserActivity;
import com.syririo.linahu.aliuser.module.equipmentfee.binduser.lowuser.LowerUserListActivity;
import com.syririo.linahu.aliuser.module.equipmentfee.commission.CommissionRecordActivity;
import com.syririo.linahu.aliuser.module.equipmentfee.vehicle.MineBindVehicleActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.main.fragment.home.HomeFragment;
import com.syririo.linahu.aliuser.module.main.fragment.mine.MineFragment;
import com.syririo.linahu.aliuser.module.qrcode.invite.InviteUserInfoActivity;
import com.syririo.linahu.aliuser.module.recommender.MineRecommenderActivity;
import com.syririo.linahu.aliuser.module.rentunit.history.HistoryCarOwnerActivity;
import com.syririo.linahu.aliuser.module.rentunit.info.RentUnitInfoActivity;
import com.syririo.linahu.aliuser.module.rentunit.invite.MineInviteActivity;
import com.syririo.linahu.aliuser.server.MineEndpoints;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Scan to bind, my QR code, recommender and salesman, rental unit, break-faith users, vehicles, agents (jobs 68–75). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindingsTest {
    /**
     * The fake server's shared state from TestApplication; tests add rows to its tables and read
     * them back after acting on the screens.
     */
    private ServerState state;
    /**
     * The signed-in user; its id is the user_id or target_id that the seeded rows refer to.
     */
    private ServerState.UserRecord me;
    private MainActivity main;

    /**
     * Runs before each test: it creates the user, opens a session and stores its token through
     * SpUtil, so the app's requests are made as this user.
     */
    @Before
    public void signInACertifiedUser() {
        state = TestApplication.server.state;
        me = party("13800000020", "user", "王工");
        me.info.addProperty("auditing_state", 1);
        SpUtil.setToken(state.openSession(me));
        // Camera, storage and contacts are granted before the activity is built, so the scan
        // button opens the scanner at once; one test later denies the camera to reach the other
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        // Waiting until the tab is selected makes sure the mine fragment is attached before tests
        // look up its rows through row().
        AppDriver.until(() -> main.findViewById(R.id.tv_mine).isSelected());
    }

    /**
     * Adds a user with password "pw" and sets role and user_name in its info object; the returned
     * record supplies the id that bindings and invitations point at.
     */
    private ServerState.UserRecord party(String mobile, String role, String name) {
        ServerState.UserRecord user = state.addUser(mobile, "pw");
        user.info.addProperty("role", role);
        user.info.addProperty("user_name", name);
        return user;
    }

    /**
     * Takes the first fragment in MainActivity's fragment manager that is an instance of tab and
     * looks the id up in its root view; get() throws if no such fragment is attached.
     */
    private View row(Class<? extends Fragment> tab, int id) {
        return main.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get()
                .getView().findViewById(id);
    }

    /**
     * Returns the first "bindings" row whose kind equals the argument, or null when none does;
     * each row scanned must carry a kind.
     */
    private static JsonObject binding(ServerState state, String kind) {
        return state.table("bindings").stream().filter(b -> kind.equals(b.get("kind").getAsString())).findFirst().orElse(null);
    }

    /** Drags the list up past its end, as a finger would, to load the next page. */
    private static void swipeUp(View layout) {
        // All four events share one down and event time t; x stays at 100 while y goes 500, 300,
        // 100, so the finger moves 400 pixels upward before lifting.
        long t = android.os.SystemClock.uptimeMillis();
        for (float[] e : new float[][] {{android.view.MotionEvent.ACTION_DOWN, 500}, {android.view.MotionEvent.ACTION_MOVE, 300},
                {android.view.MotionEvent.ACTION_MOVE, 100}, {android.view.MotionEvent.ACTION_UP, 100}}) {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state; the
            // action stored as a float is cast back to int.
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
    }

    /** Whether a view the screen shows has this text. */
    private static boolean shows(Activity screen, String text) {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the
        // string, ignoring case, anywhere under the decor view.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Home › scan, and a code with this text held up to the camera. */
    private DefinedActivity scan(String text) {
        // The scan icon starts the scanner for a result; waiting on peek makes sure the request
        // exists before it is taken off the queue below.
        row(HomeFragment.class, R.id.ivScan).performClick();
        AppDriver.until(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // The original intent is kept so the scanner's result can later be delivered as the answer
        // to this request.
        Intent scanIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        DefinedActivity scanner = AppDriver.follow(main, DefinedActivity.class);
        // The last child of the rim group is treated as the RemoteView, and see(text) hands it the
        // text as if the camera had read it.
        android.view.ViewGroup rim = scanner.findViewById(R.id.rim);
        ((RemoteView) rim.getChildAt(rim.getChildCount() - 1)).see(text);
        // Only when the scanner finishes is its result code and data passed back to main; for a
        // refused code it stays open and nothing is delivered, which the invalid-code test relies
        // on.
        if (scanner.isFinishing()) {
            shadowOf(main).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        }
        return scanner;
    }

    @Test
    public void myQrCodeShowsTheCodeThatTheServerDrewForMe() {
        // The code image arrives asynchronously, so the test waits for a bitmap, decodes it with
        // ScanUtil and parses the first result as JSON holding userId, type 3 and userName.
        row(MineFragment.class, R.id.iv_qr_code).performClick();
        MineQRCodeActivity qr = AppDriver.follow(main, MineQRCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_qr_code);
        AppDriver.until(() -> code.getDrawable() instanceof BitmapDrawable);

        Bitmap shown = ((BitmapDrawable) code.getDrawable()).getBitmap();
        JsonObject read = new JsonParser().parse(ScanUtil.decodeWithBitmap(qr, shown, null)[0].getOriginalValue()).getAsJsonObject();
        assertEquals(me.id(), read.get("userId").getAsInt());
        assertEquals(3, read.get("type").getAsInt());
        assertEquals("王工", read.get("userName").getAsString());
        assertEquals("13800000020", ((TextView) qr.findViewById(R.id.tv_mobile)).getText().toString());
    }

    @Test
    public void scanningASalesmansCodeBindsHimAsMySalesman() throws Exception {
        ServerState.UserRecord salesman = party("13800000021", "salesman", "李业务");
        // codeOf builds the payload a salesman's code carries; scanning it opens the invite screen
        // with his name, and accepting finishes it and leaves a salesman binding whose target_id
        // is his id.
        scan(MineEndpoints.codeOf(salesman).toString());
        InviteUserInfoActivity invite = AppDriver.follow(main, InviteUserInfoActivity.class);
        assertEquals("李业务", ((TextView) invite.findViewById(R.id.tv_RealName)).getText().toString());
        invite.findViewById(R.id.btn_add).performClick();
        AppDriver.until(invite::isFinishing);
        assertEquals(salesman.id(), binding(state, "salesman").get("target_id").getAsInt());
    }

    @Test
    public void aCodeThatIsNoUsersIsRefusedAndADeniedCameraOpensNoScanner() throws Exception {
        // A payload of type 9 belongs to no user, so a dialog shows the invalid-code message and
        // the scanner is left open rather than finishing.
        DefinedActivity scanner = scan("{\"type\":9}");
        assertEquals("无效的二维码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(false, scanner.isFinishing());

        // With the camera denied, the click should start only the system permission request; the
        // 200 ms idle gives the check time, and the null afterwards shows no scanner was started
        // after it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        row(HomeFragment.class, R.id.ivScan).performClick();
        AppDriver.idleFor(java.time.Duration.ofMillis(200));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void myRecommenderAndMySalesmanShowWhomIBound() {
        ServerState.UserRecord driver = party("13800000022", "driver", "赵师傅");
        ServerState.UserRecord salesman = party("13800000023", "salesman", "钱业务");
        // Each pair is a kind and its target; the rows are written straight into "bindings" with
        // my id as user_id, so no scan is needed for the screens to find them.
        for (Object[] bound : new Object[][] {{"recommender", driver}, {"salesman", salesman}}) {
            JsonObject binding = new JsonObject();
            binding.addProperty("id", state.nextId());
            binding.addProperty("user_id", me.id());
            binding.addProperty("target_id", ((ServerState.UserRecord) bound[1]).id());
            binding.addProperty("kind", (String) bound[0]);
            state.table("bindings").add(binding);
        }
        // The same activity class serves both entries; the recommender one labels the name with
        // the driver prefix, and the salesman entry shows the salesman's name.
        row(MineFragment.class, R.id.cl_recommander).performClick();
        MineRecommenderActivity recommender = AppDriver.follow(main, MineRecommenderActivity.class);
        AppDriver.until(() -> "赵师傅".equals(((TextView) recommender.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("驾驶员姓名：", ((TextView) recommender.findViewById(R.id.tv_name_pre)).getText().toString());

        row(MineFragment.class, R.id.cl_salesman).performClick();
        MineRecommenderActivity mySalesman = AppDriver.follow(main, MineRecommenderActivity.class);
        AppDriver.until(() -> "钱业务".equals(((TextView) mySalesman.findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void anOwnersInvitationAcceptedBindsHimUntilUnboundAndHeCanBeBoundAgainFromTheHistory() {
        // An owner invitation addressed to me with state 0, which the rental-unit screen counts as
        // pending.
        ServerState.UserRecord owner = party("13800000024", "owner", "孙车主");
        JsonObject invitation = new JsonObject();
        invitation.addProperty("id", state.nextId());
        invitation.addProperty("user_id", me.id());
        invitation.addProperty("owner_id", owner.id());
        invitation.addProperty("state", 0);
        invitation.addProperty("create_time", "2026-12-01 09:00:00");
        state.table("ownerInvites").add(invitation);

        row(MineFragment.class, R.id.cl_rent_unit).performClick();
        RentUnitInfoActivity unit = AppDriver.follow(main, RentUnitInfoActivity.class);
        // 没有车主时：暂无数据，收到的邀请仍在，角标是待处理的邀请数
        TextView pending = unit.findViewById(R.id.tv_customer_num);
        // The empty-list text and the badge load separately, so both are awaited before the badge
        // is read as 1.
        AppDriver.until(() -> shows(unit, "暂无数据") && pending.getText().length() > 0);
        assertTrue(unit.findViewById(R.id.cl_invite).isShown());
        assertTrue(pending.isShown());
        assertEquals("1", pending.getText().toString());
        unit.findViewById(R.id.cl_invite).performClick();
        MineInviteActivity invites = AppDriver.follow(unit, MineInviteActivity.class);
        RecyclerView rows = invites.findViewById(R.id.rcv_invite);
        AppDriver.until(() -> rows.getChildCount() == 1);
        // Agreeing and confirming the dialog binds the owner: the invitation's state becomes 1 and
        // the unit screen shows the owner's name.
        rows.getChildAt(0).findViewById(R.id.tvAgree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> "孙车主".equals(((TextView) unit.findViewById(R.id.tv_real_name)).getText().toString()));
        assertEquals(1, invitation.get("state").getAsInt());

        // Unbinding sets bind_state to 0 on the first ownerBindings row instead of removing it,
        // and the history entry becomes visible.
        unit.findViewById(R.id.btn_un_bind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> state.table("ownerBindings").get(0).get("bind_state").getAsInt() == 0);
        AppDriver.until(() -> shows(unit, "暂无数据"));
        assertTrue(unit.findViewById(R.id.cl_history).isShown());

        unit.findViewById(R.id.cl_history).performClick();
        HistoryCarOwnerActivity history = AppDriver.follow(unit, HistoryCarOwnerActivity.class);
        RecyclerView owners = history.findViewById(R.id.rcv_history);
        AppDriver.until(() -> owners.getChildCount() == 1);
        // Binding again from the history adds a second ownerBindings row rather than reviving the
        // first, so the count reaches 2 and row 1 targets the same owner.
        owners.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> state.table("ownerBindings").size() == 2);
        assertEquals(owner.id(), state.table("ownerBindings").get(1).get("target_id").getAsInt());
    }

    @Test
    public void breakFaithUsersArePaged() {
        // Twenty-five rows against a first page of 20 leave 5 for the second page, so the count
        // goes from 20 to 25 after one pull-up.
        for (int i = 0; i < 25; i++) {
            JsonObject user = new JsonObject();
            user.addProperty("Id", i + 1);
            user.addProperty("user_name", "失信" + i);
            user.addProperty("mobile", "1390000" + String.format("%04d", i));
            user.addProperty("amount", 1000 + i);
            user.addProperty("idcard_number", "3301**********" + i);
            state.table("breakFaithUsers").add(user);
        }
        row(MineFragment.class, R.id.cl_dishonest_user).performClick();
        BreakFaithUserActivity list = AppDriver.follow(main, BreakFaithUserActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_user);
        AppDriver.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
        // Scrolling to the last loaded row puts the list at its end, so the drag counts as a
        // pull-up to load more; the idle lets layout settle first.
        rows.scrollToPosition(19);
        AppDriver.idleFor(java.time.Duration.ofMillis(100));
        swipeUp(list.findViewById(R.id.refresh_layout));
        AppDriver.until(() -> rows.getAdapter().getItemCount() == 25);
    }

    @Test
    public void vehiclesBoundToMeAreListedAndFilteredByOwner() {
        // Two vehicles bound to me with different owners and plates; filtering on the second
        // owner's first character should leave only his plate.
        for (String[] v : new String[][] {{"周车主", "浙A12345"}, {"吴车主", "浙B54321"}}) {
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("user_id", me.id());
            vehicle.addProperty("ownerName", v[0]);
            vehicle.addProperty("ownerMoile", "13900000001");
            vehicle.addProperty("license_plate", v[1]);
            vehicle.addProperty("vehicleType", "汽车吊");
            vehicle.addProperty("vehicleTonnage", "25吨");
            // The bind time differs per vehicle, picked by the first character of the owner's
            // name.
            vehicle.addProperty("bindTime", "2026-12-0" + (v[0].startsWith("周") ? 1 : 2) + " 10:00:00");
            state.table("bindVehicles").add(vehicle);
        }
        row(MineFragment.class, R.id.cl_vehicle).performClick();
        MineBindVehicleActivity vehicles = AppDriver.follow(main, MineBindVehicleActivity.class);
        RecyclerView rows = vehicles.findViewById(R.id.rcv_vehicle);
        AppDriver.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        ((TextView) vehicles.findViewById(R.id.et_user_name)).setText("吴");
        vehicles.findViewById(R.id.tv_submit).performClick();
        AppDriver.until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("浙B54321", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_license_plate)).getText().toString());
    }

    @Test
    public void myAgentAndTheUnitsBelowMeAreListed() {
        ServerState.UserRecord above = party("13800000025", "user", "上级单位");
        ServerState.UserRecord below = party("13800000026", "user", "下级单位");
        // The first pair binds me to the upper unit, my agent; the second binds the lower unit to
        // me, so it appears in the list of units below me.
        for (ServerState.UserRecord[] pair : new ServerState.UserRecord[][] {{me, above}, {below, me}}) {
            JsonObject binding = new JsonObject();
            binding.addProperty("user_id", pair[0].id());
            binding.addProperty("target_id", pair[1].id());
            binding.addProperty("kind", "agent");
            state.table("bindings").add(binding);
        }
        row(MineFragment.class, R.id.cl_user).performClick();
        BindUserActivity agent = AppDriver.follow(main, BindUserActivity.class);
        AppDriver.until(() -> "上级单位".equals(((TextView) agent.findViewById(R.id.tv_real_name)).getText().toString()));
        agent.findViewById(R.id.cl_lower).performClick();
        LowerUserListActivity lower = AppDriver.follow(agent, LowerUserListActivity.class);
        RecyclerView rows = lower.findViewById(R.id.rcv_user);
        AppDriver.until(() -> rows.getAdapter().getItemCount() == 1);
        // The idle lets the RecyclerView lay out its child before getChildAt(0) is read.
        AppDriver.idleFor(java.time.Duration.ofMillis(100));
        assertEquals("13800000026", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_mobile)).getText().toString());

        // 没有上级时：暂无数据，下级用车单位仍可进入
        state.table("bindings").removeIf(b -> b.get("user_id").getAsInt() == me.id());
        // Only rows with my id as user_id were removed, so the lower unit's binding to me
        // survives: the agent screen shows the empty text while the lower-unit entry stays
        // visible.
        row(MineFragment.class, R.id.cl_user).performClick();
        BindUserActivity alone = AppDriver.follow(main, BindUserActivity.class);
        AppDriver.until(() -> shows(alone, "暂无数据"));
        assertTrue(alone.findViewById(R.id.cl_lower).isShown());
    }

    @Test
    public void myCommissionRecordsAndTheirTotalAreShown() {
        // 120.5 plus 79.5 gives 200.0, which the screen shows with two decimals as ¥200.00, beside
        // a list of two records.
        for (double amount : new double[] {120.5, 79.5}) {
            JsonObject record = new JsonObject();
            record.addProperty("user_id", me.id());
            record.addProperty("Id", state.nextId());
            record.addProperty("amount", amount);
            record.addProperty("ownerName", "郑车主");
            record.addProperty("ownerMobile", "13900000002");
            record.addProperty("licensePlate", "浙C11111");
            record.addProperty("recordNumber", "YJ" + amount);
            record.addProperty("createTime", "2026-12-03 08:00:00");
            state.table("commissions").add(record);
        }
        row(MineFragment.class, R.id.cl_commission).performClick();
        CommissionRecordActivity commissions = AppDriver.follow(main, CommissionRecordActivity.class);
        AppDriver.until(() -> "¥200.00".equals(((TextView) commissions.findViewById(R.id.tv_total_commission)).getText().toString()));
        assertEquals(2, ((RecyclerView) commissions.findViewById(R.id.rcv_record)).getAdapter().getItemCount());
    }
}
