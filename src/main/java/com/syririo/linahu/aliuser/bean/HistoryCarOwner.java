/*
 * Holds a car owner entry with id, name, mobile, head image, creation time and an optional contact
 * name, which formatName folds into a display name.
 */
package com.syririo.linahu.aliuser.bean;

public class HistoryCarOwner {

    private String contactName;
    private String create_time;
    private int has_owner;
    private String mobile;
    private int owner_id;
    private String owner_name;
    private String user_head_image;
    /**
     * Stored apart from contactName; formatName checks only contactName for null, so this flag
     * does not change the display name.
     */
    private boolean isContactUser;

    /**
     * Returns owner_name alone when contactName is null, otherwise appends the label and contact
     * name in ASCII parentheses; e.g. owner_name "A", contactName "B" gives "A(通讯录好友B)". An empty
     * contactName is not null, so it still adds the parentheses.
     */
    public String formatName() {
        if (contactName == null)
            return owner_name;
        return owner_name + "(通讯录好友" + contactName + ")";
    }

    public String getContactName() {
        return contactName;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getHas_owner() {
        return has_owner;
    }

    public String getMobile() {
        return mobile;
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

    public void setHas_owner(int has_owner) {
        this.has_owner = has_owner;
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

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }
}
