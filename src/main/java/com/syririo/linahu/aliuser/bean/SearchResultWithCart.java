/*
 * Holds a search result, all read-only: a list of integer ids, a map from an integer key to a list
 * of FreightInfo, and two double amounts.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;
import java.util.Map;

/**
 * Search result for the rent cart: freight per cart id, tax point and express fee.
 */
public class SearchResultWithCart {

    private List<Integer> haveVehicle;
    /**
     * A get on a key that is not present returns null, not an empty list.
     */
    private Map<Integer, List<FreightInfo>> map;
    private double taxPoint;
    private double expressFee;

    public List<Integer> getHaveVehicle() {
        return haveVehicle;
    }

    public Map<Integer, List<FreightInfo>> getMap() {
        return map;
    }

    public double getTaxPoint() {
        return taxPoint;
    }

    public double getExpressFee() {
        return expressFee;
    }
}
