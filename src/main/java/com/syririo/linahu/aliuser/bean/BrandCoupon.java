/*
 * Describes a coupon tied to a brand id, with two amount fields and a display text built by
 * toString.
 */
package com.syririo.linahu.aliuser.bean;

import android.support.annotation.NonNull;

public class BrandCoupon {

    /**
     * brandId : 0
     * coupon : 0.01
     * couponName : 通用优惠券
     * singleCoupon : 0.01
     */

    private int brandId;
    private double coupon;
    private String couponName;
    private double singleCoupon;

    public int getBrandId() {
        return brandId;
    }

    public double getCoupon() {
        return coupon;
    }

    public String getCouponName() {
        return couponName;
    }

    public double getSingleCoupon() {
        return singleCoupon;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setSingleCoupon(double singleCoupon) {
        this.singleCoupon = singleCoupon;
    }

    /**
     * Picks the label by brand id: any nonzero id appends the coupon amount in parentheses, and
     * brandId 0 gives the name alone. For example, couponName "A", coupon 5 and brandId 3 give
     * "A(5.0元)", since the double 5.0 concatenates as "5.0".
     */
    @NonNull
    @Override
    public String toString() {
        if (brandId !=0){
            return couponName + "("+ coupon +"元)" ;
        }else {
            return couponName;
        }

    }
}
