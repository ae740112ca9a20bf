/*
 * Wires the unpaid bill-account screen into BaseMvpFragment. createPresenter supplies a
 * BillAccountUnPayPresenterImpl, and createView builds a BillAccountWithUnPayView around the
 * presenter returned by getPresenter.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class BillAccountUnPayFragment extends BaseMvpFragment<BillAccountUnPayView, BillAccountWithUnPayPresenter> {
    @Override
    protected FragmentPresenter<BillAccountUnPayView> createView(Context context) {
        return new BillAccountWithUnPayView(context, getPresenter());
    }

    @Override
    protected BillAccountWithUnPayPresenter createPresenter() {
        return new BillAccountUnPayPresenterImpl();
    }
}
