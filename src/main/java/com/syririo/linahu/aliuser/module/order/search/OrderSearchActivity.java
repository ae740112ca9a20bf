/*
 * Hosts the order search screen by pairing an OrderSearchView, built from this activity and
 * getPresenter(), with an OrderSearchPresenter2 instance as its presenter.
 */
package com.syririo.linahu.aliuser.module.order.search;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class OrderSearchActivity extends BaseActivity<OrderSearchViewContract,OrderSearchPresenter>{
    @Override
    protected ActivityPresenter<OrderSearchViewContract> createView() {
        return new OrderSearchView(this,getPresenter());
    }

    @Override
    protected OrderSearchPresenter createPresenter() {
        return new OrderSearchPresenter2();
    }
}
