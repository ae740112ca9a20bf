/*
 * Carries the amounts and identifiers of one order in a payment list: invoice-related taxed and
 * untaxed amounts, the order amount, a total, deductions, liquidated damages and refunds, plus
 * order numbers and tonnage text. It performs no arithmetic, so each amount is only what a caller
 * stored. Numeric fields read 0 and string fields read null until set.
 */
package com.syririo.linahu.aliuser.bean;

public class PaymentOrderList {
    /**
     * The field name is upper-case. setId assigns it directly because the parameter name differs
     * only in case, so no this qualifier is needed there.
     */
    private long Id;
    private int hireType;
    /**
     * Kept as an int flag rather than a boolean; this class gives no meaning to particular values.
     */
    private int isIncludeTax;
    private double noTaxAmountWithInvoice;
    private double taxAmountWithInvoice;
    private double taxIncludedWithInvoice;
    private double deductMoney;//扣款
    private double liquidatedDamages;//违约金
    private double orderMoney;
    /**
     * Not derived from orderMoney, deductMoney, liquidatedDamages or refundMoney here. If those
     * change, the caller must update this value itself.
     */
    private double moneyTotal;
    private double refundMoney;//退款
    /**
     * Paired with originalOrderId; both stay unset (null and 0) unless a caller fills them.
     */
    private String originalNumber;
    private long originalOrderId;
    private String orderNumber;
    /**
     * Both tonnage fields are free text with no parsing or validation in this class.
     */
    private String tonnageModel;
    private String vehicleTonnage;

    public String getTonnageModel() {
        return tonnageModel;
    }

    public void setTonnageModel(String tonnageModel) {
        this.tonnageModel = tonnageModel;
    }

    public String getVehicleTonnage() {
        return vehicleTonnage;
    }

    public void setVehicleTonnage(String vehicleTonnage) {
        this.vehicleTonnage = vehicleTonnage;
    }

    public double getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(double deductMoney) {
        this.deductMoney = deductMoney;
    }

    public double getLiquidatedDamages() {
        return liquidatedDamages;
    }

    public void setLiquidatedDamages(double liquidatedDamages) {
        this.liquidatedDamages = liquidatedDamages;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public int getHireType() {
        return hireType;
    }

    public void setHireType(int hireType) {
        this.hireType = hireType;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public int getIsIncludeTax() {
        return isIncludeTax;
    }

    public void setIsIncludeTax(int isIncludeTax) {
        this.isIncludeTax = isIncludeTax;
    }

    public double getNoTaxAmountWithInvoice() {
        return noTaxAmountWithInvoice;
    }

    public void setNoTaxAmountWithInvoice(double noTaxAmountWithInvoice) {
        this.noTaxAmountWithInvoice = noTaxAmountWithInvoice;
    }

    public double getTaxAmountWithInvoice() {
        return taxAmountWithInvoice;
    }

    public void setTaxAmountWithInvoice(double taxAmountWithInvoice) {
        this.taxAmountWithInvoice = taxAmountWithInvoice;
    }

    public double getTaxIncludedWithInvoice() {
        return taxIncludedWithInvoice;
    }

    public void setTaxIncludedWithInvoice(double taxIncludedWithInvoice) {
        this.taxIncludedWithInvoice = taxIncludedWithInvoice;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public long getOriginalOrderId() {
        return originalOrderId;
    }

    public void setOriginalOrderId(long originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
