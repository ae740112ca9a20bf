/*
 * Immutable option made of a display title and an int code, both set by the constructor with no
 * way to change them.
 */
package com.syririo.linahu.aliuser.bean.other;

/**
 * Single-choice filter option; code is sent to the server.
 */
public class SingleSelect {

    private String title;
    private int code;

    public SingleSelect(String title, int code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }
}
