/*
 * Describes one display row of a price breakdown: a type, a description, a unit price, a count,
 * and optionally a licence plate, hire type and line number. The three constructors differ in
 * which optional field they fill. No no-argument constructor is declared, so every instance comes
 * from one of them.
 */
package com.syririo.linahu.aliuser.bean;

public class PriceDetailWithShow {
    private String licencePlate;
    private String priceType;
    private String priceDesc;
    private double price;
    private int count;
    private int hireType;

    /**
     * Sets hireType but leaves licencePlate null and showLine 0.
     */
    public PriceDetailWithShow(String priceType, String priceDesc, double price, int count,int hireType) {
        this.priceType = priceType;
        this.priceDesc = priceDesc;
        this.price = price;
        this.count = count;
        this.hireType=hireType;
    }

    public int getCount() {
        return count;
    }

    public int getHireType() {
        return hireType;
    }

    public String getLicencePlate() {
        return licencePlate;
    }

    public double getPrice() {
        return price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getPriceType() {
        return priceType;
    }

    public int getShowLine() {
        return showLine;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHireType(int hireType) {
        this.hireType = hireType;
    }

    public void setLicencePlate(String licencePlate) {
        this.licencePlate = licencePlate;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setShowLine(int showLine) {
        this.showLine = showLine;
    }

    /**
     * Sets licencePlate but leaves hireType and showLine at 0.
     */
    public PriceDetailWithShow(String licencePlate, String priceType, String priceDesc, double price, int count) {
        this.priceType = priceType;
        this.priceDesc = priceDesc;
        this.price = price;
        this.count = count;
        this.licencePlate = licencePlate;
    }
    /**
     * Declared after the constructors but still initialised to 0 before any of them runs; only
     * setShowLine changes it.
     */
    private int showLine;

    /**
     * Fills only the four shared fields; licencePlate stays null, and hireType and showLine stay
     * 0.
     */
    public PriceDetailWithShow(String priceType, String priceDesc, double price, int count) {
        this.priceType = priceType;
        this.priceDesc = priceDesc;
        this.price = price;
        this.count = count;
    }
}
