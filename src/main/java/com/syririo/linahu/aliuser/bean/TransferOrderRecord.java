/*
 * Describes one node in a transfer tree: a record carries its own id, display details, a cancel
 * flag and the ids of the transferring and accepting users, and can hold further records of the
 * same type in child, so nesting can go to any depth. Nothing here builds, checks or walks that
 * tree.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

/**
 * Describe: 转单实体类
 */
public class TransferOrderRecord {
    //自己的ID
    private long id;


    //差异部分
    private String userName;
    private String mobile;
    //可取消转单
    private int showCancel;
    /**
     * child is null until setChild is called, so code walking the tree must treat null as no
     * children; setChild keeps the caller's list reference rather than copying it.
     */
    private List<TransferOrderRecord> child;
    //上级ID
    private int transferUser;
    //下级ID
    private int acceptUser;

    public int getAcceptUser() {
        return acceptUser;
    }

    public List<TransferOrderRecord> getChild() {
        return child;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }


    public int getShowCancel() {
        return showCancel;
    }

    public int getTransferUser() {
        return transferUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setAcceptUser(int acceptUser) {
        this.acceptUser = acceptUser;
    }

    public void setChild(List<TransferOrderRecord> child) {
        this.child = child;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setShowCancel(int showCancel) {
        this.showCancel = showCancel;
    }

    public void setTransferUser(int transferUser) {
        this.transferUser = transferUser;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
