// Stand-in for the Easemob customer-service SDK (com.hyphenate.chat), not served: a plain stand-in; no message ever arrives.
package com.hyphenate.chat;

import java.util.List;

public class ChatManager {
    /**
     * The listener is dropped, so it never receives messages.
     */
    public void addMessageListener(MessageListener listener) {
    }

    public int getUnreadMsgsCount() {
        return 0;
    }

    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageSent();

        void onMessageStatusUpdate();
    }
}
