/*
 * Binds the unpaid invoice-bill screen into BaseMvpFragment, creating a
 * BillAccountInvoiceModelImpl as the presenter and a BillAccountWithUnPayInvoiceView that receives
 * it through getPresenter.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.invoice;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class BillAccountWithUnPayInvoiceFragment extends BaseMvpFragment<BillAccountInvoiceView, BillAccountInvoiceModel> {
    @Override
    protected FragmentPresenter<BillAccountInvoiceView> createView(Context context) {
        return new BillAccountWithUnPayInvoiceView(context, getPresenter());
    }

    @Override
    protected BillAccountInvoiceModel createPresenter() {
        return new BillAccountInvoiceModelImpl();
    }
}
