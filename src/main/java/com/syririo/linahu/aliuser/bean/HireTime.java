/*
 * Holds one work date with a morning and an afternoon begin and end time, all as plain Strings.
 */
package com.syririo.linahu.aliuser.bean;

public class HireTime {

    /**
     * No parsing or ordering check is done, so a begin time later than its end time, or a null, is
     * stored and returned as given.
     */
    private String workDate;
    private String amBeginTime;
    private String amEndTime;
    private String pmBeginTime;
    private String pmEndTime;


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
}
