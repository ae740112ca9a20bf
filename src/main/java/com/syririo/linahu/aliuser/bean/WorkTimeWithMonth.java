/*
 * Holds one work-time schedule: a date range plus morning and afternoon start and end times, with
 * an id and a state code. Every value is a String or int stored as given, so no parsing, ordering
 * check or overlap check between the periods happens here.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * 每个月的作业时间
 */
public class WorkTimeWithMonth {

    /**
     * The time and date fields are free-form Strings; a begin value after its end, or a morning
     * period running into the afternoon one, is accepted without complaint.
     */
    private String afternoon_begin_time;
    private String afternoon_end_time;
    private String begin_date;
    private String end_date;
    private int Id;
    private String morning_begin_time;
    private String morning_end_time;
    /**
     * state is an int defaulting to 0 when unset and is not interpreted here.
     */
    private int state;

    public String getAfternoon_begin_time() {
        return afternoon_begin_time;
    }

    public String getAfternoon_end_time() {
        return afternoon_end_time;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getId() {
        return Id;
    }

    public String getMorning_begin_time() {
        return morning_begin_time;
    }

    public String getMorning_end_time() {
        return morning_end_time;
    }

    public int getState() {
        return state;
    }

    public void setAfternoon_begin_time(String afternoon_begin_time) {
        this.afternoon_begin_time = afternoon_begin_time;
    }

    public void setAfternoon_end_time(String afternoon_end_time) {
        this.afternoon_end_time = afternoon_end_time;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setMorning_begin_time(String morning_begin_time) {
        this.morning_begin_time = morning_begin_time;
    }

    public void setMorning_end_time(String morning_end_time) {
        this.morning_end_time = morning_end_time;
    }

    public void setState(int state) {
        this.state = state;
    }
}
