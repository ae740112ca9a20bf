/*
 * Builds the payment-record screen from a PayRecordView and a new PayRecordPresenterImpl. The view
 * receives getPresenter(), so the presenter must already exist when createView runs.
 */
package com.syririo.linahu.aliuser.module.order.payrecord;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class PayRecordActivity extends BaseActivity<PayRecordContractView, PayRecordPresenter> {
  @Override
  protected ActivityPresenter<PayRecordContractView> createView() {
    return new PayRecordView(this, getPresenter());
  }

  @Override
  protected PayRecordPresenter createPresenter() {
    return new PayRecordPresenterImpl();
  }
}
