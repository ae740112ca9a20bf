/*
 * Pairs the received-complaints screen with its presenter: createPresenter supplies
 * AcceptComplainPresenterImpl, and createView builds AcceptComplainView around the presenter from
 * getPresenter.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.accept;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class AcceptComplainFragment extends BaseMvpFragment<AcceptComplainMvpView, AcceptComplainPresenter> {


    @Override
    protected FragmentPresenter<AcceptComplainMvpView> createView(Context context) {
        return new AcceptComplainView(context,getPresenter());
    }

    @Override
    protected AcceptComplainPresenter createPresenter() {
        return new AcceptComplainPresenterImpl();
    }

}
