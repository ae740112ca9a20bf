/*
 * Hosts the invoice-record list screen. Its two factory methods give the base activity a fresh
 * PaymentInvoiceListPresenterImpl and a PaymentInvoiceListView, and the view is wired to the
 * presenter from getPresenter.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentinviocelist;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class PaymentInvoiceListActivity extends BaseActivity<PaymentInvoiceListViewContract, PaymentInvoiceListPresenter> {
    @Override
    protected ActivityPresenter<PaymentInvoiceListViewContract> createView() {
        return new PaymentInvoiceListView(this, getPresenter());
    }

    @Override
    protected PaymentInvoiceListPresenter createPresenter() {
        return new PaymentInvoiceListPresenterImpl();
    }
}
