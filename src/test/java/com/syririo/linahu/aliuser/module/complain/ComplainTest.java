package com.syririo.linahu.aliuser.module.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.bean.DriverInfoWithOrder;
import com.syririo.linahu.aliuser.module.complain.add.ComplainActivity;
import com.syririo.linahu.aliuser.module.complain.list.MyComplainActivity;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComplainTest {

    private final ServerState state = TestApplication.server.state;

    private ServerState.UserRecord certified(String mobile) {
        ServerState.UserRecord user = state.addUser(mobile, "pw");
        user.info.addProperty("auditing_state", 1);
        user.info.addProperty("user_name", mobile.endsWith("1") ? "张三" : "李四");
        return user;
    }

    @Test
    public void myComplaintsListTheOnesISentAndTheOnesAgainstMe() {
        ServerState.UserRecord me = certified("13800000011");
        ServerState.UserRecord driver = certified("13800000012");
        SpUtil.setToken(state.openSession(me));
        // 投诉一步存下的记录：我投诉司机
        JsonObject complaint = new JsonObject();
        complaint.addProperty("Id", state.nextId());
        complaint.addProperty("user_id", me.id());
        complaint.addProperty("to_user_id", driver.id());
        complaint.addProperty("from_user_name", "张三");
        complaint.addProperty("toUser", "李四");
        complaint.addProperty("reason", "司机迟到两小时");
        complaint.add("evidence_pictures", new JsonArray());
        complaint.addProperty("state", 0);
        complaint.addProperty("create_time", "2026-12-14 10:00:00");
        state.table("complaints").add(complaint);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> SpUtil.getUser() != null);
        main.findViewById(R.id.cl_complain).performClick();
        MyComplainActivity complaints = AppDriver.follow(main, MyComplainActivity.class);
        complaints.findViewById(R.id.tv_mine).performClick();
        AppDriver.until(() -> {
            AppDriver.idleFor(Duration.ofMillis(50));
            RecyclerView rows = visibleList(complaints);
            return rows != null && rows.findViewHolderForAdapterPosition(0) != null;
        });
        assertTrue(textOf(visibleList(complaints).findViewHolderForAdapterPosition(0).itemView).contains("司机迟到两小时"));
        assertTrue(textOf(visibleList(complaints).findViewHolderForAdapterPosition(0).itemView).contains("李四"));
    }

    @Test
    public void aComplaintWithAnEmptyReasonIsCaughtBeforeSending() {
        ServerState.UserRecord me = certified("13800000011");
        ServerState.UserRecord driver = certified("13800000012");
        SpUtil.setToken(state.openSession(me));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 订单详情的司机行点“投诉”时这样打开投诉页
        DriverInfoWithOrder info = new com.google.gson.Gson().fromJson("{\"Id\":" + driver.id() + ",\"name\":\"李四\"}", DriverInfoWithOrder.class);
        info.setOrderId(5);
        IntentHelper.from(main).put2(info).setTargetActivity(ComplainActivity.class).start();
        ComplainActivity complain = AppDriver.follow(main, ComplainActivity.class);

        complain.findViewById(R.id.btn_submit).performClick();

        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApplication.server.requests.stream().noneMatch(r -> r.path.equals("complaint/add")));
        assertTrue(state.table("complaints").isEmpty());
    }

    private static RecyclerView visibleList(MyComplainActivity activity) {
        return findShown(activity.getWindow().getDecorView());
    }

    private static RecyclerView findShown(android.view.View view) {
        // 两页都挂着，取有记录的那页
        if (view instanceof RecyclerView && view.getId() == R.id.rcv_complain && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findShown(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String textOf(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString() + "|";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(textOf(group.getChildAt(i)));
            }
        }
        return text.toString();
    }
}
