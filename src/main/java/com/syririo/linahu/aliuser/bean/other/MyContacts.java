/*
 * Holds one contact's name and mobile number plus list state: a selection flag, an invited flag,
 * an integer status and the pre string.
 */
package com.syririo.linahu.aliuser.bean.other;

import android.support.annotation.NonNull;

public class MyContacts {

    private String name;
    private String mobile;
    private String pre;  //首字母
    private int status;
    /**
     * Both flags start false until their setters are called, since boolean fields default to
     * false.
     */
    private boolean isChecked;
    private boolean isInvited; //是否被邀请过


    public MyContacts() {
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPre() {
        return pre;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isInvited() {
        return isInvited;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setInvited(boolean invited) {
        isInvited = invited;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Joins name and mobile with a run of dashes, and a null field prints as the word null. For
     * example, a contact without a mobile gives its name followed by -----------null.
     */
    @NonNull
    @Override
    public String toString() {
        return name + "-----------" + mobile;
    }

    public MyContacts(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }
}
