/*
 * Holds a contact's name in two independent fields, user_name and userName, plus a mobile, each
 * with its own getter and setter.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * A contact person of an order.
 */
public class Leader {

    private String user_name;
    private String userName;
    private String mobile;

    public String getUser_name() {
        return user_name;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
