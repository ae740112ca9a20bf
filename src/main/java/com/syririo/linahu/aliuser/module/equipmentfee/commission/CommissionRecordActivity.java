/*
 * Activity for the commission record screen: createPresenter supplies a CommissionPresenterImpl,
 * and createView builds a CommissionRecordView around getPresenter().
 */
package com.syririo.linahu.aliuser.module.equipmentfee.commission;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class CommissionRecordActivity extends BaseActivity<CommissionRecordDisplay, CommissionRecordPresenter> {

    @Override
    protected ActivityPresenter<CommissionRecordDisplay> createView() {
        return new CommissionRecordView(this, getPresenter());
    }

    @Override
    protected CommissionRecordPresenter createPresenter() {

        return new CommissionPresenterImpl();
    }

}
