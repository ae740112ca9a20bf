/*
 * Data holder for an authentication record, covering identity, company, licence, location and
 * audit fields, each with a getter and setter. Most text getters turn null into "". co_name,
 * idcard_name, idcard_number, auditing_time and create_time are returned as stored.
 */
package com.syririo.linahu.aliuser.bean;

public class AuthData {

    private int Id;
    private String address;
    private String area;
    /**
     * auditing_state and auth_data_state are separate int codes, and this class interprets
     * neither.
     */
    private int auditing_state;
    private String auditing_time;
    private int auth_data_state;
    private String city;
    private String co_license;
    private String co_name;
    private String create_time;
    private String idcard_name;
    private String idcard_number;
    private String idcard_photo;
    /**
     * Coordinates are doubles and stay 0.0 unless set; location is separate text and is not
     * derived from them.
     */
    private double latitude;
    private String license_validity_period;
    private String location;
    private double longitude;
    private String phone_number;
    private String province;
    private String remark;

    /**
     * A method may be declared before the field it reads; role_id is an ordinary instance field
     * declared just below.
     */
    public int getRole_id() {
        return role_id;
    }

    /**
     * Unlike the text fields, role_id and user_id are ints and read 0 when never set.
     */
    private int role_id;
    private int user_id;

    public String getAddress() {
        // Null becomes "", so the value can be shown directly; an unset address yields "" rather
        // than null.
        return address == null? "" : address;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public int getAuditing_state() {
        return auditing_state;
    }

    public String getAuditing_time() {
        return auditing_time;
    }

    public int getAuth_data_state() {
        return auth_data_state;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    //营业执照
    public String getCo_license() {
        return co_license == null ? "" : co_license;
    }

    public String getCo_name() {
        // Returned without null handling, unlike the neighbouring licence getter.
        return co_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return Id;
    }

    //法人身份证姓名
    public String getIdcard_name() {
        return idcard_name;
    }

    //法人身份证
    public String getIdcard_number() {
        // Returned as stored, so it can be null, unlike idcard_photo.
        return idcard_number;
    }

    public String getIdcard_photo() {
        // The photo value is only a string here, and null is returned as "".
        return idcard_photo == null ? "" : idcard_photo;
    }

    public double getLatitude() {
        return latitude;
    }

    //营业执照有效期
    public String getLicense_validity_period() {
        return license_validity_period == null? "" : license_validity_period;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhone_number() {
        // The phone number is text, so leading zeros and separators are kept; null yields "".
        return phone_number == null ? "" : phone_number;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getRemark() {
        // remark follows the same null-to-"" rule.
        return remark == null ? "" : remark;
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

    public void setAuditing_time(String auditing_time) {
        this.auditing_time = auditing_time;
    }

    public void setAuth_data_state(int auth_data_state) {
        this.auth_data_state = auth_data_state;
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

    public void setId(int Id) {
        this.Id = Id;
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

    public void setLicense_validity_period(String license_validity_period) {
        this.license_validity_period = license_validity_period;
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
