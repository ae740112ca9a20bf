/*
 * Connects the received-invites screen's parts: createPresenter supplies an InvitePresenterImpl,
 * and createView builds a MineInviteView around the presenter returned by getPresenter().
 */
package com.syririo.linahu.aliuser.module.rentunit.invite;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MineInviteActivity extends BaseActivity<MineInviteContractView, MineInvitePresenter> {


    @Override
    protected ActivityPresenter<MineInviteContractView> createView() {
        return new MineInviteView(this,getPresenter());
    }

    @Override
    protected MineInvitePresenter createPresenter() {
        return new InvitePresenterImpl();
    }
}
