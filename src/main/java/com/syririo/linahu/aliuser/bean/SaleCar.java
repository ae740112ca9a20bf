/*
 * Holds one vehicle sale listing: title, price, photo list, contact phone, details text, and
 * integer state and type codes, each behind a plain getter and setter with no validation.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

public class SaleCar {
    private int Id;
    private String create_time;
    private int create_user;
    private String title;
    private double price;
    /**
     * The photos list is stored as the reference given to setPhotos and returned unchanged, so
     * callers share one list; it is null until set.
     */
    private List<String> photos;
    private String phone_num;
    private String details;
    private int state;
    /**
     * type and state are separate integer codes with no range enforced; both read 0 until set.
     */
    private int type;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
