/*
 * Three doubles with getters only. The class does not check that used plus surplus equals the
 * limit, so each value is taken as given.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Answer of getUserLimitAmountInfo: the sign-order credit, what is used and what is left.
 */
public class UserLimitAmount {

    private double limit_amount;
    private double used_amount;
    private double surplus_amount;

    public double getLimit_amount() {
        return limit_amount;
    }

    public double getUsed_amount() {
        return used_amount;
    }

    public double getSurplus_amount() {
        return surplus_amount;
    }
}
