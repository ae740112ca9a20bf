/*
 * Wraps one string for posting. All four getters return the same field, so they are
 * interchangeable and can never disagree.
 */
package com.syririo.linahu.aliuser.event;

/**
 * EventBus 消息：一个字符串，各处以 message / tag / type / key 读取
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getTag() {
        return message;
    }

    public String getType() {
        return message;
    }

    public String getKey() {
        return message;
    }
}
