/*
 * Fragment shell for the advance-invoice screen: it supplies AdvanceBillPresenterImpl as the
 * presenter and an AdvanceBillView, built from the context and the fragment's presenter, as the
 * view layer.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.advance;

import android.content.Context;

import com.syririo.linahu.aliuser.base.BaseMvpFragment;
import com.syririo.linahu.aliuser.base.view.FragmentPresenter;

public class AdvanceBillFragment extends BaseMvpFragment<AdvanceBillListView,AdvanceBillPresenter> {

    @Override
    protected FragmentPresenter<AdvanceBillListView> createView(Context context) {
        return new AdvanceBillView(context,getPresenter());
    }

    @Override
    protected AdvanceBillPresenter createPresenter() {
        return new AdvanceBillPresenterImpl();
    }


}
