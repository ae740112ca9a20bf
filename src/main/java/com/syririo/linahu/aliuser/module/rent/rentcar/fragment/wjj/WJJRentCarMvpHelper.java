/*
 * Connects the rent-car screen to the base fragment: createPresenter supplies a
 * RentCarPresenterImpl, and createView builds a WJJRentCarView from the context and whatever
 * getPresenter() returns when it is called.
 */
package com.syririo.linahu.aliuser.module.rent.rentcar.fragment.wjj;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class WJJRentCarMvpHelper extends BaseMvpFragment<RentCarView, RentCarPresenter> {
    @Override
    protected FragmentPresenter<RentCarView> createView(Context context) {
        return new WJJRentCarView(context, getPresenter());
    }

    @Override
    protected RentCarPresenter createPresenter() {
        return new RentCarPresenterImpl();
    }
}
