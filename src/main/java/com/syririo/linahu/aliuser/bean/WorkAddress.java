/*
 * Read-only address with an id, province, city, district and street text. longitude and latitude
 * are stored but have no getters, so users of this class can read only the id and the text fields.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * An address of getHistoryAddress, with the same keys as the address chosen on the map.
 */
public class WorkAddress {

    private long Id;
    private String prov;
    private String city;
    private String dist;
    private String address;
    private double longitude;
    private double latitude;

    public long getId() {
        return Id;
    }

    public String getProv() {
        return prov;
    }

    public String getCity() {
        return city;
    }

    public String getDist() {
        return dist;
    }

    public String getAddress() {
        return address;
    }
}
