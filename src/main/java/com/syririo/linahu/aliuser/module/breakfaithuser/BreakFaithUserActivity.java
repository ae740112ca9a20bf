/*
 * Screen for the list that builds its two parts: a new BreakFaithUserPresenterImpl as the
 * presenter, and a BreakFaithUserView given this activity and the presenter from getPresenter.
 */
package com.syririo.linahu.aliuser.module.breakfaithuser;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class BreakFaithUserActivity extends BaseActivity<BreakFaithUserContract, BreakFaithUserPresenter> {
    @Override
    protected ActivityPresenter<BreakFaithUserContract> createView() {
        return new BreakFaithUserView(this, getPresenter());
    }

    @Override
    protected BreakFaithUserPresenter createPresenter() {
        return new BreakFaithUserPresenterImpl();
    }
}
