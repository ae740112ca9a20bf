/*
 * Entry activity for the user's own sale-car list. It gives the base activity a
 * MySaleCarsNewPresenterImpl, and a MySaleCarsNewView wired to the presenter that getPresenter
 * returns.
 */
package com.syririo.linahu.aliuser.module.salecarnew;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MySaleCarsNewActivity extends BaseActivity<MySaleCarsNewIView, MySaleCarsNewPresenter> {
    @Override
    protected ActivityPresenter<MySaleCarsNewIView> createView() {
        return new MySaleCarsNewView(this,getPresenter());
    }

    @Override
    protected MySaleCarsNewPresenter createPresenter() {
        return new MySaleCarsNewPresenterImpl();
    }
}
