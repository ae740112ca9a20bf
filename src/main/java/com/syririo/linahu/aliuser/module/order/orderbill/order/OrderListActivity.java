/*
 * Wires the order list screen. createPresenter supplies an OrderListPresenterImpl, and createView
 * builds an OrderListView around whatever getPresenter returns.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.order;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class OrderListActivity extends BaseActivity<OrderListMvpView, OrderListPresenter> {


    @Override
    protected ActivityPresenter<OrderListMvpView> createView() {
        return new OrderListView(this, getPresenter());
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenterImpl();
    }

}
