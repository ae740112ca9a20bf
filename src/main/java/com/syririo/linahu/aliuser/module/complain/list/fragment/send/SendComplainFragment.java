/*
 * Hosts the sent-complaint screen by pairing a SendComplainView with a SendComplainPresenterImpl.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.send;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class SendComplainFragment extends BaseMvpFragment<SendComplainContractView, SendComplainPresenter> {


    @Override
    protected FragmentPresenter<SendComplainContractView> createView(Context context) {
        // The view gets the presenter from getPresenter and calls requestComplains on it for every
        // load.
        return new SendComplainView(context, getPresenter());
    }

    @Override
    protected SendComplainPresenter createPresenter() {
        return new SendComplainPresenterImpl();
    }
}
