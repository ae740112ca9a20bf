/*
 * Screen for adding a sale car. It pairs an AddSaleCarNewView, built from this activity and its
 * presenter, with a new SaleCarNewPresenterImpl.
 */
package com.syririo.linahu.aliuser.module.salecarnew.add;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class AddSaleCarNewActivity extends BaseActivity<SaleCarNewView, SaleCarNewPresenter> {

    @Override
    protected ActivityPresenter<SaleCarNewView> createView() {
        return new AddSaleCarNewView(this, getPresenter());
    }

    @Override
    protected SaleCarNewPresenter createPresenter() {
        return new SaleCarNewPresenterImpl();
    }
}
