/*
 * Builds the invoice record screen from two parts: createPresenter supplies an
 * InvoiceListPresenterImpl, and createView wraps this activity in an InvoiceListView that receives
 * the presenter from getPresenter.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.list;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

/**
 * 开票记录
 */
public class InvoiceListActivity extends BaseActivity<InvoiceListContractView, InvoiceListPresenter> {
    @Override
    protected ActivityPresenter<InvoiceListContractView> createView() {
        return new InvoiceListView(this, getPresenter());
    }

    @Override
    protected InvoiceListPresenter createPresenter() {
        return new InvoiceListPresenterImpl();
    }
}
