/*
 * Builds the car sale list screen by pairing a SaleCarNewPresenterImpl with a SaleCarNewView,
 * which receives this activity and the presenter from getPresenter.
 */
package com.syririo.linahu.aliuser.module.salecarnew.home.list;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class SaleCarNewActivity extends BaseActivity<SaleCarNewContract, SaleCarNewPresenter> {
    @Override
    protected ActivityPresenter<SaleCarNewContract> createView() {
        return new SaleCarNewView(this, getPresenter());
    }

    @Override
    protected SaleCarNewPresenter createPresenter() {
        return new SaleCarNewPresenterImpl();
    }
}
