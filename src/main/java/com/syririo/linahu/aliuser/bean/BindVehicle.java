/*
 * Carries a vehicle binding record as six strings (owner contact, tonnage, type, owner name, plate
 * and bind time), each with one plain getter and setter. Nothing is parsed or validated, so
 * tonnage and time stay in whatever text form they were set.
 */
package com.syririo.linahu.aliuser.bean;

public class BindVehicle {

    private String ownerMoile;
    /**
     * Kept as text rather than a number, so any arithmetic on tonnage needs the caller to parse it
     * first.
     */
    private String vehicleTonnage;
    private String bindTime;
    private String vehicleType;
    private String ownerName;
    private String license_plate;

    public String getBindTime() {
        return bindTime;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public String getOwnerMoile() {
        return ownerMoile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getVehicleTonnage() {
        return vehicleTonnage;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public void setOwnerMoile(String ownerMoile) {
        this.ownerMoile = ownerMoile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setVehicleTonnage(String vehicleTonnage) {
        this.vehicleTonnage = vehicleTonnage;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
