/*
 * Holds one identity-and-company authentication record as plain fields with paired getters and
 * setters. No method validates or links the fields, so each value comes back exactly as set,
 * except that three string getters turn null into an empty string.
 */
package com.syririo.linahu.aliuser.bean;

public class AuthInfo {

    /**
     * The capitalised Id is read by getId and written by setId, and setId needs no this prefix
     * because its parameter id differs from the field in case.
     */
    private int Id;
    private int user_id;
    private int role_id;
    private String idcard_name;
    private String idcard_number;
    private String idcard_photo;
    /**
     * Unset auditing_state, role_id and user_id read back as 0, and unset latitude and longitude
     * as 0.0, because primitive fields cannot hold null.
     */
    private int auditing_state;
    private String create_time;
    private String co_name;
    private String co_license;
    private String phone_number;
    private String location;
    private String remark;
    private String province;
    private String city;
    private String area;
    private String address;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public int getAuditing_state() {
        return auditing_state;
    }

    /**
     * Returns an empty string for a null city, so callers can concatenate or test it without a
     * null check; province and area have no such default and can return null.
     */
    public String getCity() {
        return city==null?"":city;
    }

    /**
     * Uses the same null-to-empty default as getCity, so a missing co_license reads as "" rather
     * than null.
     */
    public String getCo_license() {
        return co_license==null?"":co_license;
    }

    public String getCo_name() {
        return co_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return Id;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    /**
     * A null idcard_photo reads as "", while idcard_name and idcard_number still return null when
     * unset.
     */
    public String getIdcard_photo() {
        return idcard_photo==null?"":idcard_photo;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getProvince() {
        return province;
    }

    public String getRemark() {
        return remark;
    }

    public int getRole_id() {
        return role_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAuditing_state(int auditing_state) {
        this.auditing_state = auditing_state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCo_license(String co_license) {
        this.co_license = co_license;
    }

    public void setCo_name(String co_name) {
        this.co_name = co_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public void setIdcard_photo(String idcard_photo) {
        this.idcard_photo = idcard_photo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
