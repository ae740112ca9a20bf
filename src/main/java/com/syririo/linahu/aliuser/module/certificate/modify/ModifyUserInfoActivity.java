/*
 * Screen for changing user info that gives BaseActivity a ModifyUserInfoView, built from this
 * activity and its presenter, and a ModifyCertificatePresenter as that presenter.
 */
package com.syririo.linahu.aliuser.module.certificate.modify;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class ModifyUserInfoActivity extends BaseActivity<ModifyUserInfoUi, ModifyUserInfoPresenter> {

    @Override
    protected ActivityPresenter<ModifyUserInfoUi> createView() {
        return new ModifyUserInfoView(this, getPresenter());
    }

    @Override
    protected ModifyUserInfoPresenter createPresenter() {
        return new ModifyCertificatePresenter();
    }
}
