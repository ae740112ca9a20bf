/*
 * Read-only wallet trade holding an id, three int codes (type, tr_type, state) whose meanings are
 * not defined here, a description, an amount as a double and a creation time kept as a string
 * rather than a parsed date.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * A wallet trade in the list.
 */
public class Trade {

    private int Id;
    private int type;
    private int tr_type;
    private int state;
    private String describe;
    private double money;
    private String create_time;

    public int getId() {
        return Id;
    }

    public int getType() {
        return type;
    }

    public int getTr_type() {
        return tr_type;
    }

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public double getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
