/*
 * Holds one commission entry: an amount, the owner and vehicle details it relates to, a record
 * number, the user id and user type, and a creation time, each through a plain getter and setter.
 * Nothing derives one field from another, so the amount, tonnage and plate are independent values
 * that the code filling the object must keep consistent.
 */
package com.syririo.linahu.aliuser.bean;

public class CommissionRecord {

    /**
     * A double, so summing many amounts can pick up binary rounding error, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before display or comparison.
     */
    private double amount;
    private String ownerMobile;
    private String vehicleType;
    private String createTime;
    private String vehicleTonnage;
    /**
     * Two long ids: Id identifies this record and userId the user it belongs to; both default to 0
     * when unset.
     */
    private long Id;
    private long userId;
    private String licensePlate;
    private String recordNumber;
    private String ownerName;
    private int userType;

    public double getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return Id;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getRecordNumber() {
        return recordNumber;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getVehicleTonnage() {
        return vehicleTonnage;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setRecordNumber(String recordNumber) {
        this.recordNumber = recordNumber;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVehicleTonnage(String vehicleTonnage) {
        this.vehicleTonnage = vehicleTonnage;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
