/*
 * Connects the rent-car screen's presenter and view for the base MVP fragment. createPresenter
 * supplies a TDRentCarPresenterImpl, and createView builds a TDRentCarView around that presenter.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.td;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class TDRentCarMvpHost extends BaseMvpFragment<TDRentCarView2, TDRentCarPresenter> {

    @Override
    protected FragmentPresenter<TDRentCarView2> createView(Context context) {
        // getPresenter() is read here, so the presenter must already exist when the base class
        // asks for the view.
        return new TDRentCarView(context, getPresenter());
    }

    @Override
    protected TDRentCarPresenter createPresenter() {
        return new TDRentCarPresenterImpl();
    }
}
