/*
 * Pairs a vehicle type id with its name, both given to the constructor and changeable by setters;
 * toString returns the name alone, so any display that relies on toString shows just that text.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * 功能描述:车辆类型实体类
 */
public class VehicleType {
    //车类ID
    private int Id;
    //车类名称
    private String type_name;

    public VehicleType(int id, String type_name) {
        this.type_name = type_name;
        Id = id;
    }

    public int getId() {
        return Id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    @Override
    public String toString() {
        return type_name;
    }
}
