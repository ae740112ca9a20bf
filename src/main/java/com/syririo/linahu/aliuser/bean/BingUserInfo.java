/*
 * Holds a bound user's name, user name, mobile and head image through getters, plus a contactName
 * that only its setter changes; the class has no other logic.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * A bound (lower or higher) user; contactName is filled locally from the phone book.
 */
public class BingUserInfo {

    private String name;
    private String userName;
    private String mobile;
    private String userHeadImage;
    private String contactName;

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
