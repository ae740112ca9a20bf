/*
 * Wires up the sale-car list screen. It gives the base activity a new SaleCarsPresenterImpl and a
 * SaleCarsView, which receives the presenter through getPresenter.
 */
package com.syririo.linahu.aliuser.module.salecar.home.list;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class SaleCarsActivity extends BaseActivity<SaleCarsContract, SaleCarsPresenter> {

    @Override
    protected ActivityPresenter<SaleCarsContract> createView() {
        return new SaleCarsView(this, getPresenter());
    }

    @Override
    protected SaleCarsPresenter createPresenter() {
        return new SaleCarsPresenterImpl();
    }
}
