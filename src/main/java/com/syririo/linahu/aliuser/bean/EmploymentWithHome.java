/*
 * Mutable record of one employment posting with its poster's display details: location parts,
 * company name, job, other requirements, contact phone, poster name and head image, plus the
 * creating user's id and creation time. Every accessor only reads or writes its own field, with no
 * checks, defaults or derived values, so callers get back exactly what was stored and a null comes
 * back as null.
 */
package com.syririo.linahu.aliuser.bean;

public class EmploymentWithHome {

    private String address;
    private String area;
    private String city;
    private String co_name;
    private String create_time;
    private int create_user;
    private String head_image;
    private int Id;
    private String job;
    private String other_require;
    private String phone_num;
    private String province;
    /**
     * Kept as a String rather than a number, so no parsing or range check happens here; any
     * numeric use is up to the caller.
     */
    private String user_count;
    private String user_name;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCo_name() {
        return co_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public String getHead_image() {
        return head_image;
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

    public String getUser_count() {
        return user_count;
    }

    public String getUser_name() {
        return user_name;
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

    public void setCo_name(String co_name) {
        this.co_name = co_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(int id) {
        Id = id;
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

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
