/*
 * Hosts the add-sale-car screen by pairing AddSaleCarView with a new AddSaleCarPresenterImpl. The
 * view is given the presenter through getPresenter(), so that presenter must already exist when
 * createView runs.
 */
package com.syririo.linahu.aliuser.module.salecar.add;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class AddSaleCarActivity extends BaseActivity<AddSaleCarMvpView, AddSaleCarPresenter>{

    @Override
    protected ActivityPresenter<AddSaleCarMvpView> createView() {
        return new AddSaleCarView(this,getPresenter());
    }

    @Override
    protected AddSaleCarPresenter createPresenter() {
        return new AddSaleCarPresenterImpl();
    }
}
