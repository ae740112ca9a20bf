/*
 * Hosts the sale-car detail screen by pairing a SaleCarDetailView, built with the presenter from
 * getPresenter(), with a new SaleCarDetailPresenterImpl through BaseActivity's createView and
 * createPresenter hooks.
 */
package com.syririo.linahu.aliuser.module.salecar.detail;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class SaleCarDetailActivity extends BaseActivity<SaleCarDetailMvpView, SaleCarDetailPresenter> {

    @Override
    protected ActivityPresenter<SaleCarDetailMvpView> createView() {
        return new SaleCarDetailView(this,getPresenter());
    }

    @Override
    protected SaleCarDetailPresenter createPresenter() {
        return new SaleCarDetailPresenterImpl();
    }
}
