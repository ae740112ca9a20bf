/*
 * Bundles three money totals with a BillDetailNew object, each behind a plain getter and setter.
 * The totals are stored as given, so nothing here checks that the payment total matches the order
 * total and the damages total.
 */
package com.syririo.linahu.aliuser.bean;

public class ConfirmPaymentInfo {

    private double totalLiquidatedDamagesMoney;
    /**
     * Stored and returned as the same object reference; null until setInvoiceInfo is called.
     */
    private BillDetailNew invoiceInfo;
    private double totalOrderMoney;
    private double totalPaymentMoney;

    public BillDetailNew getInvoiceInfo() {
        return invoiceInfo;
    }

    public double getTotalLiquidatedDamagesMoney() {
        return totalLiquidatedDamagesMoney;
    }

    public double getTotalOrderMoney() {
        return totalOrderMoney;
    }

    public double getTotalPaymentMoney() {
        return totalPaymentMoney;
    }

    public void setInvoiceInfo(BillDetailNew invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setTotalLiquidatedDamagesMoney(double totalLiquidatedDamagesMoney) {
        this.totalLiquidatedDamagesMoney = totalLiquidatedDamagesMoney;
    }

    public void setTotalOrderMoney(double totalOrderMoney) {
        this.totalOrderMoney = totalOrderMoney;
    }

    public void setTotalPaymentMoney(double totalPaymentMoney) {
        this.totalPaymentMoney = totalPaymentMoney;
    }
}
