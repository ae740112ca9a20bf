/*
 * Gathers a user's details for transfer use: identity, role codes, state, credentials and amounts.
 * It is a plain mutable bean whose getters return exactly what was set, and it performs no
 * parsing, hashing or masking of any field.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Describe: 用户详情在转让页面
 */
public class UserInfoWithTranfer {

    /**
     * amount is a double, whereas money and count are Strings, so comparing or summing them
     * requires converting the String ones first.
     */
    private double amount;
    private String count;
    private String create_time;
    /**
     * current_role and user_role are separate int codes set independently; nothing here keeps them
     * equal or consistent.
     */
    private int current_role;
    private int Id;
    private String mobile;
    private String money;
    /**
     * password and pay_password are held as plain Strings in whatever form they were set, and
     * their getters return them unchanged.
     */
    private String password;
    private String pay_password;
    /**
     * state is an int that defaults to 0 when unset and is not interpreted here.
     */
    private int state;
    private String user_auth;
    private String user_head_image;
    private String user_name;
    private int user_role;

    public double getAmount() {
        return amount;
    }

    public String getCount() {
        return count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCurrent_role() {
        return current_role;
    }

    public int getId() {
        return Id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getPassword() {
        return password;
    }

    public String getPay_password() {
        return pay_password;
    }

    public int getState() {
        return state;
    }

    public String getUser_auth() {
        return user_auth;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_role() {
        return user_role;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCurrent_role(int current_role) {
        this.current_role = current_role;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUser_auth(String user_auth) {
        this.user_auth = user_auth;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_role(int user_role) {
        this.user_role = user_role;
    }
}
