/*
 * Pairs an id with a name: the no-argument constructor leaves name null and Id 0, the two-argument
 * one sets both, and toString returns the name alone.
 */
package com.syririo.linahu.aliuser.bean;

import android.support.annotation.NonNull;

public class EffluentDischargeStandard {

    /**
     * Id : 1
     * name : 国四标准
     */

    private int Id;
    private String name;

    public EffluentDischargeStandard(){}

    public int getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }

    public EffluentDischargeStandard(int id, String name) {
        Id = id;
        this.name = name;
    }
}
