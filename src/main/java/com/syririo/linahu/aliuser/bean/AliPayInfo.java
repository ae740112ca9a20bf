/*
 * Data holder for an Alipay account: a numeric Id, the account string and a user name, each with a
 * plain getter and setter and no null handling.
 */
package com.syririo.linahu.aliuser.bean;

/*支付宝账号信息*/
public class AliPayInfo {

    private int Id;
    private String alipay_account;
    private String user_name;

    public String getAlipay_account() {
        return alipay_account;
    }

    public int getId() {
        return Id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
