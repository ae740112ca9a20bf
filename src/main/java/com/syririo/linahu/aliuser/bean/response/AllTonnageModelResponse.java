/*
 * Carries two lists, tonnage_model as text and tonnage_number as integers. Nothing here keeps
 * their lengths equal or links entries by index.
 */
package com.syririo.linahu.aliuser.bean.response;

import java.util.List;

public class AllTonnageModelResponse {

    /**
     * Package-private, so classes in this package can read these without the getters.
     */
    List<String> tonnage_model;
    List<Integer> tonnage_number;

    public List<String> getTonnage_model() {
        return tonnage_model;
    }

    public List<Integer> getTonnage_number() {
        return tonnage_number;
    }

    public void setTonnage_model(List<String> tonnage_model) {
        this.tonnage_model = tonnage_model;
    }

    public void setTonnage_number(List<Integer> tonnage_number) {
        this.tonnage_number = tonnage_number;
    }
}
