/*
 * Holds a coupon amount and name with an int flag hasCoupon, each behind a plain getter and
 * setter; the block comment gives sample values.
 */
package com.syririo.linahu.aliuser.bean;

public class CouponInfo {

    /**
     * couponAmount : 0.01
     * couponName : 通用优惠券
     * hasCoupon : 0
     */

    private double couponAmount;
    private String couponName;
    /**
     * An int, not a boolean, so callers test it against a numeric value; it defaults to 0.
     */
    private int hasCoupon;

    public double getCouponAmount() {
        return couponAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getHasCoupon() {
        return hasCoupon;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setHasCoupon(int hasCoupon) {
        this.hasCoupon = hasCoupon;
    }
}
