/*
 * Carries a list of tonnage model strings, which stays null unless it is filled from outside.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

/**
 * Tonnage models of a vehicle type.
 */
public class TonnageModelWithSaleCar {

    private List<String> tonnage_model;

    public List<String> getTonnage_model() {
        return tonnage_model;
    }
}
