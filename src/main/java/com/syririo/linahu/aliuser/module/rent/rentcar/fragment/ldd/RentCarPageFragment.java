/*
 * Connects the rent-car page to BaseMvpFragment by supplying RentCarPagePresenterImpl as the
 * presenter and an LDDRentCarView, built with the fragment's presenter, as the view.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.ldd;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class RentCarPageFragment extends BaseMvpFragment<RentCarPageView, RentCarPagePresenter> {

    @Override
    protected FragmentPresenter<RentCarPageView> createView(Context context) {
        return new LDDRentCarView(context,getPresenter());
    }

    @Override
    protected RentCarPagePresenter createPresenter() {
        return new RentCarPagePresenterImpl();
    }
}
