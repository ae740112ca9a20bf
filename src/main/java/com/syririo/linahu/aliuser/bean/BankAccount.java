/*
 * Stores an account's holder name, bank name and number, and can format the number for display in
 * groups of four.
 */
package com.syririo.linahu.aliuser.bean;

public class BankAccount {

    private int Id;
    private String user_name;
    private String bank_name;
    private String bank_number;

    /**
     * Inserts a space after each run of four digits that is not at the end, so "1234567890"
     * becomes "1234 5678 90"; a null bank_number throws NullPointerException.
     */
    public String formatBankNumber() {
        String bankNumber = bank_number.replaceAll("\\d{4}(?!$)", "$0 ");
        return bankNumber;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public int getId() {
        return Id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
