/*
 * Holds one owner record with ids, name, avatar, mobile, role, and bind and show states. It also
 * builds a display name that can include a contact-list alias.
 */
package com.syririo.linahu.aliuser.bean;

public class OwnerInfo {

    private int id;

    /**
     * Returns owner_name alone when contactName is null. Otherwise it appends the alias in
     * brackets after the label 通讯录好友 (address-book friend), so owner A with contact name B becomes
     * "A(通讯录好友B)". owner_name itself is not checked, so with no contact name a null owner_name is
     * returned as null.
     */
    public String getName() {

        return contactName == null ? owner_name : owner_name + "(通讯录好友" + contactName + ")";
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setBind_state(int bind_state) {
        this.bind_state = bind_state;
    }

    public void setShow_state(int show_state) {
        this.show_state = show_state;
    }

    private int owner_id;
    private String owner_name;
    private String user_head_image;
    private String mobile;
    private int role_id;
    private int bind_state;
    private int show_state;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    private String contactName;

    public int getId() {
        return id;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public String getMobile() {
        return mobile;
    }

    public int getRole_id() {
        return role_id;
    }

    public int getBind_state() {
        return bind_state;
    }

    public int getShow_state() {
        return show_state;
    }
}
