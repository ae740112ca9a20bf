/*
 * Hosts the wallet screen, pairing a MyPurseView that owns the layout with a MyPursePresenterImpl
 * that the view receives through getPresenter.
 */
package com.syririo.linahu.aliuser.module.purse;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MyPurseActivity extends BaseActivity<MyPurseContractView,MyPursePresenter> {

    @Override
    protected ActivityPresenter<MyPurseContractView> createView() {
        return new MyPurseView(this, getPresenter());
    }

    @Override
    protected MyPursePresenter createPresenter() {
        return new MyPursePresenterImpl();
    }

}
