package com.syririo.linahu.aliuser.module.order.redpacket;

import static com.syririo.linahu.aliuser.module.purse.PurseTest.signIn;
import static com.syririo.linahu.aliuser.module.purse.PurseTest.state;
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
        PurseTest.trackActivities();
    }

    /** 平台发给用户的一个红包 */
    static JsonObject givePacket(ServerState.UserRecord user, double amount, int state) {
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
        AppDriver.until(() -> SpUtil.getUser() != null && SpUtil.getUser().getAuditing_state() == 1);
        main.findViewById(R.id.cl_red_packet).performClick();
        return AppDriver.follow(main, RedPacketActivity.class);
    }

    static RecyclerView list(RedPacketActivity activity, Class<? extends Fragment> page, int size) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get();
        RecyclerView list = fragment.getView().findViewById(R.id.rcv_red_packet);
        AppDriver.until(() -> list.getAdapter().getItemCount() == size);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** 在某页上下拉刷新 */
    static void pullToRefresh(RedPacketActivity activity, Class<? extends Fragment> page) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get();
        android.view.View refresh = fragment.getView().findViewById(R.id.refresh_layout);
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    static void confirm() {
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
        unreceived.getChildAt(0).performClick();
        redPackets.findViewById(R.id.tvReceive).performClick();
        confirm();
        AppDriver.until(() -> packet.get("state").getAsInt() == 1);

        assertEquals(35.5, user.info.get("money").getAsDouble(), 0.001);
        assertEquals("领取红包", state().table("trades").get(0).get("title").getAsString());
        list(redPackets, UnReceiveFragment.class, 1);
        redPackets.findViewById(R.id.tv_received).performClick();
        pullToRefresh(redPackets, RedPacketReceivedFragment.class);
        RecyclerView received = list(redPackets, RedPacketReceivedFragment.class, 1);
        assertEquals("存入钱包余额", ((android.widget.TextView) received.getChildAt(0).findViewById(R.id.tv_red_packet_origin)).getText().toString());
    }

    @Test
    public void anInvalidPacketIsDeletedInEditMode() {
        ServerState.UserRecord user = signIn("13800000001", 0);
        givePacket(user, 5, 2);
        RedPacketActivity redPackets = openRedPackets();
        redPackets.findViewById(R.id.tv_invalid).performClick();
        RecyclerView invalid = list(redPackets, RedPacketInvalidFragment.class, 1);
        redPackets.findViewById(R.id.tv_text).performClick();
        invalid.getChildAt(0).performClick();
        Fragment page = redPackets.getSupportFragmentManager().getFragments().stream().filter(RedPacketInvalidFragment.class::isInstance).findFirst().get();
        page.getView().findViewById(R.id.tv_delete).performClick();
        AppDriver.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> state().table("redPackets").isEmpty());
        list(redPackets, RedPacketInvalidFragment.class, 0);
    }
}
