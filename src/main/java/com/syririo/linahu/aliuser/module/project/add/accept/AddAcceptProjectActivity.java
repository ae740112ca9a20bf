package com.syririo.linahu.aliuser.module.project.add.accept;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

/**
 * The form screen is built from a view that handles the UI and a presenter that sends the request.
 */
public class AddAcceptProjectActivity extends BaseActivity<AcceptProjectContractView,AcceptProjectPresenter> {
    @Override
    protected ActivityPresenter<AcceptProjectContractView> createView() {
        // The presenter from createPresenter is handed in so the view can forward submissions to it.
        return new AddAcceptProjectView(this,getPresenter());
    }

    @Override
    protected AcceptProjectPresenter createPresenter() {
        return new AcceptProjectPresenterImpl();
    }
}
