/*
 * Holds one payment-proof record: payable and paid amounts, an audit state with its refusal reason
 * and time, an image string and a creation time. getAuditStateDesc turns the numeric audit state
 * into a display label. Three of the string getters hand back empty text instead of null.
 */
package com.syririo.linahu.aliuser.bean;

public class PaymentImage {
    private double paymentMoney;
    private double paidMoney;
    private int isRecalculate;
    private int id;
    private int auditState;
    private String refuseReason;
    private String auditTime;
    private String images;
    private String createTime;

    public int getAuditState() {
        return auditState;
    }

    /**
     * Maps 1 to the approved label and 2 to the rejected label; every other value, including the
     * default 0, falls to the pending-review label.
     */
    public String getAuditStateDesc(){
        switch (auditState){
            case 1:
                return "已通过";
            case 2:
                return "未通过";
            default:
                return "待审核";
        }
    }

    public String getAuditTime() {
        // Returns an empty string when no audit time was set, so callers can display it without a
        // null check.
        return auditTime==null?"":auditTime;
    }

    public String getCreateTime() {
        // Unlike the audit time, images and refusal reason getters, this one can return null.
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images==null?"":images;
    }

    public int getIsRecalculate() {
        return isRecalculate;
    }

    public double getPaidMoney() {
        return paidMoney;
    }

    public double getPaymentMoney() {
        return paymentMoney;
    }

    public String getRefuseReason() {
        return refuseReason==null?"":refuseReason;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setIsRecalculate(int isRecalculate) {
        this.isRecalculate = isRecalculate;
    }

    public void setPaidMoney(double paidMoney) {
        this.paidMoney = paidMoney;
    }

    public void setPaymentMoney(double paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }
}
