/*
 * Activity for the lower user-unit list: createPresenter supplies a LowUserPresenterImpl, and
 * createView wraps the screen in a LowerUserListView given getPresenter().
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser.lowuser;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

/**
 * 下级用户单位
 */
public class LowerUserListActivity extends BaseActivity<LowUserView, LowUserPresenter> {
    @Override
    protected ActivityPresenter<LowUserView> createView() {
        return new LowerUserListView(this, getPresenter());
    }

    @Override
    protected LowUserPresenter createPresenter() {
        return new LowUserPresenterImpl();
    }

}
