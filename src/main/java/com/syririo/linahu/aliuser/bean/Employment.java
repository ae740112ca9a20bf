/*
 * Holds one employment entry: the job, head count, other requirements, contact name and phone, a
 * province, city, area and street address, plus the creator, creation time and id, each behind a
 * plain getter and setter. No method checks or combines the location fields, so province, city and
 * area are stored independently and may disagree.
 */
package com.syririo.linahu.aliuser.bean;

public class Employment {

    private String address;
    private String city;
    private int Id;
    private String create_time;
    private String other_require;
    private String province;
    /**
     * The creating user's id as an int, defaulting to 0 when unset.
     */
    private int create_user;
    private String job;
    private String phone_num;
    private String real_name;
    /**
     * Kept as a String rather than a number, so reading it as a count requires parsing, e.g.
     * Integer.parseInt("3") gives 3, and non-numeric text throws NumberFormatException.
     */
    private String user_count;
    private String area;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public int getId() {
        return Id;
    }

    public String getJob() {
        return job;
    }

    public String getOther_require() {
        return other_require;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getProvince() {
        return province;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getUser_count() {
        return user_count;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setOther_require(String other_require) {
        this.other_require = other_require;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }
}
