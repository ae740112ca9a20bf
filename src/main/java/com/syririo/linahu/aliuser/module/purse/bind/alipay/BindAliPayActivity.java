/*
 * Wires the account-binding screen into the base activity: createPresenter supplies a
 * BindAliPayPresenterImpl, and createView builds a BindAliPayView around this activity and the
 * result of getPresenter.
 */
package com.syririo.linahu.aliuser.module.purse.bind.alipay;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class BindAliPayActivity extends BaseActivity<BindAliPayIView, BindAliPayPresenter> {
    @Override
    protected ActivityPresenter<BindAliPayIView> createView() {
        return new BindAliPayView(this, getPresenter());
    }

    @Override
    protected BindAliPayPresenter createPresenter() {
        return new BindAliPayPresenterImpl();
    }
}
