/*
 * Hosts the select-user screen: createPresenter supplies a SelectUserPresenterImpl, and createView
 * builds a SelectUserView that is handed the presenter from getPresenter().
 */
package com.syririo.linahu.aliuser.module.order.transferorder.selectuser;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class SelectUserActivity extends BaseActivity<SelectUserScreen,SelectUserPresenter> {


    @Override
    protected ActivityPresenter<SelectUserScreen> createView() {
        return new SelectUserView(this,getPresenter());
    }

    @Override
    protected SelectUserPresenter createPresenter() {
        return new SelectUserPresenterImpl();
    }
}
