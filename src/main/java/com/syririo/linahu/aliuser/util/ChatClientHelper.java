/*
 * Wraps the Hyphenate helpdesk ChatClient for the app's customer-service chat. init2 must run
 * first: it stores the context and starts the SDK and UI provider with fixed options. Only if that
 * start succeeds does it register a message listener, which logs each incoming message and posts a
 * MessageEvent on EventBus. The static login2, logout2 and loginAndOpenChat calls build the IM
 * user name from the mobile number of the user cached in SpUtil, so a user must be stored there
 * before they run. Login and logout results are only logged, never returned to the caller.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.syririo.linahu.aliuser.event.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatClientHelper {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and its synchronized
     * keyword only serialises the read.
     */
    public static ChatClientHelper instance = new ChatClientHelper();
    protected ChatManager.MessageListener messageListener = null;
    /**
     * Set by init2 and read later by the listener to build message digests, so it stays null until
     * init2 runs.
     */
    private Context context;

    private ChatClientHelper() {

    }

    public synchronized static ChatClientHelper getInstance() {
        return instance;
    }

    /**
     * 环信登录
     */
    public static void login2() {
        // The user name is the stored mobile number with "user" appended, e.g. mobile 123 logs in
        // as "123user"; if SpUtil.getUser() returns null this line throws.
        ChatClient.getInstance().login(SpUtil.getUser().getMobile() + "user", "YOUR_IM_PASSWORD", new Callback() {
            @Override
            public void onSuccess() {
                Log.d("login", "环信登录成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.e("login", "环信登录失败--" + s);

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    /**
     * 环信退出
     */
    public static void logout2() {
        Log.d("环信","退出登录");

        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                Log.d("ChatClientHelper","退出成功");
            }

            @Override
            public void onError(int i, String s) {
                Log.e("login", "环信退出失败--" + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    //登录并进入聊天界面
    public static void loginAndOpenChat(Context context) {
        ChatClient.getInstance().login(SpUtil.getUser().getMobile() + "user", "YOUR_IM_PASSWORD", new Callback() {
            @Override
            public void onSuccess() {
                Log.d("login", "环信登录成功");

                // The chat screen opens only from onSuccess, so a failed login leaves the user on
                // the current screen with just a log entry.
                Intent intent = new IntentBuilder(context)
                        .setServiceIMNumber("YOUR_IM_SERVICE_NUMBER")
                        .build();
                context.startActivity(intent);

            }

            @Override
            public void onError(int i, String s) {
                Log.e("login", "环信登录失败--" + s);


            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }


    public void init2(Context context) {
        this.context = context;


        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_APP_KEY");  //设置在环信创建的appkey
        options.setTenantId("YOUR_TENANT_ID");   //设置在环信创建的租户ID
        /**
         * 开启坐席输入状态回显、访客排队等待数量回显、消息预测功能
         */
        options.showAgentInputState().showVisitorWaitCount().showMessagePredict();
        options.setConsoleLog(true); //设置true，打开sdk的debug模式，查看sdk相关log

        // If init returns false, the UI provider and listener are skipped, so no message events
        // will be posted.
        if (ChatClient.getInstance().init(context, options)) {
            UIProvider.getInstance().init(context);
            //注册消息监听
            registerMessageListener();
        }
    }


    protected void registerMessageListener() {
        messageListener = new ChatManager.MessageListener() {
            @Override
            public void onMessage(List<Message> messages) {
                for (Message message : messages) {
                    // 获取消息摘要
                    String notifyText = CommonUtils.getMessageDigest(message, context);
                    if (message.getType() == Message.Type.TXT) {
                        //txt message
                        notifyText = notifyText.replaceAll("\\[.{2,3}\\]", "[Expression]");
                    }
                    Log.d("ChatClientHelper", message.from() + ": " + notifyText);

                    ChatClient.getInstance().chatManager().getUnreadMsgsCount();
                    // One event is posted per message, so a batch of three messages triggers three
                    // events, and subscribers get only this fixed tag, not the message itself.
                    EventBus.getDefault().post(new MessageEvent("newHuanXinMsg"));
                }
            }

            @Override
            public void onCmdMessage(List<Message> messages) {
                Log.d("ChatClientHelper", "onCmdMessage");
            }

            @Override
            public void onMessageSent() {
                Log.d("ChatClientHelper", "onMessageSent");

            }

            @Override
            public void onMessageStatusUpdate() {
                Log.d("ChatClientHelper", "onMessageStatusUpdate");

            }
        };

        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
    }

}
