/*
 * Holds one long order ID behind a getter and a setter, defaulting to zero.
 */
package com.syririo.linahu.aliuser.bean;

public class OrderId {
    /**
     * 原订单ID
     */
    private long orginalid;

    public long getOrginalid() {
        return orginalid;
    }

    public void setOrginalid(long orginalid) {
        this.orginalid = orginalid;
    }
}
