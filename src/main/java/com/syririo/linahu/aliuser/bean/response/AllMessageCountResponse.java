/*
 * Holds one read-only int count, which is 0 unless it is filled from outside.
 */
package com.syririo.linahu.aliuser.bean.response;

/**
 * Unread message total for the main tab badge.
 */
public class AllMessageCountResponse {

    private int count;

    public int getCount() {
        return count;
    }
}
