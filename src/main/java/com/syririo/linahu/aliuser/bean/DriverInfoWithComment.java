/*
 * Holds a driver's name, mobile and head image with an evaluate score, the driver id, the order id
 * and the entry's own id, each behind a plain getter and setter.
 */
package com.syririo.linahu.aliuser.bean;

public class DriverInfoWithComment {

    private String mobile;
    /**
     * An int with no range check, so any value set is kept; callers that show it as a rating must
     * bound it themselves.
     */
    private int evaluate;
    private String head_image;
    private int driver_id;
    private int order_id;
    private String name;
    private int Id;

    public int getDriver_id() {
        return driver_id;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public String getHead_image() {
        return head_image;
    }

    public int getId() {
        return Id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
