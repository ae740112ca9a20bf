/*
 * Describes one payment option by its int payWay code, with a logo value, a description and an
 * isAdd flag.
 */
package com.syririo.linahu.aliuser.bean;

public class PayWay {
    private int logoImg;
    private String desc;

    /**
     * Leaves payWay and logoImg at 0, desc null and isAdd false.
     */
    public PayWay() {

    }

    /**
     * The argument order is code, logo, description, flag. The first two are adjacent ints, so
     * swapping them still compiles.
     */
    public PayWay(int payway, int logoImg, String desc, boolean isAdd) {
        this.logoImg = logoImg;
        this.desc = desc;
        this.isAdd = isAdd;
        this.payWay = payway;
    }

    private boolean isAdd;


    private int payWay;

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLogoUrl() {
        return logoImg;
    }

    public void setLogoUrl(int logoImg) {
        this.logoImg = logoImg;
    }
}
