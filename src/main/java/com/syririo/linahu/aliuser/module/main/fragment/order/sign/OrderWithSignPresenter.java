/*
 * Declares the requests the order-with-sign list view makes: refreshing tab counts, loading orders
 * page by page, acting on a single order by its id, and payment or signing calls. For those calls
 * the caller builds the request body as a Gson JsonObject.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order.sign;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface OrderWithSignPresenter extends BasePresenter<OrderSignContract> {

    void refreshCount();

    /**
     * As the view calls it, page starts at 1, pageSize is 20, type is the tab's status filter (-1
     * for the first tab), and showChild selects the child-order list.
     */
    void loadOrders(boolean isCache,int page,int pageSize,int type,boolean showChild);

    void handleOrderAction(int status, long orderId);

    void closeOrder(long orderId);

    void deleteOrder(long orderId);

    void submitSignParams(JsonObject jsonObject);

    void finishOrder(long orderId);

    void payBalance(JsonObject jsonObject);

    void payDeposit(JsonObject jsonObject);

    void viewOrderDetail(long orderId);

    void confirmOrder(long orderId);

    void payWithSignOrder(JsonObject jsonObject);

    void loadOrderByNumber(String orderNumbers);

    void refundOrder(String refundTime ,long orderId);

    void payWithSignAndPassword(JsonObject jsonObject);

    void payWithPasswordDeposit(JsonObject jsonObject);

    void submitPayment(JsonObject jsonObject);
}
