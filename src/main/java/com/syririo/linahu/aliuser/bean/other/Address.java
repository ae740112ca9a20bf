/*
 * Immutable coordinate pair set once by the constructor. The constructor takes longitude first,
 * then latitude.
 */
package com.syririo.linahu.aliuser.bean.other;

/**
 * Last known position, kept in SpUtil.
 */
public class Address {

    private double longitude;
    private double latitude;

    public Address(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
