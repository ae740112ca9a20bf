/*
 * Couples an OrderTotal with an integer type that says which side of the order the user is on.
 */
package com.syririo.linahu.aliuser.bean.other;

import com.syririo.linahu.aliuser.bean.OrderTotal;

public class OrderInfo {
    /**
     * Defaults to 0 until setType runs, and 0 is neither of the documented values.
     */
    private int type;   //我是发包人  1 ,还是承包人  2
    private OrderTotal orderTotal;

    public OrderTotal getOrderTotal() {
        return orderTotal;
    }

    public int getType() {
        return type;
    }

    public void setOrderTotal(OrderTotal orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setType(int type) {
        this.type = type;
    }
}
