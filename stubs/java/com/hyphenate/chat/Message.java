// Stand-in for the Easemob customer-service SDK (com.hyphenate.chat), not served: a plain stand-in for a chat message.
package com.hyphenate.chat;

public class Message {
    public Type getType() {
        return Type.TXT;
    }

    /**
     * The sender is always null here.
     */
    public String from() {
        return null;
    }

    public enum Type {
        TXT
    }
}
