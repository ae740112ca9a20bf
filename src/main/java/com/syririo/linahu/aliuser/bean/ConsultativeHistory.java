/*
 * Holds one entry of a consultation history for an order: who created it and when, its type, the
 * reason or refusal reason, the money total with deducted and refunded amounts, and end and
 * postpone times. Each field has a plain getter and setter, and no method computes one amount from
 * another. Any relation between money_total, deduct_money and refund_money is therefore up to the
 * code that fills the object.
 */
package com.syririo.linahu.aliuser.bean;

public class ConsultativeHistory {

    /**
     * The three money fields are doubles that default to 0.0, so an unset amount cannot be told
     * apart from a real zero.
     */
    private double money_total;
    /**
     * Holds the creating user's id as an int, while order_id is a long; the two are not
     * interchangeable types.
     */
    private int create_user;
    /**
     * Times are kept as strings, so comparing or sorting by end_time or postpone_time needs
     * parsing by the caller.
     */
    private String end_time;
    private String create_time;
    private int type;
    private String user_name;
    private String consult_reason;
    private long order_id;
    private double deduct_money;
    private String refuse_reason;
    private int Id;
    private String head_image;
    private String postpone_time;
    private double refund_money;

    public String getConsult_reason() {
        return consult_reason;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public double getDeduct_money() {
        return deduct_money;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getHead_image() {
        return head_image;
    }

    public int getId() {
        return Id;
    }

    public double getMoney_total() {
        return money_total;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getPostpone_time() {
        return postpone_time;
    }

    public double getRefund_money() {
        return refund_money;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public int getType() {
        return type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setConsult_reason(String consult_reason) {
        this.consult_reason = consult_reason;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setDeduct_money(double deduct_money) {
        this.deduct_money = deduct_money;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setMoney_total(double money_total) {
        this.money_total = money_total;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setPostpone_time(String postpone_time) {
        this.postpone_time = postpone_time;
    }

    public void setRefund_money(double refund_money) {
        this.refund_money = refund_money;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
