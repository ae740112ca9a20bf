/*
 * Records one recharge: an id, a screenshot reference, amount, state, recharge number, type,
 * remark, creation time, user id and type, and bank details in a nested BankInfoBean. Accessors
 * keep the underscore names of the fields. bank_info is null until setBank_info is called.
 */
package com.syririo.linahu.aliuser.bean;

public class RechargeInfo {

    /**
     * The field is upper-case. setId assigns it by bare name because the parameter is lower-case
     * id, so no this qualifier is needed.
     */
    private int Id;
    private String screenshot;
    private double amount;
    /**
     * state, type and user_type are int codes with no meaning assigned in this class; all default
     * to 0.
     */
    private int state;
    private String recharge_number;
    private int type;
    private String remark;
    private String create_time;
    private int user_id;
    private int user_type;

    /**
     * Held by reference; getBank_info returns the same instance, so changes made through it show
     * here.
     */
    private BankInfoBean bank_info;

    public double getAmount() {
        return amount;
    }

    public BankInfoBean getBank_info() {
        return bank_info;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return Id;
    }

    public String getRecharge_number() {
        return recharge_number;
    }

    public String getRemark() {
        return remark;
    }

    public String getScreenshot() {
        return screenshot;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBank_info(BankInfoBean bank_info) {
        this.bank_info = bank_info;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setRecharge_number(String recharge_number) {
        this.recharge_number = recharge_number;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * A static nested class, so a BankInfoBean can be built and filled on its own and then passed
     * to setBank_info. It holds company, bank and card number strings, each null until set.
     */
    public static class BankInfoBean {

        private String company_name;
        private String bank_name;
        private String card_number;

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
    }
}
