/*
 * Holds one invitation from an owner, with a state code and creation time, and builds display text
 * from it: formatTime hands create_time to TimeAgoUtils.formatTimeAgo, and getContent assembles a
 * sentence from the contact or owner name and the mobile.
 */
package com.syririo.linahu.aliuser.bean;

import com.syririo.linahu.aliuser.util.TimeAgoUtils;

public class Invite {

    private String contactName;
    private String create_time;
    private int id;
    private String mobile;
    private int owner_id;
    private String owner_name;
    /**
     * The meaning of its int values is not defined in this class; it reads 0 until set.
     */
    private int state;
    private String user_head_image;
    private boolean isContactUser;

    public String formatTime() {
        return TimeAgoUtils.formatTimeAgo(create_time);
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * Uses the label plus contactName when isContactUser is true, otherwise owner_name, then the
     * mobile in full-width parentheses and a fixed closing phrase; e.g. isContactUser false,
     * owner_name "A", mobile "1" gives "A（1）" followed by the phrase. It reads the mobile field,
     * not getMobile.
     */
    public String getContent() {
        return "" + (isContactUser ? "通讯录好友" + contactName : owner_name) + "（" + mobile + "）邀请你成为他的老客户";
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        // Null becomes an empty string for callers of this getter; the field itself keeps null.
        return mobile == null ? "" : mobile;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public int getState() {
        return state;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public boolean isContactUser() {
        return isContactUser;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactUser(boolean contactUser) {
        isContactUser = contactUser;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }
}
