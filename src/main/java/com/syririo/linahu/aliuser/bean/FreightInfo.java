/*
 * Mutable holder for one vehicle's freight details: ids, owner contact, vehicle type, tonnage
 * model, plate, distances, money, a no-freight value and a nested Price breakdown. Accessors only
 * read or write fields; nothing here computes freight_money from the distances or the Price, so
 * callers must keep them consistent themselves.
 */
package com.syririo.linahu.aliuser.bean;

public class FreightInfo {

    /**
     * The capital-I name lets setId write it with a plain Id = id; renaming the field to id would
     * make that line a self-assignment.
     */
    private int Id;
    private int partner_id;
    private String owner_name;
    private String owner_mobile;
    private int vehicle_type_id;
    private String tonnage_model;
    private String license_plate;
    /**
     * Distances and money are doubles that default to 0.0 when never set, so an unset value cannot
     * be told apart from a real zero.
     */
    private double real_distance;
    private double freight_money;
    private double overstep_distance;
    /**
     * An int rather than a boolean; the meaning of its values is not defined in this class, and it
     * reads 0 until set.
     */
    private int no_freight;
    /**
     * The getter returns the same Price instance that was set, so changes made through it show up
     * here.
     */
    private Price price_detail;

    public double getFreight_money() {
        return freight_money;
    }

    public int getId() {
        return Id;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public int getNo_freight() {
        return no_freight;
    }

    public double getOverstep_distance() {
        return overstep_distance;
    }

    public String getOwner_mobile() {
        return owner_mobile;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public int getPartner_id() {
        return partner_id;
    }

    public Price getPrice_detail() {
        return price_detail;
    }

    public double getReal_distance() {
        return real_distance;
    }

    public String getTonnage_model() {
        return tonnage_model;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setFreight_money(double freight_money) {
        this.freight_money = freight_money;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public void setNo_freight(int no_freight) {
        this.no_freight = no_freight;
    }

    public void setOverstep_distance(double overstep_distance) {
        this.overstep_distance = overstep_distance;
    }

    public void setOwner_mobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    public void setPrice_detail(Price price_detail) {
        this.price_detail = price_detail;
    }

    public void setReal_distance(double real_distance) {
        this.real_distance = real_distance;
    }

    public void setTonnage_model(String tonnage_model) {
        this.tonnage_model = tonnage_model;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

}
