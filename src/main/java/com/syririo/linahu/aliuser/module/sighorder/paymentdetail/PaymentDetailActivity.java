/*
 * Hosts the payment detail screen. It pairs a PaymentDetailView, which is given the activity's
 * presenter from getPresenter(), with a new PaymentDetailPresenterImpl made for each activity
 * instance.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentdetail;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class PaymentDetailActivity extends BaseActivity<PaymentDetailContractView, PaymentDetailPresenter> {


    @Override
    protected ActivityPresenter<PaymentDetailContractView> createView() {
        return new PaymentDetailView(this, getPresenter());
    }

    @Override
    protected PaymentDetailPresenter createPresenter() {
        return new PaymentDetailPresenterImpl();
    }


}
