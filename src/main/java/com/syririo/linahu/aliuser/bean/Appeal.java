/*
 * Data holder for an appeal record, with getters and setters plus two derived values.
 * getAppealUser joins the name and phone for display, and getStateDesc turns appeal_state into a
 * Chinese label. Several time and reason getters return "" in place of null, while the others
 * return fields as stored.
 */
package com.syririo.linahu.aliuser.bean;

public class Appeal {

    /**
     * Ids and user references are longs here, unlike the int Id in AcceptProject and AuthData.
     */
    private long Id;
    private String accept_time;
    private String appeal_reason;
    private int appeal_state;
    private String cancel_time;
    private String create_time;
    private long create_user;
    private String finish_time;
    private String idcard_name;
    /**
     * Kept as an int; no getter here interprets it.
     */
    private int is_deleted;
    private int order_count;
    private String owner_name;
    private int owner_role_id;
    private String phone_number;
    private String register_time;
    private String reject_reason;
    private String reject_time;
    private String update_time;
    private long update_user;
    private long user_id;
    private String user_name;

    public String getAccept_time() {
        // Null becomes "", so callers can show or compare the text without a null check. The
        // cancel, finish, register, reject-time and reject-reason getters follow the same rule.
        return accept_time == null? "" :accept_time;
    }

    public String getAppealUser(){
       // String concatenation writes a null field as the text "null". For example, idcard_name
       // "Li" and phone_number "100" give "Li(100)", while a null phone_number gives "Li(null)".
       return idcard_name + "(" + phone_number + ")";
    }

    public String getAppeal_reason() {
        return appeal_reason;
    }

    public int getAppeal_state() {
        return appeal_state;
    }

    public String getCancel_time() {
        return cancel_time == null ? "" : cancel_time;
    }

    /**
     * Unlike the other time getters, create_time and update_time are returned without null
     * handling.
     */
    public String getCreate_time() {
        return create_time;
    }

    public long getCreate_user() {
        return create_user;
    }

    public String getFinish_time() {
        return finish_time == null ? "" : finish_time;
    }

    public long getId() {
        return Id;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public int getOrder_count() {
        return order_count;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public int getOwner_role_id() {
        return owner_role_id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getRegister_time() {
        return register_time == null ? "" : register_time;
    }

    public String getReject_reason() {
        return reject_reason == null ? "" : reject_reason;
    }

    public String getReject_time() {
        return reject_time == null ? "" : reject_time;
    }

    public String getStateDesc(){
        // Codes 1 through 5 each return their own label. 0, negative values and anything above 5
        // fall through to the default after the switch; for example, appeal_state 7 returns "待受理".
        switch (appeal_state){
            case 1:
                return "受理中";
            case 2:
                return "已立案";
            case 3:
                return "已撤销";
            case 4:
                return "已拒绝";
            case 5:
                return "已结案";
        }
        // This is also the result for a freshly built Appeal, whose appeal_state is 0.
        return "待受理";
    }

    public String getUpdate_time() {
        return update_time;
    }

    public long getUpdate_user() {
        return update_user;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAccept_time(String accept_time) {
        this.accept_time = accept_time;
    }

    public void setAppeal_reason(String appeal_reason) {
        this.appeal_reason = appeal_reason;
    }

    public void setAppeal_state(int appeal_state) {
        this.appeal_state = appeal_state;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(long create_user) {
        this.create_user = create_user;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setOwner_role_id(int owner_role_id) {
        this.owner_role_id = owner_role_id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public void setReject_time(String reject_time) {
        this.reject_time = reject_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_user(long update_user) {
        this.update_user = update_user;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
