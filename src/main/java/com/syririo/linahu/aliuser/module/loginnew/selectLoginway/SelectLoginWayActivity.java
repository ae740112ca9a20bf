/*
 * Hosts the login-way screen by pairing LoginWayPresenterImpl with SelectLoginWayView, which
 * receives the presenter through its constructor.
 */
package com.syririo.linahu.aliuser.module.loginnew.selectLoginway;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class SelectLoginWayActivity extends BaseActivity<LoginWayView, LoginWayPresenter> {

    @Override
    protected ActivityPresenter<LoginWayView> createView() {
        // The view keeps whatever getPresenter() returns here and uses it for every login request.
        return new SelectLoginWayView(this, getPresenter());
    }

    @Override
    protected LoginWayPresenter createPresenter() {
        return new LoginWayPresenterImpl();
    }
}
