/*
 * Wraps a single procedures_money amount behind a getter and setter; it reads 0 until set.
 */
package com.syririo.linahu.aliuser.bean;

public class ProceduresMoney {

    private double procedures_money;

    public double getProcedures_money() {
        return procedures_money;
    }

    public void setProcedures_money(double procedures_money) {
        this.procedures_money = procedures_money;
    }
}
