/*
 * Plain data holder for an accept-project record, with a getter and setter for each field. Only
 * getLocation alters its value, mapping null or the text "null" to an empty string. Numeric fields
 * read 0 and text fields read null until set.
 */
package com.syririo.linahu.aliuser.bean;

/*受理工程*/
public class AcceptProject {

    /**
     * The field name is capitalized, but it is still read and written through getId and setId.
     */
    private int Id;
    private String accept_name;
    private String accept_range;
    private String address;
    private String address_range;
    private String area;
    private String city;
    private String content;
    private String create_time;
    private int create_user;
    private int employee_num;
    /**
     * Latitude and longitude stay 0.0 when never set, the same value as a real zero coordinate.
     */
    private double latitude;
    private String location;
    private double longitude;
    /**
     * The phone number is kept as text, so leading zeros and symbols survive.
     */
    private String phone_num;
    private String province;

    public String getAccept_name() {
        return accept_name;
    }

    public String getAccept_range() {
        return accept_range;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_range() {
        return address_range;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public int getEmployee_num() {
        return employee_num;
    }

    public int getId() {
        return Id;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        // The four-character text "null" is treated like a real null, so the result is never null:
        // "null" gives "" and "Park Rd" gives "Park Rd".
        if(location == null || location.equals("null")){
            return "";
        }
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getProvince() {
        return province;
    }

    public void setAccept_name(String accept_name) {
        this.accept_name = accept_name;
    }

    public void setAccept_range(String accept_range) {
        this.accept_range = accept_range;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_range(String address_range) {
        this.address_range = address_range;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setEmployee_num(int employee_num) {
        this.employee_num = employee_num;
    }

    public void setId(int Id) {
        this.Id = Id;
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

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
