/*
 * Bundles the outcome of a payment: the record id, its payment number and the amount. The
 * no-argument constructor leaves id and money at 0 and payNo null, to be filled through setters.
 * The three-argument constructor sets all three at once.
 */
package com.syririo.linahu.aliuser.bean;

public class PublicPaymentResult {
    private long paymentRecordId;
    private String payNo;
    private double money;

    public PublicPaymentResult() {
    }

    public PublicPaymentResult(long paymentRecordId, String payNo, double money) {
        this.paymentRecordId = paymentRecordId;
        this.payNo = payNo;
        this.money = money;
    }

    public double getMoney() {
        return money;
    }

    public String getPayNo() {
        return payNo;
    }

    public long getPaymentRecordId() {
        return paymentRecordId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPaymentRecordId(long paymentRecordId) {
        this.paymentRecordId = paymentRecordId;
    }
}
