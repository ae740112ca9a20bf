/*
 * Keeps a user's profile and status snapshot in one mutable bean: identity and contact fields, a
 * money balance, several integer state codes and a few counters. Each getter hands back the stored
 * field unchanged and each setter overwrites it, with no validation and no relation between fields
 * enforced, so any consistency between, say, a role and its states depends on whoever fills the
 * object.
 */
package com.syririo.linahu.aliuser.bean;

public class User {

    /**
     * wallet_state : 用户钱包状态
     * auth_data_state : 用户实名认证状态
     * auditing_state : 用户认证状态
     */

    private String co_name;
    /**
     * String fields such as this one read back as null when never set; unlike some sibling beans,
     * no getter here substitutes a default.
     */
    private String user_head_image;
    private String user_name;
    private int userId;
    private String mobile;
    /**
     * money is a double balance defaulting to 0.0 and stored exactly as given, with no rounding.
     */
    private double money;
    /**
     * The state fields are plain int codes that default to 0 when unset, so an unset state reads
     * the same as code 0; their meanings are not defined in this class.
     */
    private int wallet_state;
    private int auth_data_state;
    private int current_role;
    /**
     * count, customer_count and unread_appeal_count are plain counters with no lower bound
     * enforced; the setters accept any int, including negatives.
     */
    private int count;
    /**
     * Fields prefixed is_ hold int flags rather than booleans, so callers compare them with
     * numbers; nothing restricts them to 0 and 1.
     */
    private int is_show_limit_amount;
    private int auditing_state;
    private int customer_count;
    private int unfreeze_apply_state;
    private int sign_order_identify_state;
    private int is_set_pay_password;
    private int unread_appeal_count;
    private int is_break_faith;

    public int getAuditing_state() {
        return auditing_state;
    }

    public int getAuth_data_state() {
        return auth_data_state;
    }

    public String getCo_name() {
        return co_name;
    }

    public int getCount() {
        return count;
    }

    public int getCurrent_role() {
        return current_role;
    }

    public int getCustomer_count() {
        return customer_count;
    }

    public int getIs_break_faith() {
        return is_break_faith;
    }

    public int getIs_set_pay_password() {
        return is_set_pay_password;
    }

    public int getIs_show_limit_amount() {
        return is_show_limit_amount;
    }

    public String getMobile() {
        return mobile;
    }

    public double getMoney() {
        return money;
    }

    public int getSign_order_identify_state() {
        return sign_order_identify_state;
    }

    public int getUnfreeze_apply_state() {
        return unfreeze_apply_state;
    }

    public int getUnread_appeal_count() {
        return unread_appeal_count;
    }

    public int getUserId() {
        return userId;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getWallet_state() {
        return wallet_state;
    }


    public void setAuditing_state(int auditing_state) {
        this.auditing_state = auditing_state;
    }

    public void setAuth_data_state(int auth_data_state) {
        this.auth_data_state = auth_data_state;
    }

    public void setCo_name(String co_name) {
        this.co_name = co_name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrent_role(int current_role) {
        this.current_role = current_role;
    }

    public void setCustomer_count(int customer_count) {
        this.customer_count = customer_count;
    }

    public void setIs_break_faith(int is_break_faith) {
        this.is_break_faith = is_break_faith;
    }

    public void setIs_set_pay_password(int is_set_pay_password) {
        this.is_set_pay_password = is_set_pay_password;
    }

    public void setIs_show_limit_amount(int is_show_limit_amount) {
        this.is_show_limit_amount = is_show_limit_amount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setSign_order_identify_state(int sign_order_identify_state) {
        this.sign_order_identify_state = sign_order_identify_state;
    }

    public void setUnfreeze_apply_state(int unfreeze_apply_state) {
        this.unfreeze_apply_state = unfreeze_apply_state;
    }

    public void setUnread_appeal_count(int unread_appeal_count) {
        this.unread_appeal_count = unread_appeal_count;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setWallet_state(int wallet_state) {
        this.wallet_state = wallet_state;
    }
}
