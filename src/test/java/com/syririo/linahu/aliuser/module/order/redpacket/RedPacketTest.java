/*
 * Tests the red packet screen reached from the Mine tab. givePacket seeds packets straight into
 * the server's redPackets table; state 0 lists them as unclaimed and 2 as invalid. The list and
 * pullToRefresh helpers find a page's fragment, and list waits for the adapter to reach an
 * expected count. The tests cover three flows: claiming a packet into the wallet, deleting an
 * invalid packet in edit mode, and forwarding a packet to a contact picked from a faked address
 * book. The forward flow passes a verify code, a location fix and the pay password.
 */
package com.syririo.linahu.aliuser.module.order.redpacket;

import static com.syririo.linahu.aliuser.module.purse.PurseTest.signIn;
import static com.syririo.linahu.aliuser.module.purse.PurseTest.state;
import static com.syririo.linahu.aliuser.module.main.fragment.order.OrderTabTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.redpacket.fragment.invalid.RedPacketInvalidFragment;
import com.syririo.linahu.aliuser.module.order.redpacket.fragment.received.RedPacketReceivedFragment;
import com.syririo.linahu.aliuser.module.order.redpacket.fragment.unreceive.UnReceiveFragment;
import com.syririo.linahu.aliuser.module.purse.PurseTest;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import static com.syririo.linahu.aliuser.module.purse.PurseTest.lastSms;
import static com.syririo.linahu.aliuser.module.purse.PurseTest.text;
import static com.syririo.linahu.aliuser.module.purse.PurseTest.type;
import static org.robolectric.Shadows.shadowOf;

import com.syririo.linahu.aliuser.module.common.ContactActivity;
import com.syririo.linahu.aliuser.module.order.redpacket.transfer.TransferRedPacketActivity;
import com.syririo.linahu.aliuser.module.order.redpacket.transfer.next.TransferRedPacketNextActivity;
import com.syririo.linahu.aliuser.module.purse.recharge.dialog.InputPasswordDialog;
import org.robolectric.RuntimeEnvironment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 红包：领取、已领取、删除已失效的 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Before
    public void trackActivities() throws Exception {
        // Runs PurseTest's activity tracking setup before each test.
        PurseTest.trackActivities();
    }

    /** 平台发给用户的一个红包 */
    static JsonObject givePacket(ServerState.UserRecord user, double amount, int state) {
        // Every seeded packet can be received and has an order money of 1000. The order number is
        // built from the id; for example Id 12 gives "D12".
        JsonObject packet = new JsonObject();
        packet.addProperty("Id", state().nextId());
        packet.addProperty("user_id", user.id());
        packet.addProperty("amount", amount);
        packet.addProperty("org_amount", amount);
        packet.addProperty("state", state);
        packet.addProperty("red_packet_state", 1);
        packet.addProperty("can_receive", 1);
        packet.addProperty("order_number", "D" + packet.get("Id").getAsInt());
        packet.addProperty("order_money", 1000);
        state().table("redPackets").add(packet);
        return packet;
    }

    /** 我的 › 红包余额 */
    static RedPacketActivity openRedPackets() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        // Waits until the user info is loaded with auditing_state 1 before the red packet entry is
        // tapped.
        AppDriver.until(() -> SpUtil.getUser() != null && SpUtil.getUser().getAuditing_state() == 1);
        main.findViewById(R.id.cl_red_packet).performClick();
        return AppDriver.follow(main, RedPacketActivity.class);
    }

    static RecyclerView list(RedPacketActivity activity, Class<? extends Fragment> page, int size) {
        // Takes the first fragment of the page class among the activity's fragments. get() throws
        // if that page is not added.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get();
        RecyclerView list = fragment.getView().findViewById(R.id.rcv_red_packet);
        // Waits until the adapter holds exactly size items, then passes the list to shown so its
        // rows can be read by index.
        AppDriver.until(() -> list.getAdapter().getItemCount() == size);
        shown(list);
        return list;
    }

    /** 在某页上下拉刷新 */
    static void pullToRefresh(RedPacketActivity activity, Class<? extends Fragment> page) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get();
        android.view.View refresh = fragment.getView().findViewById(R.id.refresh_layout);
        // A down event at y 100 and an up event at y 1000, ten milliseconds later, make a
        // 900-pixel downward drag. Both events are fed straight to the refresh layout's
        // onTouchEvent.
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    static void confirm() {
        // The confirm dialog is waited for, not assumed, before its sure button is clicked.
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void aClaimedPacketGoesToTheWalletAndToTheReceivedTab() {
        ServerState.UserRecord user = signIn("13800000001", 10);
        JsonObject packet = givePacket(user, 25.5, 0);
        givePacket(user, 8, 0);
        RedPacketActivity redPackets = openRedPackets();

        RecyclerView unreceived = list(redPackets, UnReceiveFragment.class, 2);
        // Clicking the first row selects it, and the receive button acts on that selection.
        unreceived.getChildAt(0).performClick();
        redPackets.findViewById(R.id.tvReceive).performClick();
        confirm();
        // the server marks the packet claimed, then writes its trade
        AppDriver.until(() -> packet.get("state").getAsInt() == 1 && !state().table("trades").isEmpty());

        // 10 + 25.5 = 35.5.
        assertEquals(35.5, user.info.get("money").getAsDouble(), 0.001);
        assertEquals("领取红包", state().table("trades").get(0).get("title").getAsString());
        // The unclaimed page keeps only the packet of 8.
        list(redPackets, UnReceiveFragment.class, 1);
        redPackets.findViewById(R.id.tv_received).performClick();
        // The received page is refreshed so it loads the packet just claimed.
        pullToRefresh(redPackets, RedPacketReceivedFragment.class);
        RecyclerView received = list(redPackets, RedPacketReceivedFragment.class, 1);
        assertEquals("存入钱包余额", ((android.widget.TextView) received.getChildAt(0).findViewById(R.id.tv_red_packet_origin)).getText().toString());
    }

    @Test
    public void anInvalidPacketIsDeletedInEditMode() {
        ServerState.UserRecord user = signIn("13800000001", 0);
        // State 2 puts the packet on the invalid page.
        givePacket(user, 5, 2);
        RedPacketActivity redPackets = openRedPackets();
        redPackets.findViewById(R.id.tv_invalid).performClick();
        RecyclerView invalid = list(redPackets, RedPacketInvalidFragment.class, 1);
        // tv_text switches the page into edit mode, where clicking a row selects it for deletion.
        redPackets.findViewById(R.id.tv_text).performClick();
        invalid.getChildAt(0).performClick();
        Fragment page = redPackets.getSupportFragmentManager().getFragments().stream().filter(RedPacketInvalidFragment.class::isInstance).findFirst().get();
        page.getView().findViewById(R.id.tv_delete).performClick();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The server removes the row, and the list then empties.
        AppDriver.until(() -> state().table("redPackets").isEmpty());
        list(redPackets, RedPacketInvalidFragment.class, 0);
    }

    /** 设备通讯录里有一个联系人：打开通讯录，点他，号码交回页面 */
    static void pickContact(android.app.Activity from, String name, String number) {
        // A cursor with one name and number row answers the Phone content URI, so the contact
        // screen reads this one contact.
        org.robolectric.fakes.RoboCursor book = new org.robolectric.fakes.RoboCursor();
        book.setColumnNames(java.util.Arrays.asList(android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER));
        book.setResults(new Object[][] {{name, number}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, book);
        from.findViewById(R.id.iv_phone_list).performClick();
        // The page starts the contact screen for a result. The test builds that activity from the
        // same intent, clicks the contact, and hands the result code and intent back with
        // receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, started.intent).setup().get();
        RecyclerView rows = contacts.findViewById(R.id.rcv_contact);
        AppDriver.until(() -> rows.getAdapter().getItemCount() == 2); // 字母，然后联系人
        shown(rows);
        rows.getChildAt(1).findViewById(R.id.cl_root).performClick();
        shadowOf(from).receiveResult(started.intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
    }

    @Test
    public void aPacketForwardedToAContactLeavesMyListAndIsInTheirs() throws Exception {
        // The payee has to exist as a user, because the forward creates a packet for them.
        ServerState.UserRecord payee = state().addUser("13900000009", "pw");
        ServerState.UserRecord user = signIn("13800000001", 0);
        PurseTest.setPayPassword(user, "123456");
        JsonObject packet = givePacket(user, 25.5, 0);
        // The contacts permission serves the picker, and coarse location serves the locate step
        // before payment.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        RedPacketActivity redPackets = openRedPackets();
        list(redPackets, UnReceiveFragment.class, 1).getChildAt(0).performClick();
        redPackets.findViewById(R.id.tvTransfer).performClick();
        TransferRedPacketActivity transfer = AppDriver.follow(redPackets, TransferRedPacketActivity.class);
        assertEquals("25.50", text(transfer, R.id.tv_money));

        pickContact(transfer, "李四", "13900000009");
        AppDriver.until(() -> transfer.findViewById(R.id.btn_next).isEnabled());
        // The picked contact's number shows here and is carried to the next screen.
        assertEquals("13900000009", text(transfer, R.id.tv_realName));
        transfer.findViewById(R.id.btn_next).performClick();
        TransferRedPacketNextActivity next = AppDriver.follow(transfer, TransferRedPacketNextActivity.class);
        assertEquals("13900000009", text(next, R.id.et_account));
        next.findViewById(R.id.tv_getVerifyCode).performClick();
        PurseTest.slide(next, 0);
        // The code typed is lastSms for the sender's number.
        type(next, R.id.et_yzCode, lastSms("13800000001"));
        next.findViewById(R.id.btn_next).performClick();
        PurseTest.locate(PurseTest.viewOf(next));
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof InputPasswordDialog);
        PurseTest.typeKeys(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "123456");
        AppDriver.until(next::isFinishing);

        // After forwarding, the original packet has state 1 and receive_way 2.
        assertEquals(1, packet.get("state").getAsInt());
        assertEquals(2, packet.get("receive_way").getAsInt());
        // A new packet for the payee is added at index 1. It is unclaimed and keeps the amount of
        // 25.5.
        JsonObject theirs = state().table("redPackets").get(1);
        assertEquals(payee.id(), theirs.get("user_id").getAsInt());
        assertEquals(0, theirs.get("state").getAsInt());
        assertEquals(25.5, theirs.get("amount").getAsDouble(), 0.001);
        assertTrue(transfer.isFinishing());
        // My unclaimed list is now empty.
        list(redPackets, UnReceiveFragment.class, 0);

        // 再转发一个：转发记录里有刚才的收款人
        givePacket(user, 10, 0);
        pullToRefresh(redPackets, UnReceiveFragment.class);
        list(redPackets, UnReceiveFragment.class, 1).getChildAt(0).performClick();
        redPackets.findViewById(R.id.tvTransfer).performClick();
        TransferRedPacketActivity again = AppDriver.follow(redPackets, TransferRedPacketActivity.class);
        RecyclerView records = again.findViewById(R.id.rcv_record);
        AppDriver.until(() -> records.getAdapter().getItemCount() == 1);
        assertEquals(1, shown(records));
        assertEquals("13900000009", ((android.widget.TextView) records.getChildAt(0).findViewById(R.id.tv_account)).getText().toString());
    }
}
