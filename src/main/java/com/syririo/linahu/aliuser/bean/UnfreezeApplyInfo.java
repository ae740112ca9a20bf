/*
 * Holds one unfreeze application as a mutable bean: whose it is and who created it, the stated
 * reason and evidence picture, and the audit outcome with its refusal reason. audit_state follows
 * the 0/1/2 scheme noted on the field, but nothing in the class enforces that range or ties
 * refuse_reason to a failed audit.
 */
package com.syririo.linahu.aliuser.bean;

public class UnfreezeApplyInfo {

    /**
     * 0 未审核
     * 1 审核成功
     * 2 审核失败
     */
    private int audit_state;
    private String create_time;
    private int create_user;
    private String evidence_picture;
    private long Id;
    /**
     * is_deleted is an int flag defaulting to 0; the class neither filters on it nor interprets
     * it.
     */
    private int is_deleted;
    private String reason;
    private String refuse_reason;
    /**
     * update_time is typed Object rather than String, so callers must check its runtime type
     * before using it; it is null until set.
     */
    private Object update_time;
    private long user_id;

    public int getAudit_state() {
        return audit_state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public String getEvidence_picture() {
        return evidence_picture;
    }

    public long getId() {
        return Id;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public String getReason() {
        return reason;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setEvidence_picture(String evidence_picture) {
        this.evidence_picture = evidence_picture;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
}
