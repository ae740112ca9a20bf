// Stand-in for the Easemob customer-service SDK (com.hyphenate.chat), not served: a plain stand-in; the chat server is an outside service, and its login succeeds so that the app's code after it runs.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient instance = new ChatClient();
    private final ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return instance;
    }

    public boolean init(Context context, Options options) {
        return true;
    }

    /**
     * Success is reported at once without contacting any server, unlike the real SDK, which
     * authenticates asynchronously.
     */
    public void login(String userName, String password, Callback callback) {
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        callback.onSuccess();
    }

    /**
     * Always false here, so a previous session is never found.
     */
    public boolean isLoggedInBefore() {
        return false;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public static class Options {
        public Options setAppkey(String appkey) {
            return this;
        }

        public Options setTenantId(String tenantId) {
            return this;
        }

        public Options showAgentInputState() {
            return this;
        }

        public Options showVisitorWaitCount() {
            return this;
        }

        public Options showMessagePredict() {
            return this;
        }

        public Options setConsoleLog(boolean consoleLog) {
            return this;
        }
    }
}
