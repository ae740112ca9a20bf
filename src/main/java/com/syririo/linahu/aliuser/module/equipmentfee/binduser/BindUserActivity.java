/*
 * Supplies the bound-user screen to the shared activity base: a view built around the activity's
 * presenter, and a new presenter implementation.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class BindUserActivity extends BaseActivity<BindUserContract, BindUserPresenter> {

    @Override
    protected ActivityPresenter<BindUserContract> createView() {
        return new BindUserView(this ,getPresenter());
    }

    @Override
    protected BindUserPresenter createPresenter() {
        return new BindUserPresenterImpl();
    }
}
