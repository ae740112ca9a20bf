/*
 * Immutable pair of an int code and its display text, both fixed by the constructor and read
 * through getters.
 */
package com.syririo.linahu.aliuser.bean.other;

/**
 * Factory-age filter option; year is the code sent to the server.
 */
public class FactoryTime {

    private int year;
    private String desc;

    public FactoryTime(int year, String desc) {
        this.year = year;
        this.desc = desc;
    }

    public int getYear() {
        return year;
    }

    public String getDesc() {
        return desc;
    }
}
