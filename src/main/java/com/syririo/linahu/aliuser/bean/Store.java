/*
 * Holds one shop as read-only fields: name, description, phone, creation time, an address split
 * into province, city, area and street, a location string, longitude and latitude doubles, and a
 * list of photos.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

/**
 * A shop.
 */
public class Store {

    private int Id;
    private String name;
    private String describe;
    private String phone_num;
    private String create_time;
    /**
     * A string, not a number, so it is read as given rather than computed from the coordinates
     * here.
     */
    private String distance;
    private String province;
    private String city;
    private String area;
    private String address;
    private String location;
    private double longitude;
    private double latitude;
    /**
     * getPhotos returns the stored list itself.
     */
    private List<String> photos;

    public int getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDistance() {
        return distance;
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

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public List<String> getPhotos() {
        return photos;
    }
}
