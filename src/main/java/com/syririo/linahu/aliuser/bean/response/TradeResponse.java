/*
 * Pairs a TradeMoney summary with one page of Trade records. Both fields are package-private, so
 * same-package code can bypass the accessors.
 */
package com.syririo.linahu.aliuser.bean.response;

import com.syririo.linahu.aliuser.bean.Trade;
import com.syririo.linahu.aliuser.bean.TradeMoney;

public class TradeResponse {

    TradeMoney money;
    ListResponse<Trade> page;

    public TradeMoney getMoney() {
        return money;
    }

    public ListResponse<Trade> getPage() {
        return page;
    }

    public void setMoney(TradeMoney money) {
        this.money = money;
    }

    public void setPage(ListResponse<Trade> page) {
        this.page = page;
    }
}
