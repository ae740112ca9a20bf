/*
 * Combines one page of BillAccount records with a total_payment_money figure. The total is stored
 * as received, not summed from the page here.
 */
package com.syririo.linahu.aliuser.bean.response;

import com.syririo.linahu.aliuser.bean.BillAccount;

public class AppealOrderResponse {

    private ListResponse<BillAccount> page;
    /**
     * Reads 0.0 when never set.
     */
    private double total_payment_money;

    public ListResponse<BillAccount> getPage() {
        return page;
    }

    public double getTotal_payment_money() {
        return total_payment_money;
    }

    public void setPage(ListResponse<BillAccount> page) {
        this.page = page;
    }

    public void setTotal_payment_money(double total_payment_money) {
        this.total_payment_money = total_payment_money;
    }
}
