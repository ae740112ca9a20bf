/*
 * Builds the unclaimed red-packet screen: createPresenter returns an UnReceivePresenterImpl, and
 * createView wraps it, taken from getPresenter, in a RedPacketUnReceiveView.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.unreceive;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class UnReceiveFragment extends BaseMvpFragment<UnReceiveView,UnReceivePresenter> {


    @Override
    protected FragmentPresenter<UnReceiveView> createView(Context context) {
        return new RedPacketUnReceiveView(context,getPresenter());
    }

    @Override
    protected UnReceivePresenter createPresenter() {
        return new UnReceivePresenterImpl();
    }
}
