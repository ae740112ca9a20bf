/*
 * Holds the name, number and photo of an ID card as three Strings; accessors store and return the
 * values as given, with no format check on the number.
 */
package com.syririo.linahu.aliuser.bean;

public class IDCardInfo {

    private String idcard_name;
    private String idcard_number;
    private String idcard_photo;

    public String getIdcard_name() {
        return idcard_name;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public String getIdcard_photo() {
        return idcard_photo;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public void setIdcard_photo(String idcard_photo) {
        this.idcard_photo = idcard_photo;
    }
}
