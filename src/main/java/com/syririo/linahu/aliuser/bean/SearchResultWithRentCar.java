/*
 * Holds a Price, a FreightInfo and three double amounts, each exposed through a getter.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Search result for one rent request: price, freight, tax and express fee.
 */
public class SearchResultWithRentCar {

    private Price price;
    /**
     * Spelled vehiclle in both the field and the getter, so callers use getVehiclle.
     */
    private FreightInfo vehiclle;
    private double taxPoint;
    private double taxMoney;
    private double expressFee;

    public Price getPrice() {
        return price;
    }

    public FreightInfo getVehiclle() {
        return vehiclle;
    }

    public double getTaxPoint() {
        return taxPoint;
    }

    public double getTaxMoney() {
        return taxMoney;
    }

    public double getExpressFee() {
        return expressFee;
    }
}
