/*
 * Sets up the history car owner screen by giving BaseActivity a new HistoryCarOwnerPresenterImpl
 * and a HistoryCarOwnerView built around getPresenter().
 */
package com.syririo.linahu.aliuser.module.rentunit.history;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class HistoryCarOwnerActivity extends BaseActivity<HistoryCarOwnerContract, HistoryCarOwnerPresenter> {
    @Override
    protected ActivityPresenter<HistoryCarOwnerContract> createView() {
        return new HistoryCarOwnerView(this, getPresenter());
    }

    @Override
    protected HistoryCarOwnerPresenter createPresenter() {
        return new HistoryCarOwnerPresenterImpl();
    }
}
