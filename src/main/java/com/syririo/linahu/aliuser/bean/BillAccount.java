/*
 * Describes one bill or instalment line, with order identifiers, state codes, money amounts and
 * date strings, plus a separate isCheck flag. No method derives one value from another, and each
 * getter returns its field unchanged, so unset numbers read as 0 or 0.0 and unset strings as null.
 */
package com.syririo.linahu.aliuser.bean;

public class BillAccount {

    /**
     * order_state, operate_state, payment_state, work_state, hire_type and order_code are bare int
     * codes; this class defines no constants or checks that limit their values.
     */
    private int order_state;
    private int operate_state;
    /**
     * interest and interest_live are stored independently, as are liquidated_damages and
     * liquidated_damages_live, so setting one never updates its partner.
     */
    private double interest;
    private double interest_live;
    private int payment_state;
    private int work_state;
    /**
     * Money amounts are doubles, so sums of many values can carry binary rounding error; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double order_money;
    private String original_number;
    /**
     * stages_id and original_order_id are longs, wide enough for identifiers beyond the int limit
     * of 2147483647.
     */
    private long stages_id;
    /**
     * The three payment dates are kept as raw strings and never parsed here, so their format is
     * whatever the setter received.
     */
    private String payment_date_actual;
    private double liquidated_damages;
    private double payment_money;
    private long original_order_id;
    private String payment_date_plan;
    private String payment_date_last;
    private int hire_type;
    private int order_code;
    private double liquidated_damages_live;

    /**
     * isCheck sits apart from the bill fields and starts false; only setCheck changes it, and
     * isCheck() reads it back.
     */
    private boolean isCheck;

    public int getHire_type() {
        return hire_type;
    }

    public double getInterest() {
        return interest;
    }

    public double getInterest_live() {
        return interest_live;
    }

    public double getLiquidated_damages() {
        return liquidated_damages;
    }

    public double getLiquidated_damages_live() {
        return liquidated_damages_live;
    }

    public int getOperate_state() {
        return operate_state;
    }

    public int getOrder_code() {
        return order_code;
    }

    public double getOrder_money() {
        return order_money;
    }

    public int getOrder_state() {
        return order_state;
    }

    public String getOriginal_number() {
        return original_number;
    }

    public long getOriginal_order_id() {
        return original_order_id;
    }

    public String getPayment_date_actual() {
        return payment_date_actual;
    }

    public String getPayment_date_last() {
        return payment_date_last;
    }

    public String getPayment_date_plan() {
        return payment_date_plan;
    }

    public double getPayment_money() {
        return payment_money;
    }

    public int getPayment_state() {
        return payment_state;
    }

    public long getStages_id() {
        return stages_id;
    }

    public int getWork_state() {
        return work_state;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setHire_type(int hire_type) {
        this.hire_type = hire_type;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setInterest_live(double interest_live) {
        this.interest_live = interest_live;
    }

    public void setLiquidated_damages(double liquidated_damages) {
        this.liquidated_damages = liquidated_damages;
    }

    public void setLiquidated_damages_live(double liquidated_damages_live) {
        this.liquidated_damages_live = liquidated_damages_live;
    }

    public void setOperate_state(int operate_state) {
        this.operate_state = operate_state;
    }

    public void setOrder_code(int order_code) {
        this.order_code = order_code;
    }

    public void setOrder_money(double order_money) {
        this.order_money = order_money;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public void setOriginal_number(String original_number) {
        this.original_number = original_number;
    }

    public void setOriginal_order_id(long original_order_id) {
        this.original_order_id = original_order_id;
    }

    public void setPayment_date_actual(String payment_date_actual) {
        this.payment_date_actual = payment_date_actual;
    }

    public void setPayment_date_last(String payment_date_last) {
        this.payment_date_last = payment_date_last;
    }

    public void setPayment_date_plan(String payment_date_plan) {
        this.payment_date_plan = payment_date_plan;
    }

    public void setPayment_money(double payment_money) {
        this.payment_money = payment_money;
    }

    public void setPayment_state(int payment_state) {
        this.payment_state = payment_state;
    }

    public void setStages_id(long stages_id) {
        this.stages_id = stages_id;
    }

    public void setWork_state(int work_state) {
        this.work_state = work_state;
    }
}
