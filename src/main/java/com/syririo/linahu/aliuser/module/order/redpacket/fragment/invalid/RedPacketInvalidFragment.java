/*
 * Connects the invalid red packet page to the MVP base. createPresenter supplies the presenter,
 * and createView passes whatever getPresenter() returns into the new view.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.invalid;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class RedPacketInvalidFragment extends BaseMvpFragment<RedPacketInvalidViewContract, RedPacketInvalidPresenter> {

    @Override
    protected FragmentPresenter<RedPacketInvalidViewContract> createView(Context context) {
        return new RedPacketInvalidView(context, getPresenter());
    }

    @Override
    protected RedPacketInvalidPresenter createPresenter() {
        return new RedPacketInvalidPresenterImpl();
    }
}
