/*
 * Holds a driver's details as read-only fields, plus orderId and from, which only their setters
 * write.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * A driver of an order; orderId and from are set locally before opening the complaint screen.
 */
public class DriverInfoWithOrder {

    private int Id;
    private String name;
    private String mobile;
    private String headImage;
    /**
     * complaint and evaluate are plain ints with getters only.
     */
    private int complaint;
    private int evaluate;
    /**
     * A long, unlike the int Id, so order ids beyond the int range fit.
     */
    private long orderId;
    private int from;

    public int getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getComplaint() {
        return complaint;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getFrom() {
        return from;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
