/*
 * Ties the employment list screen together: the fragment builds an EmployPresenterImpl as its
 * presenter and an EmployView that sends its load requests to that presenter.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.employ;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class EmployFragment extends BaseMvpFragment<EmployView2, EmployPresenter> {
    @Override
    protected FragmentPresenter<EmployView2> createView(Context context) {
        return new EmployView(context, getPresenter());
    }

    @Override
    protected EmployPresenter createPresenter() {
        return new EmployPresenterImpl();
    }

}
