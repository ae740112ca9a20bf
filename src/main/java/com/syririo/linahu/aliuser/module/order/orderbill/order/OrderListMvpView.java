package com.syririo.linahu.aliuser.module.order.orderbill.order;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Order;

import f.a.m.b_2;

import java.util.List;

/**
 * Callbacks the order-list presenter drives; setTotalPage is called before showOrders for every
 * page.
 */
interface OrderListMvpView extends BaseView {
    void showLoading();

    void setTotalPage(int totalPage);

    void addDisposable(b_2 disposable);

    void showOrders(List<Order> list);

    void showError();

    void showEmpty();
}
