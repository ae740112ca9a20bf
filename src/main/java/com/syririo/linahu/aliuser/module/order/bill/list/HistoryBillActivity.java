/*
 * Hosts the invoice-template list by pairing a HistoryBillView, which gets the presenter from
 * getPresenter, with a new HistoryBillPresenterImpl through the BaseActivity factory methods.
 */
package com.syririo.linahu.aliuser.module.order.bill.list;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class HistoryBillActivity extends BaseActivity<BillListView, HistoryBillPresenter> {

    @Override
    protected ActivityPresenter<BillListView> createView() {
        return new HistoryBillView(this, getPresenter());
    }

    @Override
    protected HistoryBillPresenter createPresenter() {
        return new HistoryBillPresenterImpl();
    }
}
