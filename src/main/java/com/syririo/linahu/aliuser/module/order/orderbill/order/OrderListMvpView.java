/*
 * These are the callbacks the order list presenter drives on its view: loading, empty and error
 * states, the page count, each loaded page of orders, and subscriptions to cancel later.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.order;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Order;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface OrderListMvpView extends BaseView {
    void showLoading();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable disposable);

    void showOrders(List<Order> list);

    void showError();

    void showEmpty();
}
