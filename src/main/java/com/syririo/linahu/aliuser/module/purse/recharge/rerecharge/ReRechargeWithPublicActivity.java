/*
 * Activity that builds ReRechargeWithPublicView as its view layer and hands it getPresenter(), so
 * the presenter from createPresenter must already be available when createView runs.
 */
package com.syririo.linahu.aliuser.module.purse.recharge.rerecharge;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class ReRechargeWithPublicActivity extends BaseActivity<ReRechargeView, ReRechargePresenter> {
    @Override
    protected ActivityPresenter<ReRechargeView> createView() {
        return new ReRechargeWithPublicView(this, getPresenter());
    }

    @Override
    protected ReRechargePresenter createPresenter() {
        return new ReRechargePresenterImpl();
    }
}
