/*
 * Fragment that joins the rent-car presenter to the QCDRentCarView screen through the generic MVP
 * base class by supplying its view and presenter factory methods.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.qcd;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class QcdRentCarFragment extends BaseMvpFragment<QcdRentCarMvpView, QcdRentCarPresenter> {
    @Override
    protected FragmentPresenter<QcdRentCarMvpView> createView(Context context) {
        // The view receives getPresenter(), so it gets a non-null presenter only if
        // createPresenter has already run.
        return new QCDRentCarView(context, getPresenter());
    }

    @Override
    protected QcdRentCarPresenter createPresenter() {
        return new QcdRentCarPresenterImpl();
    }
}
