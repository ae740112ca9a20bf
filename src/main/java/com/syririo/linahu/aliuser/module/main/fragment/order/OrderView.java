/*
 * Callbacks the order presenter uses to update the screen: loading, refresh and empty-state
 * control, list and page-count delivery, payment and refund results, and the error and
 * not-logged-in states. OrderModelImpl calls these from its request observers and hands each
 * request's observer to addDisposable. For each loaded page, setTotalPage is called before
 * showOrders or showOrderTotals.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderCount;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface OrderView extends BaseView {

    void hideEmptyState();

    void showRefreshing();

    void showOrders(List<Order> data);

    void setTotalPage(int totalPage);

    void refreshList();

    void showOrderCount(OrderCount count);

    void showWeChatPayWithType(WeChatPay weChatPay,int type);

    void showSignOrderPaySuccess(String message,double price);

    void showSignOrderAliPayResult(SingOrderAliPayResult result,int type);

    void showWeChatPay(WeChatPay weChatPay);

    void showOrderStatus(String message);

    void addDisposable(Disposable disposable);

    void showOrderTotals(List<OrderTotal> list);

    void showRefundDate(RefundDateSection refundDate);

    void showPayResult(String message);

    void showOperationFailed();

    void showSignSuccess();

    void showRefundAmount(long orderId,double refundAmount);

    void showRefundSuccess();

    void showError();

    void showNotLogin();

    void hideLoading();

    void showLoading();
}
