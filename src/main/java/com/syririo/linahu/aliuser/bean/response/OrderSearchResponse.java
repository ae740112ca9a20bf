/*
 * Wraps a single list of OrderTotal results. getList returns that list itself, which is null if
 * never set.
 */
package com.syririo.linahu.aliuser.bean.response;

import com.syririo.linahu.aliuser.bean.OrderTotal;

import java.util.List;

public class OrderSearchResponse {

    private List<OrderTotal> list;

    public List<OrderTotal> getList() {
        return list;
    }

    public void setList(List<OrderTotal> list) {
        this.list = list;
    }
}
