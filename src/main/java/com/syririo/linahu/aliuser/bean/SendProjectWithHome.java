/*
 * Holds a sent project for the public list: SendProject's text fields plus the sender's user_name
 * and head_image, without Id, longitude or latitude.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * A sent project in the public list.
 */
public class SendProjectWithHome {

    /**
     * There is no Id field, so this object alone cannot be matched back to a SendProject by id.
     */
    private String user_name;
    private String head_image;
    private String grant_name;
    private String content;
    private String phone_num;
    private String create_time;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Only the location string is kept here; there are no coordinates.
     */
    private String location;

    public String getUser_name() {
        return user_name;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getGrant_name() {
        return grant_name;
    }

    public String getContent() {
        return content;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation() {
        return location;
    }
}
