/*
 * Describes one vehicle and its owner: ids, plate, owner contact, emission standard name, tonnage,
 * type id and install state. Getters return stored values, except the emission standard name,
 * which is replaced by a fixed placeholder text when unset.
 */
package com.syririo.linahu.aliuser.bean;

public class VehicleInfo {

    private long vehicleId;
    private long ownerId;
    private String licencePlate;
    private String ownerMobile;
    private String ownerName;
    private String effluentDischargeStandardName;
    /**
     * vehicleTonnage is kept as a String, so numeric comparisons require parsing it first.
     */
    private String vehicleTonnage;
    private int vehicleTypeId;
    /**
     * installState is an int code defaulting to 0; the class gives it no meaning or range.
     */
    private int installState;

    /**
     * Returns the fixed text "无" only when the stored name is null, so callers never receive null;
     * an empty string is passed through as is, for example setEffluentDischargeStandardName("")
     * gives "" back.
     */
    public String getEffluentDischargeStandardName() {
        return effluentDischargeStandardName==null?"无":effluentDischargeStandardName;
    }

    public int getInstallState() {
        return installState;
    }

    public String getLicencePlate() {
        return licencePlate;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleTonnage() {
        return vehicleTonnage;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setEffluentDischargeStandardName(String effluentDischargeStandardName) {
        this.effluentDischargeStandardName = effluentDischargeStandardName;
    }

    public void setInstallState(int installState) {
        this.installState = installState;
    }

    public void setLicencePlate(String licencePlate) {
        this.licencePlate = licencePlate;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleTonnage(String vehicleTonnage) {
        this.vehicleTonnage = vehicleTonnage;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }
}
