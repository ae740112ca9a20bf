/*
 * Holds one vehicle listing in full as read-only fields grouped into: vehicle kind and brand,
 * price and instalment terms, dates and hours, origin and parking places, seller contact, media,
 * and listing and audit state. Every field has a getter and none a setter, so the class holds no
 * logic.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

/**
 * Detail of a vehicle for sale.
 */
public class SaleCarDetailNew {

    private int type;
    /**
     * An int code here, while SaleCarNew keeps vehicle_type as a string.
     */
    private int vehicle_type;
    private int brand;
    private String brand_name;
    private String model;
    private String tonnage_model;
    /**
     * price and first_payment are doubles; down_payment is an int.
     */
    private double price;
    private int by_stages;
    private int down_payment;
    private double first_payment;
    /**
     * Dates are kept as strings, not parsed.
     */
    private String out_factory_time;
    private String license_plate_time;
    private int hours;
    private String native_province;
    /**
     * The native_ and park_ fields each pair a province with a city.
     */
    private String native_city;
    private String park_province;
    private String park_city;
    private String details;
    private String phone_num;
    private String user_name;
    private String create_time;
    /**
     * photo holds several entries as a list; video and cover hold one string each.
     */
    private List<String> photo;
    private String video;
    private String cover;
    private int state;
    /**
     * audit_state and refuse_reason are kept apart from state.
     */
    private int audit_state;
    private String refuse_reason;

    public int getType() {
        return type;
    }

    public int getVehicle_type() {
        return vehicle_type;
    }

    public int getBrand() {
        return brand;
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

    public int getDown_payment() {
        return down_payment;
    }

    public double getFirst_payment() {
        return first_payment;
    }

    public String getOut_factory_time() {
        return out_factory_time;
    }

    public String getLicense_plate_time() {
        return license_plate_time;
    }

    public int getHours() {
        return hours;
    }

    public String getNative_province() {
        return native_province;
    }

    public String getNative_city() {
        return native_city;
    }

    public String getPark_province() {
        return park_province;
    }

    public String getPark_city() {
        return park_city;
    }

    public String getDetails() {
        return details;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public String getVideo() {
        return video;
    }

    public String getCover() {
        return cover;
    }

    public int getState() {
        return state;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }
}
