/*
 * Wraps a list of Order objects, read-only and null unless it is filled from outside.
 */
package com.syririo.linahu.aliuser.bean.response;

import com.syririo.linahu.aliuser.bean.Order;
import java.util.List;

/**
 * Child orders found by order number.
 */
public class OrderSearchWithChildResponse {

    private List<Order> list;

    public List<Order> getList() {
        return list;
    }
}
