/*
 * Holds interest and liquidatedDamages as doubles, plus walletState and isSetPayPassword as int
 * flags, all read-only.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Interest and penalty due on sign orders, with the wallet flags.
 */
public class SignOrderInterestInfo {

    private double interest;
    private double liquidatedDamages;
    private int walletState;
    private int isSetPayPassword;

    public double getInterest() {
        return interest;
    }

    public double getLiquidatedDamages() {
        return liquidatedDamages;
    }

    public int getWalletState() {
        return walletState;
    }

    /**
     * An int, not a boolean, so callers compare it with a number.
     */
    public int getIsSetPayPassword() {
        return isSetPayPassword;
    }
}
