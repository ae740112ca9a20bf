/*
 * Entry activity for the sale-car search screen. It gives the base activity a
 * SaleCarsSearchPresenterImpl, and a SaleCarsSearchView wired to the presenter that getPresenter
 * returns.
 */
package com.syririo.linahu.aliuser.module.salecar.home.search;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class SaleCarsSearchActivity extends BaseActivity<SaleCarsSearchIView, SaleCarsSearchPresenter> {
    @Override
    protected ActivityPresenter<SaleCarsSearchIView> createView() {
        return new SaleCarsSearchView(this,getPresenter());
    }

    @Override
    protected SaleCarsSearchPresenter createPresenter() {
        return new SaleCarsSearchPresenterImpl();
    }
}
