/*
 * Connects the bill form screen: createPresenter makes the presenter, and createView builds the
 * view around this activity and the presenter returned by getPresenter.
 */
package com.syririo.linahu.aliuser.module.order.bill;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class BillApplyActivity extends BaseActivity<BillApplyMvpView, BillApplyPresenter> {



    @Override
    protected ActivityPresenter<BillApplyMvpView> createView() {
        return new BillApplyView(this,getPresenter());
    }

    @Override
    protected BillApplyPresenter createPresenter() {
        return new BillApplyPresenterImpl();
    }
}
