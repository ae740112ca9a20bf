package com.syririo.linahu.aliuser.bean;

/**
 * A wallet trade in the list.
 */
public class Trade {

    private int Id;
    private int type;
    private int tr_type;
    private int state;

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
}
