/*
 * Mutable record of a job-seeking entry with the poster's user_name and head_image; compared with
 * JobWanted it carries those in place of real_name. The two classes share no code, so a field
 * added to one is not present in the other unless added there too. Each accessor only reads or
 * writes its own field, with no defaults or checks.
 */
package com.syririo.linahu.aliuser.bean;

public class JobWantedWithHome {

    private String address;
    private String area;
    private String city;
    private String create_time;
    private int create_user;
    private String expect_job;
    private String head_image;
    /**
     * The capital-I name lets setId assign with a plain Id = id; renaming the field to id would
     * make that line a self-assignment.
     */
    private int Id;
    private String other_advantage;
    /**
     * The phone is kept as a String, so leading zeros or symbols survive and no format check
     * happens.
     */
    private String phone_num;
    private String province;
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

    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public String getExpect_job() {
        return expect_job;
    }

    public String getHead_image() {
        return head_image;
    }

    public int getId() {
        return Id;
    }

    public String getOther_advantage() {
        return other_advantage;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getProvince() {
        return province;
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

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setExpect_job(String expect_job) {
        this.expect_job = expect_job;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setOther_advantage(String other_advantage) {
        this.other_advantage = other_advantage;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
