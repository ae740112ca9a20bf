/*
 * Holds a read-only pair: the result string and the money amount as a double.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Alipay order string for a sign-order payment and its amount.
 */
public class SingOrderAliPayResult {

    private String result;
    private double money;

    public String getResult() {
        return result;
    }

    public double getMoney() {
        return money;
    }
}
