/*
 * A fragment that wires the order screen: createPresenter supplies an OrderModelImpl, and
 * createView builds an OrderListView from the context and the presenter returned by getPresenter.
 */
package com.syririo.linahu.aliuser.module.main.fragment.order;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class OrderPresenter extends BaseMvpFragment<OrderView, OrderModel> {

    @Override
    protected FragmentPresenter<OrderView> createView(Context context) {
        return new OrderListView(context, getPresenter());
    }

    @Override
    protected OrderModel createPresenter() {
        return new OrderModelImpl();
    }
}
