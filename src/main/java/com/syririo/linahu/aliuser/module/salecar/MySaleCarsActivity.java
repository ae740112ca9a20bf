/*
 * Screen for the user's sale cars, pairing a new SaleCarsPresenterImpl with a MySaleCarsView built
 * from this activity and its presenter.
 */
package com.syririo.linahu.aliuser.module.salecar;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MySaleCarsActivity extends BaseActivity<SaleCarsView, SaleCarsPresenter> {

    @Override
    protected ActivityPresenter<SaleCarsView> createView() {
        return new MySaleCarsView(this,getPresenter());
    }

    @Override
    protected SaleCarsPresenter createPresenter() {
        return new SaleCarsPresenterImpl();
    }
}
