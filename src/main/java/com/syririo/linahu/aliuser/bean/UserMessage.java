/*
 * All five values are fixed by the constructor and have no setters, so a new unread count or
 * latest message needs a new UserMessage. imageResource is an int resource id, and message is
 * whatever Message the caller passes.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * A message category row: icon, title, unread count, latest message and type.
 */
public class UserMessage {

    private int imageResource;
    private String title;
    private int count;
    private Message message;
    private int type;

    public UserMessage(int imageResource, String title, int count, Message message, int type) {
        this.imageResource = imageResource;
        this.title = title;
        this.count = count;
        this.message = message;
        this.type = type;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public Message getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
