/*
 * Plugs the paid-list view and presenter into BaseMvpFragment: createPresenter supplies a
 * BillAccountWithPaiedPresenterImpl, and createView builds the view around the presenter returned
 * by getPresenter so the view can request pages.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.payied;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class BillAccountWithPaiedFragment extends BaseMvpFragment<BillAccountWithPaiedMvpView, BillAccountWithPaiedPresenter> {
    @Override
    protected FragmentPresenter<BillAccountWithPaiedMvpView> createView(Context context) {
        return new BillAccountWithPaiedView(context, getPresenter());
    }

    @Override
    protected BillAccountWithPaiedPresenter createPresenter() {
        return new BillAccountWithPaiedPresenterImpl();
    }
}
