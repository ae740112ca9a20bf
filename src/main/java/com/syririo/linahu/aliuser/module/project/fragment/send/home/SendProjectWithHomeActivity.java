/*
 * Builds the screen's view and presenter pair. createView wraps this activity together with
 * getPresenter(), and createPresenter supplies a SendProjectWithHomePresenterImpl.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send.home;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class SendProjectWithHomeActivity extends BaseActivity<SendProjectWithHomeContract,SendProjectWithHomePresenter> {
    @Override
    protected ActivityPresenter<SendProjectWithHomeContract> createView() {
        return new SendProjectWithHomeView(this,getPresenter());
    }


    @Override
    protected SendProjectWithHomePresenter createPresenter() {
        return new SendProjectWithHomePresenterImpl();
    }
}
