/*
 * Holds one trade record as a plain mutable bean: each private field is written by its setter and
 * read back by its getter, with no validation, derived values or links between fields. Amounts are
 * split between double fields and String fields, so callers doing arithmetic on the String ones
 * must parse them first. The remark is the one value the class rewrites on the way out, turning a
 * missing or literal "null" text into an empty string. Every other getter returns exactly what was
 * last set, or the Java default (null, 0 or 0.0) if nothing was.
 */
package com.syririo.linahu.aliuser.bean;

/**
 * Describe: 交易详情实体类
 */
public class TradeDetail {

    private String account;
    private String account_name;
    /**
     * Amounts typed as double default to 0.0 when never set, so a zero read back here cannot be
     * told apart from a value that was never supplied.
     */
    private double agent_bonus;
    private double ally_amount;
    /**
     * Unlike the double amounts, balance is kept as text; no parsing or formatting happens in this
     * class, and an unset value reads back as null.
     */
    private String balance;
    private String bank_name;
    /**
     * Int codes such as this one default to 0 when unset, and their meaning is not defined or
     * range-checked here.
     */
    private int commission_type;
    private String create_time;
    private double deduct_coupon_amount;
    private double deduct_equipment_amount;
    private String describe;
    private int Id;
    private String invoice_no;
    private double money;
    /**
     * money_total, procedures_money, settlement_money, tax_money and toaccount_money are all
     * Strings while money itself is a double, so summing or comparing them needs a conversion on
     * the String side.
     */
    private String money_total;
    private String opposite_account;
    private String order_number;
    private String original_number;
    private double platform_subsidy;
    private String procedures_money;
    private double refund_money;
    private String remark;
    private String screenshot;
    private String settlement_money;
    /**
     * state and tr_type are bare ints that this class neither checks nor interprets; an unset
     * value reads as 0.
     */
    private int state;
    private String tax_money;
    private String to_way;
    private String toaccount_money;
    private int tr_type;
    private String transaction_number;
    /**
     * way and to_way are free text stored without checks; unset values read back as null.
     */
    private String way;
    private String withdrawal_time;

    public String getAccount() {
        return account;
    }

    public String getAccount_name() {
        return account_name;
    }

    public double getAgent_bonus() {
        return agent_bonus;
    }

    public double getAlly_amount() {
        return ally_amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getBank_name() {
        return bank_name;
    }

    public int getCommission_type() {
        return commission_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public double getDeduct_coupon_amount() {
        return deduct_coupon_amount;
    }

    public double getDeduct_equipment_amount() {
        return deduct_equipment_amount;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return Id;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public double getMoney() {
        return money;
    }

    public String getMoney_total() {
        return money_total;
    }

    public String getOpposite_account() {
        return opposite_account;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOriginal_number() {
        return original_number;
    }

    public double getPlatform_subsidy() {
        return platform_subsidy;
    }

    public String getProcedures_money() {
        return procedures_money;
    }

    public double getRefund_money() {
        return refund_money;
    }

    /**
     * Returns an empty string both when remark is null and when it holds the four-letter text
     * "null", so callers can display it without a null check; for example setRemark("null") then
     * getRemark() yields "", while setRemark("paid") yields "paid".
     */
    public String getRemark() {
        return remark == null || remark.equals("null") ? "" : remark;

    }

    public String getScreenshot() {
        return screenshot;
    }

    public String getSettlement_money() {
        return settlement_money;
    }

    public int getState() {
        return state;
    }

    public String getTax_money() {
        return tax_money;
    }

    public String getTo_way() {
        return to_way;
    }

    public String getToaccount_money() {
        return toaccount_money;
    }

    public int getTr_type() {
        return tr_type;
    }

    public String getTransaction_number() {
        return transaction_number;
    }

    public String getWay() {
        return way;
    }

    public String getWithdrawal_time() {
        return withdrawal_time;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAgent_bonus(double agent_bonus) {
        this.agent_bonus = agent_bonus;
    }

    public void setAlly_amount(double ally_amount) {
        this.ally_amount = ally_amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCommission_type(int commission_type) {
        this.commission_type = commission_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeduct_coupon_amount(double deduct_coupon_amount) {
        this.deduct_coupon_amount = deduct_coupon_amount;
    }

    public void setDeduct_equipment_amount(double deduct_equipment_amount) {
        this.deduct_equipment_amount = deduct_equipment_amount;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setMoney_total(String money_total) {
        this.money_total = money_total;
    }

    public void setOpposite_account(String opposite_account) {
        this.opposite_account = opposite_account;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOriginal_number(String original_number) {
        this.original_number = original_number;
    }

    public void setPlatform_subsidy(double platform_subsidy) {
        this.platform_subsidy = platform_subsidy;
    }

    public void setProcedures_money(String procedures_money) {
        this.procedures_money = procedures_money;
    }

    public void setRefund_money(double refund_money) {
        this.refund_money = refund_money;
    }

    /**
     * Stores the value as given, including null or "null"; the substitution with an empty string
     * happens only in getRemark, so the field itself may still hold those values.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScreenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    public void setSettlement_money(String settlement_money) {
        this.settlement_money = settlement_money;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTax_money(String tax_money) {
        this.tax_money = tax_money;
    }

    public void setTo_way(String to_way) {
        this.to_way = to_way;
    }

    public void setToaccount_money(String toaccount_money) {
        this.toaccount_money = toaccount_money;
    }

    public void setTr_type(int tr_type) {
        this.tr_type = tr_type;
    }

    public void setTransaction_number(String transaction_number) {
        this.transaction_number = transaction_number;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public void setWithdrawal_time(String withdrawal_time) {
        this.withdrawal_time = withdrawal_time;
    }

}
