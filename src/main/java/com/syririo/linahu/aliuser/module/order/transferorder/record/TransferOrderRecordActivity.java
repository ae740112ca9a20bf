/*
 * Hosts the transfer record screen: BaseActivity pairs a TransferOrderRecordView, built from this
 * activity and getPresenter(), with a new TransferOrderRecordPresenterImpl.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.record;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class TransferOrderRecordActivity extends BaseActivity<TransferOrderRecordViewContract, TransferOrderRecordPresenter> {

    @Override
    protected ActivityPresenter<TransferOrderRecordViewContract> createView() {
        return new TransferOrderRecordView(this,getPresenter());
    }

    @Override
    protected TransferOrderRecordPresenter createPresenter() {
        return new TransferOrderRecordPresenterImpl();
    }

}
