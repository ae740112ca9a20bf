/*
 * Holds a device position: latitude and longitude as doubles plus a text description of the
 * address, all read-only.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Position reported by a vehicle's device.
 */
public class EquipmentAddress {

    private double latitude;
    private double longitude;
    private String addressDescription;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddressDescription() {
        return addressDescription;
    }
}
