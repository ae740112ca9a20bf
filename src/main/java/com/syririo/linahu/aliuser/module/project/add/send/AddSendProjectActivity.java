/*
 * Activity hosting the send-project form: it pairs an AddSendProjectView, which gets the presenter
 * through its constructor, with a new AddSendPresenterImpl.
 */
package com.syririo.linahu.aliuser.module.project.add.send;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class AddSendProjectActivity extends BaseActivity<AddSendView, AddSendPresenter> {
    @Override
    protected ActivityPresenter<AddSendView> createView() {
        return new AddSendProjectView(this, getPresenter());
    }

    @Override
    protected AddSendPresenter createPresenter() {
        return new AddSendPresenterImpl();
    }
}
