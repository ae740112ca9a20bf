/*
 * Holds a user record with identity, contact, role, amount and creation time, each behind a plain
 * getter and setter.
 */
package com.syririo.linahu.aliuser.bean;

public class BreakFaithUser {

    private String idcard_number;
    private String idcard_photo;
    private String co_license;
    private String mobile;
    private double amount;
    private String user_name;
    /**
     * An int code with no meanings defined here; it defaults to 0 until set.
     */
    private int role_id;
    private String create_time;
    private long Id;

    public double getAmount() {
        return amount;
    }

    /**
     * Turns a null licence into an empty string, so callers can call string methods on the result
     * without a null check; the setter still stores null as given.
     */
    public String getCo_license() {
        return co_license==null?"":co_license;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getId() {
        return Id;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    /**
     * Follows the same null-to-empty rule as getCo_license; the other String getters, such as
     * getIdcard_number and getMobile, pass null through unchanged.
     */
    public String getIdcard_photo() {
        return idcard_photo==null?"":idcard_photo;
    }

    public String getMobile() {
        return mobile;
    }

    public int getRole_id() {
        return role_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCo_license(String co_license) {
        this.co_license = co_license;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public void setIdcard_photo(String idcard_photo) {
        this.idcard_photo = idcard_photo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
