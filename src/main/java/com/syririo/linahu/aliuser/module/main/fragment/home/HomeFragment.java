/*
 * Connects the home screen to the shared MVP fragment base. createPresenter supplies a
 * HomePresenterImpl, and createView builds a HomeView around whatever getPresenter returns.
 */
package com.syririo.linahu.aliuser.module.main.fragment.home;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class HomeFragment extends BaseMvpFragment<HomeViewContract, HomePresenter> {


    @Override
    protected FragmentPresenter<HomeViewContract> createView(Context context) {
        return new HomeView(context, getPresenter());
    }


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenterImpl();
    }

}
