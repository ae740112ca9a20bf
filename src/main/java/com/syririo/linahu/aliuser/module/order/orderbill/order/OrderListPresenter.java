/*
 * Declares a single request: fetch one page of orders, optionally showing a loading state,
 * filtered by a JSON array.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.order;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface OrderListPresenter extends BasePresenter<OrderListMvpView> {
    void loadOrders(boolean show, int pageNum, int pageSize, com.google.gson.JsonArray queryParams);
}
