/*
 * Pairs a brand id with its name; the constructor takes the id first, the reverse of the field
 * order, and toString returns only the name, so anything that shows the object as text shows the
 * brand name.
 */
package com.syririo.linahu.aliuser.bean;

import android.support.annotation.NonNull;

public class BrandWithSaleCar {


    /**
     * brand_name : DINOL(帝诺)
     * Id : 28
     */

    private String brand_name;
    private int Id;

    public BrandWithSaleCar(int id, String brand_name) {
        this.brand_name = brand_name;
        Id = id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public int getId() {
        return Id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setId(int id) {
        Id = id;
    }

    @NonNull
    @Override
    public String toString() {
        return brand_name;
    }
}
