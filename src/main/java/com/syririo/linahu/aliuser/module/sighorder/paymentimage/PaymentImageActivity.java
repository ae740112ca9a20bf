/*
 * Hosts the payment-image screen. Its two factory methods give the base activity a
 * PaymentImagePresenterImpl and a PaymentImageView, and the view is built with the presenter
 * returned by getPresenter.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentimage;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class PaymentImageActivity extends BaseActivity<PaymentImageViewContract, PaymentImagePresenter> {
    @Override
    protected ActivityPresenter<PaymentImageViewContract> createView() {
        return new PaymentImageView(this, getPresenter());
    }

    @Override
    protected PaymentImagePresenter createPresenter() {
        return new PaymentImagePresenterImpl();
    }
}
