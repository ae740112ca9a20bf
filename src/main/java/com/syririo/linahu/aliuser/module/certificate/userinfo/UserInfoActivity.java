/*
 * Wires the user-info screen together: createPresenter supplies a UserInfoPresenterImpl, and
 * createView builds the UserInfoView around the presenter from getPresenter, so the view can reach
 * uploadImages.
 */
package com.syririo.linahu.aliuser.module.certificate.userinfo;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class UserInfoActivity extends BaseActivity<UserInfoViewContract, UserInfoPresenter> {
    @Override
    protected ActivityPresenter<UserInfoViewContract> createView() {
        return new UserInfoView(this, getPresenter());
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenterImpl();
    }
}
