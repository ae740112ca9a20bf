/*
 * Carries a bank name, a company name and a card number as three independent strings; each getter
 * returns its value unchanged, null included.
 */
package com.syririo.linahu.aliuser.bean;

public class BankCardInfo {

    private String bank_name;
    private String company_name;
    private String card_number;

    public String getBank_name() {
        return bank_name;
    }

    /**
     * Returns card_number as stored, without the four-digit grouping that
     * BankAccount.formatBankNumber applies.
     */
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
