/*
 * Holds one contact's id, mobile, real name and relation.
 */
package com.syririo.linahu.aliuser.bean;

public class EmergencyContact  {

    private String mobile;
    private String real_name;
    private String relation;
    private long Id;

    public long getId() {
        return Id;
    }

    /**
     * getMobile and getReal_name turn null into an empty string, so callers get a string either
     * way.
     */
    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public String getReal_name() {
        return real_name == null ? "" : real_name;
    }

    public String getRelation() {
        return relation;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /**
     * Here null is replaced at write time instead of read time, so after this call the field is
     * not null, but getRelation returns null if this setter was never called.
     */
    public void setRelation(String relation) {
        this.relation = relation == null ? "" : relation;
    }
}
