/*
 * Holds a list-row summary of a listing with most of SaleCarDetailNew's field names plus an Id,
 * all read through getters only.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

/**
 * A vehicle for sale in a list.
 */
public class SaleCarNew {

    private int Id;
    private int type;
    /**
     * A String here but an int in SaleCarDetailNew, so the two cannot be copied field by field.
     */
    private String vehicle_type;
    private String brand_name;
    private String model;
    private String tonnage_model;
    /**
     * price and first_payment are doubles; by_stages is an int.
     */
    private double price;
    private int by_stages;
    private double first_payment;
    private String out_factory_time;
    private String user_name;
    private List<String> photo;
    private int state;
    private int audit_state;

    public int getId() {
        return Id;
    }

    public int getType() {
        return type;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getModel() {
        return model;
    }

    public String getTonnage_model() {
        return tonnage_model;
    }

    public double getPrice() {
        return price;
    }

    public int getBy_stages() {
        return by_stages;
    }

    public double getFirst_payment() {
        return first_payment;
    }

    public String getOut_factory_time() {
        return out_factory_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public int getState() {
        return state;
    }

    public int getAudit_state() {
        return audit_state;
    }
}
