/*
 * Holds one order's money figures, identifiers, creation time and pay type, plus a selection flag,
 * each with a plain getter and setter. No method computes or checks anything, so the money fields
 * keep whatever values were set and default to 0.
 */
package com.syririo.linahu.aliuser.bean;

public class BillOrder {
    private double moneytotal;//总金额
    private double moneyActual;//实付款
    private double couponAmount;
    private String orderNumber;
    private String createTime;
    private long Id;//订单Id
    private int orderPayType;
    /**
     * Public and also reached through isCheck() and setCheck(), so the flag can be read or changed
     * either way with the same effect; it defaults to false.
     */
    public boolean isCheck;

    public long getOriginalOrderId() {
        return originalOrderId;
    }

    public void setOriginalOrderId(long originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    /**
     * Declared after its accessors but otherwise like the other fields; like Id, this long
     * defaults to 0 until set.
     */
    private long originalOrderId;
    private double billMoney;
    /**
     * Stored as an int rather than a boolean, so callers compare it against numeric codes; it
     * defaults to 0.
     */
    private int isIncludeTax;

    public double getBillMoney() {
        return billMoney;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return Id;
    }

    public int getIsIncludeTax() {
        return isIncludeTax;
    }

    public double getMoneyActual() {
        return moneyActual;
    }

    public double getMoneytotal() {
        return moneytotal;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderPayType() {
        return orderPayType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBillMoney(double billMoney) {
        this.billMoney = billMoney;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setIsIncludeTax(int isIncludeTax) {
        this.isIncludeTax = isIncludeTax;
    }

    public void setMoneyActual(double moneyActual) {
        this.moneyActual = moneyActual;
    }

    public void setMoneytotal(double moneytotal) {
        this.moneytotal = moneytotal;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderPayType(int orderPayType) {
        this.orderPayType = orderPayType;
    }
}
