/*
 * Wires the appeal order screen together: BaseActivity gets an AppealOrderPresenterImpl from it,
 * plus an AppealOrderView built around that same presenter, which does the screen's work.
 */
package com.syririo.linahu.aliuser.module.order.appealed.order;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class AppealOrderActivity extends BaseActivity<AppealOrderMvpView, AppealOrderPresenter> {


    @Override
    protected ActivityPresenter<AppealOrderMvpView> createView() {
        return new AppealOrderView(this, getPresenter());
    }

    @Override
    protected AppealOrderPresenter createPresenter() {
        return new AppealOrderPresenterImpl();
    }
}
