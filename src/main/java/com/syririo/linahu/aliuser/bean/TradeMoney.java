/*
 * Carries two totals, paid-out and income, as doubles that default to 0.0 and are set and read
 * without any checks or arithmetic in this class.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Describe: 流水类型的实体类用于存放收入，支出总额
 */
public class TradeMoney {
    private double paymoney;

    /**
     * 存放收入总额
     */
    private double incomemoney;

    public double getIncomemoney() {
        return incomemoney;
    }

    public double getPaymoney() {
        return paymoney;
    }

    public void setIncomemoney(double incomemoney) {
        this.incomemoney = incomemoney;
    }

    public void setPaymoney(double paymoney) {
        this.paymoney = paymoney;
    }
}
