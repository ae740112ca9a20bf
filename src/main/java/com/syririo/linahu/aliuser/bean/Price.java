/*
 * Groups the quote for an order: per-item price details, freight info, vehicle type, count and
 * tonnage, payment type, down payment, bonus points and a total. Both lists are stored and
 * returned by reference as given, so changes through a returned list show in this object. Both
 * lists stay null until set.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

public class Price {

    private double bonusPoint;//积分

    private double downPayment;

    private List<FreightInfo> freightInfoList;

    private int hireType;

    /**
     * orderPayType and hireType are plain int codes; no value is interpreted in this class.
     */
    private int orderPayType;

    private List<PriceDetail> prices;

    private String tonnageModel;

    /**
     * Kept as set rather than summed from prices; the class does not check that it matches the
     * details.
     */
    private double totalMoney;

    private String vehicelTypeName;

    /**
     * Stored independently of the list sizes; nothing ties vehicleNum to the number of entries in
     * prices or freightInfoList.
     */
    private int vehicleNum;

    private int vehicleType;

    public double getBonusPoint() {
        return bonusPoint;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public List<FreightInfo> getFreightInfoList() {
        return freightInfoList;
    }

    public int getHireType() {
        return hireType;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public List<PriceDetail> getPrices() {
        return prices;
    }

    public String getTonnageModel() {
        return tonnageModel;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public String getVehicelTypeName() {
        return vehicelTypeName;
    }

    public int getVehicleNum() {
        return vehicleNum;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setBonusPoint(double bonusPoint) {
        this.bonusPoint = bonusPoint;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public void setFreightInfoList(List<FreightInfo> freightInfoList) {
        this.freightInfoList = freightInfoList;
    }

    public void setHireType(int hireType) {
        this.hireType = hireType;
    }

    public void setOrderPayType(int orderPayType) {
        this.orderPayType = orderPayType;
    }

    public void setPrices(List<PriceDetail> prices) {
        this.prices = prices;
    }

    public void setTonnageModel(String tonnageModel) {
        this.tonnageModel = tonnageModel;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setVehicelTypeName(String vehicelTypeName) {
        this.vehicelTypeName = vehicelTypeName;
    }

    public void setVehicleNum(int vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }
}
