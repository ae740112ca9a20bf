/*
 * Pairs a bank name with an isAdd flag; the constructor sets both, and setters can change them
 * later.
 */
package com.syririo.linahu.aliuser.bean;

public class BankCard {

    private String bankName;
    private boolean isAdd;

    public BankCard(String bankName, boolean isAdd) {
        this.isAdd = isAdd;
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * The boolean getter is named isAdd() and its setter setAdd, in the usual boolean accessor
     * style.
     */
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
