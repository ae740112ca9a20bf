/*
 * Connects the unfreeze screen: the base activity gets an UnfreezeView, which is handed the
 * presenter from getPresenter(), and an UnfreezePresenterImpl as its presenter.
 */
package com.syririo.linahu.aliuser.module.purse.unfreeze;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class UnfreezeActivity extends BaseActivity<UnfreezeContractView, UnfreezePresenter> {

    @Override
    protected ActivityPresenter<UnfreezeContractView> createView() {
        return new UnfreezeView(this, getPresenter());
    }

    @Override
    protected UnfreezePresenter createPresenter() {
        return new UnfreezePresenterImpl();
    }
}
