/*
 * Fragment that wires the paid-bill screen: createPresenter supplies a PaidBillPresenterImpl, and
 * createView builds a PaidBillView around getPresenter(), so the presenter has to exist before the
 * view is created.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.paid;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class PaidBillDelegate extends BaseMvpFragment<PaidBillContractView, PaidBillPresenter> {
    @Override
    protected FragmentPresenter<PaidBillContractView> createView(Context context) {
        return new PaidBillView(context, getPresenter());
    }

    @Override
    protected PaidBillPresenter createPresenter() {
        return new PaidBillPresenterImpl();
    }
}
