/*
 * Wires the pay-record screen together: the activity supplies a
 * PayRecordWithSignOrderPresenterImpl as its presenter and a PayRecordWithSignOrderView, built
 * from this activity and that presenter, as its view layer.
 */
package com.syririo.linahu.aliuser.module.order.payrecord.signorder;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class PayRecordWithSignOrderActivity
        extends BaseActivity<PayRecordWithSignOrderViewContract, PayRecordWithSignOrderPresenter> {
    @Override
    protected ActivityPresenter<PayRecordWithSignOrderViewContract> createView() {
        return new PayRecordWithSignOrderView(this, getPresenter());
    }

    @Override
    protected PayRecordWithSignOrderPresenter createPresenter() {
        return new PayRecordWithSignOrderPresenterImpl();
    }
}
