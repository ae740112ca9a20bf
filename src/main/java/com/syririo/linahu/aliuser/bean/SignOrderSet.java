/*
 * Holds a read-only pair of settings, isRequired and isAllRelease, kept as ints rather than
 * booleans.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Sign-order settings: 1 makes emergency contacts required.
 */
public class SignOrderSet {

    private int isRequired;
    private int isAllRelease;

    public int getIsRequired() {
        return isRequired;
    }

    public int getIsAllRelease() {
        return isAllRelease;
    }
}
