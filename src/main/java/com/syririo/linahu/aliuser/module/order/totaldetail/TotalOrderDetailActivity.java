/*
 * Wires the order-total detail screen to the base activity. createPresenter supplies a
 * TotalOrderDetailPresenterImpl, and createView builds a TotalOrderDetailView from this activity
 * and getPresenter(), so the view expects that presenter to exist already.
 */
package com.syririo.linahu.aliuser.module.order.totaldetail;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class TotalOrderDetailActivity extends BaseActivity<TotalOrderDetailViewContract, TotalOrderDetailPresenter> {

    @Override
    protected ActivityPresenter<TotalOrderDetailViewContract> createView() {
        return new TotalOrderDetailView(this,getPresenter());
    }

    @Override
    protected TotalOrderDetailPresenter createPresenter() {
        return new TotalOrderDetailPresenterImpl();
    }
}
