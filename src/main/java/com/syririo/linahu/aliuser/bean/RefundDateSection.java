/*
 * Holds begin_time as a string, read only through its getter.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * First day an order can be refunded from.
 */
public class RefundDateSection {

    private String begin_time;

    public String getBegin_time() {
        return begin_time;
    }
}
