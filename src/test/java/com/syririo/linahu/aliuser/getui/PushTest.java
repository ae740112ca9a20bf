/*
 * Checks the push path end to end against the local server. A signed-in MainActivity first settles
 * with the badge hidden. Then a transparent message handed to MyIntentService must post one
 * notification with the payload's title and text that opens MainActivity, and must make the badge
 * visible.
 */
package com.syririo.linahu.aliuser.getui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.igexin.sdk.message.GTTransmitMessage;
import com.syririo.linahu.aliuser.AppDriver;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.server.ServerState;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.plugins.RxJavaPlugins;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushedMessageShowsANotificationThatOpensTheMainScreenAndLightsTheBadge() {
        ServerState state = TestApplication.server.state;
        ServerState.UserRecord user = state.addUser("13800000011", "pw");
        // Storing the session token makes the app start as that signed-in user.
        SpUtil.setToken(state.openSession(user));
        // the count's answer sets only the badge, which starts hidden: wait for the request's task to end (it hands the
        // answer to the main looper first) and for the looper to run it
        AtomicInteger running = new AtomicInteger();
        // Every task scheduled through RxJava is wrapped to bump a counter while it runs. The hook
        // is global, so it is removed again as soon as the wait ends.
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge is looked up inside the message tab's parent view.
        View badge = ((ViewGroup) main.findViewById(R.id.tv_message).getParent()).findViewById(R.id.ivNewMessage);
        // Checking the server's request log first keeps the wait from ending before the count
        // request was even made.
        AppDriver.until(() -> TestApplication.server.requests.stream().anyMatch(r -> r.path.equals("message/allMessageCount"))
                && running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        RxJavaPlugins.setScheduleHandler(null);
        assertEquals(View.GONE, badge.getVisibility());

        // 平台发出消息，个推把它的透传内容交给 App 的推送服务
        state.addMessage(user.id(), 1, "您的认证已通过");
        MyIntentService service = Robolectric.buildService(MyIntentService.class).create().get();
        GTTransmitMessage push = new GTTransmitMessage();
        push.setPayload("{\"type\":1,\"title\":\"平台消息\",\"content\":\"您的认证已通过\"}".getBytes(StandardCharsets.UTF_8));
        service.onReceiveMessageData(service, push);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until exactly one notification is posted and the badge is visible.
        AppDriver.until(() -> shadowOf(manager).size() == 1 && badge.getVisibility() == View.VISIBLE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("平台消息", shadowOf(notification).getContentTitle().toString());
        assertEquals("您的认证已通过", shadowOf(notification).getContentText().toString());
        // contentIntent is a PendingIntent, and its saved intent must name MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
