/*
 * Receives callbacks from the push SDK, of which only two do any work. onReceiveMessageData turns
 * a transparent payload into a string, parses it as MessageWithGT, posts EventBus events and then
 * builds a system notification. Each notification also raises a badge count kept in preferences
 * under badgeCount and applies it to the launcher icon through BadgeUtil. onReceiveClientId only
 * logs the id, and the remaining callbacks are empty.
 */
package com.syririo.linahu.aliuser.getui;

import com.syririo.linahu.aliuser.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.syririo.linahu.aliuser.bean.MessageWithGT;
import com.syririo.linahu.aliuser.event.MessageEvent;
import com.syririo.linahu.aliuser.module.main.MainActivity;
import com.syririo.linahu.aliuser.util.BadgeUtil;
import com.syririo.linahu.aliuser.util.GsonHelper;
import com.syririo.linahu.aliuser.util.PreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class MyIntentService extends GTIntentService {
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> clientid = " + clientid);
    }

    public void onReceiveMessageData(final Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A null payload is dropped without any event, notification or badge change.
        if (payload != null) {
            Log.d("payload", new String(payload));
            // The JSON is parsed twice: once to drop payloads that do not parse and once to map
            // them. Results are delivered on the scheduler from io.reactivex.schedulers.Schedulers, and errors are
            // swallowed.
            Observable.just(new String(payload)).filter((Predicate<String>) s -> GsonHelper.fromJson(s, MessageWithGT.class)!=null).map(s -> (MessageWithGT) GsonHelper.fromJson(s, MessageWithGT.class)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Observer<MessageWithGT>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(MessageWithGT gt) {
                    // Every parsed message posts receiveNewMessage, and type 1 also posts
                    // refreshMine; these posts run on the io thread, so subscribers in EventBus's
                    // default posting mode run off the main thread.
                    EventBus.getDefault().post(new MessageEvent("receiveNewMessage"));
                    if (gt.getType() == 1){//刷新我的
                        EventBus.getDefault().post(new MessageEvent("refreshMine"));
                    }
                    showNotification(gt, context);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void showNotification(MessageWithGT gt, Context context) {
        // The manager, icons and colour come from this service itself, while the context argument
        // is used only for preferences and the badge.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel;
            // The channel is created once; later messages reuse it, so on a device where it
            // already exists, changes to these settings have no effect.
            if (manager.getNotificationChannel("NOTIFICATION_CHANNEL_ID") == null) {
                channel = new NotificationChannel("NOTIFICATION_CHANNEL_ID", "消息", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("消息推送渠道");
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setShowBadge(true);
                channel.setLightColor(Color.GREEN);
                manager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(this, "NOTIFICATION_CHANNEL_ID");
        } else {
            builder = new Notification.Builder(this);
            // Priority 1 is Notification.PRIORITY_HIGH, the pre-26 counterpart of the channel's
            // high importance.
            builder.setPriority(1);
        }
        // -1 is DEFAULT_ALL, so the default sound, vibration and lights are all used.
        builder.setDefaults(-1);
        // Tapping the notification opens MainActivity; with request code 0 and the same intent
        // every time, all messages resolve to the same PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(MyIntentService.this, MainActivity.class), 0);
        builder.setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true).setWhen(System.currentTimeMillis()).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).setContentTitle(gt.getTitle()).setContentText(gt.getContent()).setContentIntent(intent);
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setColor(getResources().getColor(R.color.notification_color));
        }
        if (Build.VERSION.SDK_INT >= 20) {
            // Every notification is marked as the summary of the same group.
            builder.setGroupSummary(true);
            builder.setGroup("消息");
        }
        Notification notification = builder.build();
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        manager.notify(0, notification);
        // The stored count must be an Integer, since it is cast to int; an existing 3 becomes 4,
        // and with no stored key the count starts at 1.
        if (PreferenceUtils.contains2(context, "badgeCount")) {
            int badgeCount = ((int) PreferenceUtils.get(context, "badgeCount", 0)) + 1;
            PreferenceUtils.put(context, "badgeCount", badgeCount);
            BadgeUtil.setBadgeCount(badgeCount, context, notification);
            return;
        }
        PreferenceUtils.put(context, "badgeCount", 1);
        BadgeUtil.setBadgeCount(1, context, notification);
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    public void onReceiveOnlineState(Context context, boolean b) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    public void onReceiveServicePid(Context context, int pid) {

    }
}
