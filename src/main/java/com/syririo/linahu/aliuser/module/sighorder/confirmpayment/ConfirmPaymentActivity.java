/*
 * Screen that pairs a ConfirmPaymentView with a new ConfirmPaymentPresenterImpl. The view gets the
 * presenter from getPresenter() and sends all of its load and payment requests through it.
 */
package com.syririo.linahu.aliuser.module.sighorder.confirmpayment;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class ConfirmPaymentActivity extends BaseActivity<ConfirmPaymentViewContract,ConfirmPaymentPresenter> {
    @Override
    protected ActivityPresenter<ConfirmPaymentViewContract> createView() {
        return new  ConfirmPaymentView(this,getPresenter());
    }

    @Override
    protected ConfirmPaymentPresenter createPresenter() {
        return new ConfirmPaymentPresenterImpl();
    }
}
