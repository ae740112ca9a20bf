/*
 * Plugs the public-payment record screen into the MVP base fragment. createPresenter supplies a
 * BillAccountWithPublicPaymentPresenterImpl, and createView builds the View with the presenter
 * returned by getPresenter(), so the View's clicks and reloads all go through that presenter.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.publicpayment;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class BillAccountWithPublicPaymentFragment extends BaseMvpFragment<BillAccountWithPublicPaymentViewContract, BillAccountWithPublicPaymentPresenter> {


    @Override
    protected FragmentPresenter<BillAccountWithPublicPaymentViewContract> createView(Context context) {
        return new BillAccountWithPublicPaymentView(context, getPresenter());
    }

    @Override
    protected BillAccountWithPublicPaymentPresenter createPresenter() {
        return new BillAccountWithPublicPaymentPresenterImpl();
    }
}
