/*
 * Carries one refund record for an order: who created it and when, the account, the refunded,
 * deducted and total amounts, reason and explanation text, and integer codes for type, progress
 * and state. Each field has a plain getter and setter with no checks, no null handling and no
 * arithmetic between the money fields.
 */
package com.syririo.linahu.aliuser.bean;

public class RefundDetail {
    /**
     * Id is an int while order_id is a long, so the two identifiers have different ranges; getId
     * and setId follow the int type.
     */
    private int Id;
    private String create_time;
    private int create_user;
    private String refund_time;
    private String account;
    /**
     * deduct_money, money and money_total are stored independently; no method here derives one
     * from the others or keeps them consistent.
     */
    private double deduct_money;
    private String reason;
    private String explain;
    private int refund_type;
    private double money;
    private double money_total;
    /**
     * progress and state are separate integer codes with no range enforced; both read 0 until set.
     */
    private int progress;
    private int state;
    private long order_id;


    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public double getDeduct_money() {
        return deduct_money;
    }

    public void setDeduct_money(double deduct_money) {
        this.deduct_money = deduct_money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getMoney_total() {
        return money_total;
    }

    public void setMoney_total(double money_total) {
        this.money_total = money_total;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

}
