/*
 * Hosts the payment order list screen: it builds PaymentOrderListPresenterImpl as the presenter
 * and hands it to a new PaymentOrderListView, which drives the list and calls back into that
 * presenter.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentorderlist;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class PaymentOrderListActivity extends BaseActivity<PaymentOrderListViewContract, PaymentOrderListPresenter> {
    @Override
    protected ActivityPresenter<PaymentOrderListViewContract> createView() {
        return new PaymentOrderListView(this,getPresenter());
    }

    @Override
    protected PaymentOrderListPresenter createPresenter() {
        return new PaymentOrderListPresenterImpl();
    }


}
