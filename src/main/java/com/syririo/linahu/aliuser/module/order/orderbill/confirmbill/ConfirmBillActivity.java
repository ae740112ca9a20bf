/*
 * Hosts the invoice confirmation screen. It pairs a ConfirmBillView with a new
 * ConfirmBillPresenterImpl, taken from getPresenter(), through the BaseActivity factory methods.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmbill;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class ConfirmBillActivity extends BaseActivity<ConfirmBillContract, ConfirmBillPresenter> {
    @Override
    protected ActivityPresenter<ConfirmBillContract> createView() {
        return new ConfirmBillView(this, getPresenter());
    }

    @Override
    protected ConfirmBillPresenter createPresenter() {
        return new ConfirmBillPresenterImpl();
    }
}
