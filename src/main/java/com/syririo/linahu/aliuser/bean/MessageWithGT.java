/*
 * Holds the type, title and content of a push message, all read-only; the class itself does not
 * act on type.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Push payload; type 1 refreshes the user.
 */
public class MessageWithGT {

    private int type;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
