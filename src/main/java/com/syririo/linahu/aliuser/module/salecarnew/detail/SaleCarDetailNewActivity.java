/*
 * Activity for the sale-car detail screen: it supplies SaleCarDetailNewView, built with this
 * activity's presenter, as its view, and a new SaleCarDetailPresenterImpl as its presenter.
 */
package com.syririo.linahu.aliuser.module.salecarnew.detail;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class SaleCarDetailNewActivity extends BaseActivity<SaleCarDetailView, SaleCarDetailPresenter> {


    @Override
    protected ActivityPresenter<SaleCarDetailView> createView() {
        return new SaleCarDetailNewView(this,getPresenter());
    }

    @Override
    protected SaleCarDetailPresenter createPresenter() {
        return new SaleCarDetailPresenterImpl();
    }
}
