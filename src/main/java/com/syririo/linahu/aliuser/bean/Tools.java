/*
 * Tool entry whose count is the only value that can change after creation, through setCount. Id
 * and name have no setter, and Id has no getter.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * A rentable tool; count is what the user picked. Sent back as JSON with keys Id, name, count.
 */
public class Tools {

    private int Id;
    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
