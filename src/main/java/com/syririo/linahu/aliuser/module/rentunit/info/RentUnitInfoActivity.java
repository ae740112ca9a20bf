/*
 * Connects the owner-info screen's parts: createPresenter supplies a RentUnitInfoPresenterImpl,
 * and createView builds a RentUnitInfoView around the presenter returned by getPresenter().
 */
package com.syririo.linahu.aliuser.module.rentunit.info;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class RentUnitInfoActivity extends BaseActivity<RentUnitInfoContractView, RentUnitInfoPresenter> {


    @Override
    protected ActivityPresenter<RentUnitInfoContractView> createView() {
        return new RentUnitInfoView(this,getPresenter());
    }

    @Override
    protected RentUnitInfoPresenter createPresenter() {
        return new RentUnitInfoPresenterImpl();
    }
}
