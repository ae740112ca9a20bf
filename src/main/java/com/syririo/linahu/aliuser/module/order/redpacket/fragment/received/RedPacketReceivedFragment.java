/*
 * Wires the received red-packet screen: createPresenter supplies a ReceivedPresenterImpl, and
 * createView passes getPresenter() into a RedPacketReceivedView, so the base class must create the
 * presenter before the view.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.received;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class RedPacketReceivedFragment extends BaseMvpFragment<ReceivedView,ReceivedPresenter> {


    @Override
    protected FragmentPresenter<ReceivedView> createView(Context context) {
        return new RedPacketReceivedView(context,getPresenter());
    }

    @Override
    protected ReceivedPresenter createPresenter() {
        return new ReceivedPresenterImpl();
    }
}
