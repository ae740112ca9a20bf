/*
 * Connects the transfer order list screen to BaseActivity by supplying its presenter and its view.
 */
package com.syririo.linahu.aliuser.module.order.transferorder;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class TransferOrderListActivity extends BaseActivity<TransferOrderView, TransferOrderPresenter> {
    @Override
    protected ActivityPresenter<TransferOrderView> createView() {
        // The view receives this activity and the presenter that the base class returns from
        // getPresenter.
        return new TransferOrderListView(this, getPresenter());
    }

    @Override
    protected TransferOrderPresenter createPresenter() {
        return new TransferOrderPresenterImpl();
    }
}
