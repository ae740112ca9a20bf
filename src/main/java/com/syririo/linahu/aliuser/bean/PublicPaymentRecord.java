/*
 * Describes one settlement payment record: the amounts to pay, already paid and originally
 * ordered, liquidated damages, a state and refusal reason, timing fields, order and invoice
 * counts, and an attached invoice detail. Values enter only through setters and leave through
 * getters. getRefuseReason alone substitutes an empty string for null, while payNo, createTime,
 * uploadTime and invoiceInfo may come back null.
 */
package com.syririo.linahu.aliuser.bean;

public class PublicPaymentRecord {
    /**
     * 支付总金额
     */
    private double paymentMoney;
    /**
     * 结算流水号
     */
    private String payNo;

    /**
     * 已支付金额
     */
    private double paidMoney;

    /**
     * 订单原价总金额
     */
    private double orderMoney;

    /**
     * 违约金
     */
    private double liquidatedDamages;

    /**
     * A boxed Integer, unlike the int fields beside it, so it stays null until set and callers
     * unboxing it must handle that case.
     */
    private Integer isRecalculate;
    private long id;
    /**
     * state, isInvoice and isAdvanceInvoice are int codes whose values this class does not
     * interpret; each defaults to 0.
     */
    private int state;
    private int isInvoice;
    private String refuseReason;
    private String createTime;
    private String uploadTime;
    /**
     * orderCount and invoiceCount are stored counts, not sizes of any list held here, so they are
     * not checked against invoiceInfo.
     */
    private int orderCount;

    private int isAdvanceInvoice;
    private int invoiceCount;

    /**
     * A single BillDetailNew object, held by reference and returned as stored; null when no
     * invoice detail was set.
     */
    private BillDetailNew invoiceInfo;

    public String getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public int getInvoiceCount() {
        return invoiceCount;
    }

    public BillDetailNew getInvoiceInfo() {
        return invoiceInfo;
    }

    public int getIsAdvanceInvoice() {
        return isAdvanceInvoice;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public Integer getIsRecalculate() {
        return isRecalculate;
    }

    public double getLiquidatedDamages() {
        return liquidatedDamages;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getPaidMoney() {
        return paidMoney;
    }

    public String getPayNo() {
        return payNo;
    }

    public double getPaymentMoney() {
        return paymentMoney;
    }

    public String getRefuseReason() {
        // Returns empty text for a missing reason so display code need not test for null.
        return refuseReason==null?"":refuseReason;
    }

    public int getState() {
        return state;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInvoiceCount(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public void setInvoiceInfo(BillDetailNew invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setIsAdvanceInvoice(int isAdvanceInvoice) {
        this.isAdvanceInvoice = isAdvanceInvoice;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setIsRecalculate(Integer isRecalculate) {
        this.isRecalculate = isRecalculate;
    }

    public void setLiquidatedDamages(double liquidatedDamages) {
        this.liquidatedDamages = liquidatedDamages;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setPaidMoney(double paidMoney) {
        this.paidMoney = paidMoney;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPaymentMoney(double paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }
}
