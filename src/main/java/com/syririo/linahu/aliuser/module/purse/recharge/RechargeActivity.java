/*
 * Wires the recharge screen into the base activity: createPresenter supplies a new
 * RechargePresenterImpl, and createView builds a RechargeView from this activity and the presenter
 * returned by getPresenter.
 */
package com.syririo.linahu.aliuser.module.purse.recharge;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class RechargeActivity extends BaseActivity<RechargeViewContract, RechargePresenterContract> {
    @Override
    protected ActivityPresenter<RechargeViewContract> createView() {
        return new RechargeView(this, getPresenter());
    }

    @Override
    protected RechargePresenterContract createPresenter() {
        return new RechargePresenterImpl();
    }
}
