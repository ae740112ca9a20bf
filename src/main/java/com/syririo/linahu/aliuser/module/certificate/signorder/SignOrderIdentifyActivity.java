/*
 * Activity for the sign-order identify screen. createView builds a SignOrderIdentifyView bound to
 * this activity and its presenter, and createPresenter supplies a SignOrderPresenterImpl.
 */
package com.syririo.linahu.aliuser.module.certificate.signorder;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class SignOrderIdentifyActivity extends BaseActivity<ISignOrderIdentifyView,SignOrderIdentifyPresenter> {

    @Override
    protected ActivityPresenter<ISignOrderIdentifyView> createView() {
        return new SignOrderIdentifyView(this,getPresenter());
    }

    @Override
    protected SignOrderIdentifyPresenter createPresenter() {
        return new SignOrderPresenterImpl();
    }
}
