/*
 * Activity that assembles the invite-info screen: createPresenter supplies an
 * InviteUserInfoPresenterImpl, and createView passes getPresenter() to a new InviteUserInfoView
 * bound to this activity.
 */
package com.syririo.linahu.aliuser.module.qrcode.invite;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class InviteUserInfoActivity extends BaseActivity<InviteUserInfoUi
        ,InviteUserInfoPresenter> {


    @Override
    protected ActivityPresenter<InviteUserInfoUi> createView() {
        return new InviteUserInfoView(this,getPresenter());
    }

    @Override
    protected InviteUserInfoPresenter createPresenter() {
        return new InviteUserInfoPresenterImpl();
    }
}
