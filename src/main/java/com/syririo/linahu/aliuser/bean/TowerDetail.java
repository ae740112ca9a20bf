/*
 * Each of the five values is a double with only a getter. Any value not filled from outside reads
 * as 0.0, which cannot be told apart from a real zero.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Dimensions of a tower crane model.
 */
public class TowerDetail {

    private double arm_length;
    private double armend_weight;
    private double basic_height;
    private double rated_weight;
    private double highest_height;

    public double getArm_length() {
        return arm_length;
    }

    public double getArmend_weight() {
        return armend_weight;
    }

    public double getBasic_height() {
        return basic_height;
    }

    public double getRated_weight() {
        return rated_weight;
    }

    public double getHighest_height() {
        return highest_height;
    }
}
