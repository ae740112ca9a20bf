package com.syririo.linahu.aliuser.module.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.module.order.bill.BillTest;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.widget.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Job 76: a category of messages from the Message tab; delete selected (none selected is caught), clear the category. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    ServerState state = TestApplication.server.state;

    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static View rowShowing(ViewGroup list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void menu(String item) {
        BillTest.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item);
    }

    @Test
    public void orderMessagesAreDeletedBySelectionAndTheCategoryIsCleared() {
        ServerState.UserRecord user = state.addUser("13800000076", "pw");
        user.info.addProperty("auditing_state", 1);
        SpUtil.setToken(state.openSession(user));
        state.addMessage(user.id(), 3, "订单ZD1已支付");
        state.addMessage(user.id(), 3, "订单ZD2已支付");
        state.addMessage(user.id(), 1, "平台维护通知");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_message).performClick();
        AppDriver.until(() -> TestApplication.server.requests.stream().anyMatch(r -> r.path.equals("message/getMessage")));
        // 消息页的“订单消息”一行打开该类消息（与 MessageView.openMessageList 相同的 Intent）
        IntentHelper.from(main).put2(3).setTargetActivity(MessageListActivity.class).start();
        MessageListActivity list = AppDriver.follow(main, MessageListActivity.class);
        ViewGroup rows = list.findViewById(R.id.rcv_message);
        AppDriver.until(() -> rowShowing(rows, "订单ZD1已支付") != null);

        list.findViewById(R.id.iv_more).performClick();
        menu("编辑");
        list.findViewById(R.id.tvDelete).performClick();
        assertEquals("请选择要删除的消息", ShadowToast.getTextOfLatestToast());
        rowShowing(rows, "订单ZD1已支付").findViewById(R.id.llCheck).performClick();
        list.findViewById(R.id.tvDelete).performClick();
        BillTest.shownDialog(ConfirmDialog.class).findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> state.messagesOf(user.id(), 3).size() == 1);
        AppDriver.until(() -> rowShowing(rows, "订单ZD1已支付") == null && rowShowing(rows, "订单ZD2已支付") != null);

        list.findViewById(R.id.iv_more).performClick();
        menu("清空消息");
        BillTest.shownDialog(ConfirmDialog.class).findViewById(R.id.tv_sure).performClick();
        AppDriver.until(() -> state.messagesOf(user.id(), 3).isEmpty());
        assertEquals(1, state.messagesOf(user.id(), 1).size());
    }
}
