/*
 * Holds one work date with morning and afternoon begin and end times, all as strings. Three
 * constructors let callers supply none of the values, only the date, or all five, and any time not
 * supplied stays null.
 */
package com.syririo.linahu.aliuser.bean;

public class DayRentDate {

    private String workDate;
    private String amEndTime;
    private String amBeginTime;
    private String pmEndTime;
    private String pmBeginTime;

    public DayRentDate() {}

    public String getAmBeginTime() {
        return amBeginTime;
    }

    public String getAmEndTime() {
        return amEndTime;
    }

    public String getPmBeginTime() {
        return pmBeginTime;
    }

    public String getPmEndTime() {
        return pmEndTime;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setAmBeginTime(String amBeginTime) {
        this.amBeginTime = amBeginTime;
    }

    public void setAmEndTime(String amEndTime) {
        this.amEndTime = amEndTime;
    }

    public void setPmBeginTime(String pmBeginTime) {
        this.pmBeginTime = pmBeginTime;
    }

    public void setPmEndTime(String pmEndTime) {
        this.pmEndTime = pmEndTime;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public DayRentDate(String workDate) {
        this.workDate = workDate;
    }

    /**
     * Arguments go in the order date, am begin, am end, pm begin, pm end, unlike the field
     * declarations, which list end before begin; pass them in parameter order, not field order.
     */
    public DayRentDate(String workDate, String amBeginTime, String amEndTime, String pmBeginTime, String pmEndTime) {
        this.workDate = workDate;
        this.amBeginTime = amBeginTime;
        this.amEndTime = amEndTime;
        this.pmBeginTime = pmBeginTime;
        this.pmEndTime = pmEndTime;
    }
}
