/*
 * Read-only record of an earlier transfer target. It has no setters or constructor, so its fields
 * get values only by reflection and otherwise stay 0 or null.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * An account money was sent to before.
 */
public class ToAccountRecord {

    private long userId;
    private String account;
    private String accountName;
    private String userHeadImage;
    private String createTime;

    public long getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public String getCreateTime() {
        return createTime;
    }
}
