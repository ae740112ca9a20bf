/*
 * Supplies the BaseActivity template with the continue-order pieces: a ContinueOrderViewImpl built
 * on this activity and a new ContinueOrderPresenterImpl, both typed against the ContinueOrderView
 * contract.
 */
package com.syririo.linahu.aliuser.module.order.continueorder;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class ContinueOrderActivity extends BaseActivity<ContinueOrderView, ContinueOrderPresenter> {
    @Override
    protected ActivityPresenter<ContinueOrderView> createView() {
        return new ContinueOrderViewImpl(this);
    }

    @Override
    protected ContinueOrderPresenter createPresenter() {
        return new ContinueOrderPresenterImpl();
    }

}
