/*
 * Hosts the continue-rent screen with a ContinueRentPresenterImpl. ContinueRentView receives
 * whatever getPresenter() returns when createView runs, so the base class must create the
 * presenter before the view.
 */
package com.syririo.linahu.aliuser.module.order.continuerent;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class ContinueRentActivity extends BaseActivity<ContinueRentViewContract, ContinueRentPresenter> {
    @Override
    protected ActivityPresenter<ContinueRentViewContract> createView() {
        return new ContinueRentView(this, getPresenter());
    }

    @Override
    protected ContinueRentPresenter createPresenter() {
        return new ContinueRentPresenterImpl();
    }

}
