/*
 * Holds one complaint: reason, evidence text and picture list, a cover image, state and type
 * codes, the target user, the order id, and creation data, each behind a plain getter and setter.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

public class Complain {

    private String cover;
    private String create_time;
    private int state;
    private String user_name;
    /**
     * A long, while the complaint's own Id is an int, so the order id can exceed the int range;
     * keep it as a long when copying it elsewhere.
     */
    private long order_id;
    private int Id;
    private String reason;
    private String evidence;
    private String toUser;
    private int type;
    /**
     * getEvidence_pictures returns this list itself and setEvidence_pictures stores the caller's
     * list, so changes made through either reference show up in the bean; it stays null until set.
     */
    private List<String> evidence_pictures;

    public String getCover() {
        return cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEvidence() {
        return evidence;
    }

    public List<String> getEvidence_pictures() {
        return evidence_pictures;
    }

    public int getId() {
        return Id;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getReason() {
        return reason;
    }

    public int getState() {
        return state;
    }

    public String getToUser() {
        return toUser;
    }

    public int getType() {
        return type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public void setEvidence_pictures(List<String> evidence_pictures) {
        this.evidence_pictures = evidence_pictures;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
