/*
 * Wires the order detail screen the same way as the list. createPresenter supplies an
 * OrderDetailPresenterImpl, and createView builds an OrderDetailView around getPresenter's result.
 */
package com.syririo.linahu.aliuser.module.order.orderdetail;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class OrderDetailActivity extends BaseActivity<OrderDetailContractView, OrderDetailPresenter> {


    @Override
    protected ActivityPresenter<OrderDetailContractView> createView() {
        return new OrderDetailView(this, getPresenter());
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenterImpl();
    }


}
