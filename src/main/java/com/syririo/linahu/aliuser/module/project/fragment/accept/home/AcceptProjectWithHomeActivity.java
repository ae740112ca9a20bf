/*
 * Builds the home accepted-project list screen from an AcceptProjectWithHomePresenterImpl and a
 * view. createView hands getPresenter() to the view, which uses that presenter for every page
 * request.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept.home;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class AcceptProjectWithHomeActivity extends BaseActivity<AcceptProjectWithHomeViewContract,AcceptProjectWithHomePresenter> {
    @Override
    protected ActivityPresenter<AcceptProjectWithHomeViewContract> createView() {
        return new AcceptProjectWithHomeView(this,getPresenter());
    }

    @Override
    protected AcceptProjectWithHomePresenter createPresenter() {
        return new AcceptProjectWithHomePresenterImpl();
    }
}
