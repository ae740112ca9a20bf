/*
 * Holds seven order tallies as plain int fields, each with a getter and a setter. No method
 * derives one count from another or checks the range, so every count reads 0 until its setter is
 * called.
 */
package com.syririo.linahu.aliuser.bean;

public class OrderCount {
    /**
     * 待付款订单数
     */
    private int unPayCount;
    /**
     * 已付款订单数
     */
    private int paidCount;
    /**
     * unPaymentCount is kept apart from unPayCount. The class never copies or sums between them,
     * so each must be set on its own.
     */
    private int unPaymentCount;
    private int signOrderCount;
    /**
     * 待评价订单数
     */
    private int commentOrderCount;
    /**
     * 退款/售后订单数
     */
    private int refundOrderCount;
    /**
     * Like every count here, this accepts any int, including negatives, because the setter stores
     * it unchecked.
     */
    private int stageOrderCount;

    public int getCommentOrderCount() {
        return commentOrderCount;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public int getRefundOrderCount() {
        return refundOrderCount;
    }

    public int getSignOrderCount() {
        return signOrderCount;
    }

    public int getStageOrderCount() {
        return stageOrderCount;
    }

    public int getUnPayCount() {
        return unPayCount;
    }

    public int getUnPaymentCount() {
        return unPaymentCount;
    }

    public void setCommentOrderCount(int commentOrderCount) {
        this.commentOrderCount = commentOrderCount;
    }

    public void setPaidCount(int paidCount) {
        this.paidCount = paidCount;
    }

    public void setRefundOrderCount(int refundOrderCount) {
        this.refundOrderCount = refundOrderCount;
    }

    public void setSignOrderCount(int signOrderCount) {
        this.signOrderCount = signOrderCount;
    }

    public void setStageOrderCount(int stageOrderCount) {
        this.stageOrderCount = stageOrderCount;
    }

    public void setUnPayCount(int unPayCount) {
        this.unPayCount = unPayCount;
    }

    public void setUnPaymentCount(int unPaymentCount) {
        this.unPaymentCount = unPaymentCount;
    }
}
