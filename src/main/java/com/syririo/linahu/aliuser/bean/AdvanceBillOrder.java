/*
 * Mutable record of an order with money, date, time-window and state fields, plus a local isCheck
 * flag. Every field has a getter and setter, and none of them transforms or validates its value.
 * Dates and times are plain strings, states and flags are ints, and ids are longs.
 */
package com.syririo.linahu.aliuser.bean;

public class AdvanceBillOrder {

    /**
     * This is the only boolean field. It is read through isCheck() and written through setCheck,
     * following the JavaBeans naming for a boolean property named check.
     */
    private boolean isCheck;

    /**
     * Time-of-day and date values are stored as text, so no format checking or comparison happens
     * in this class.
     */
    private String afternoonBeginTime;
    private String afternoonEndTime;
    private String createTime;
    private int hireType;
    private double interestLive;
    /**
     * Stored as an int, not a boolean; the getter returns whatever number was set.
     */
    private int isIncludeTax;
    private double liquidatedDamagesLive;
    private String morningBeginTime;
    private String morningEndTime;
    private int operateState;
    /**
     * Ids are longs, so values above the int range, such as 3000000000, fit.
     */
    private long orderId;
    /**
     * Amounts are doubles, so arithmetic on them can carry binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double orderMoney;
    private String orderNumber;
    private int orderState;
    private String originalNumber;
    private long originalOrderId;
    private String ownerName;
    private String paymentDateLast;
    private String paymentDatePlan;
    private double paymentMoney;
    /**
     * state, orderState and operateState are separate int codes, and this class gives none of them
     * a meaning.
     */
    private int state;
    /**
     * Stored independently; nothing here derives it from paymentMoney or orderMoney.
     */
    private double totalPaymentMoney;
    private String workAddress;

    public String getAfternoonBeginTime() {
        return afternoonBeginTime;
    }

    public String getAfternoonEndTime() {
        return afternoonEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getHireType() {
        return hireType;
    }

    public double getInterestLive() {
        return interestLive;
    }

    public int getIsIncludeTax() {
        return isIncludeTax;
    }

    public double getLiquidatedDamagesLive() {
        return liquidatedDamagesLive;
    }

    public String getMorningBeginTime() {
        return morningBeginTime;
    }

    public String getMorningEndTime() {
        return morningEndTime;
    }

    public int getOperateState() {
        return operateState;
    }

    public long getOrderId() {
        return orderId;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public long getOriginalOrderId() {
        return originalOrderId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPaymentDateLast() {
        return paymentDateLast;
    }

    public String getPaymentDatePlan() {
        return paymentDatePlan;
    }

    public double getPaymentMoney() {
        return paymentMoney;
    }

    public int getState() {
        return state;
    }

    public double getTotalPaymentMoney() {
        return totalPaymentMoney;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAfternoonBeginTime(String afternoonBeginTime) {
        this.afternoonBeginTime = afternoonBeginTime;
    }

    public void setAfternoonEndTime(String afternoonEndTime) {
        this.afternoonEndTime = afternoonEndTime;
    }

    public void setCheck(boolean check) {
        // The parameter is named check, so the field is assigned without this.
        isCheck = check;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHireType(int hireType) {
        this.hireType = hireType;
    }

    public void setInterestLive(double interestLive) {
        this.interestLive = interestLive;
    }

    public void setIsIncludeTax(int isIncludeTax) {
        this.isIncludeTax = isIncludeTax;
    }

    public void setLiquidatedDamagesLive(double liquidatedDamagesLive) {
        this.liquidatedDamagesLive = liquidatedDamagesLive;
    }

    public void setMorningBeginTime(String morningBeginTime) {
        this.morningBeginTime = morningBeginTime;
    }

    public void setMorningEndTime(String morningEndTime) {
        this.morningEndTime = morningEndTime;
    }

    public void setOperateState(int operateState) {
        this.operateState = operateState;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public void setOriginalOrderId(long originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPaymentDateLast(String paymentDateLast) {
        this.paymentDateLast = paymentDateLast;
    }

    public void setPaymentDatePlan(String paymentDatePlan) {
        this.paymentDatePlan = paymentDatePlan;
    }

    public void setPaymentMoney(double paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalPaymentMoney(double totalPaymentMoney) {
        this.totalPaymentMoney = totalPaymentMoney;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }
}
