/*
 * money has no setter and keeps whatever value it was filled with. type is the only field a caller
 * can change.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * WeChat Pay request for an amount; type is set locally to tell the result apart.
 */
public class WeChatPay {

    private double money;
    private int type;

    public double getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
