/*
 * Hosts the advance-bill confirmation screen through two factory methods, one for the presenter
 * and one for the view; createView reads getPresenter(), so it relies on the presenter being
 * created first.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmadvancebill;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class ConfirmAdvanceBillActivity extends BaseActivity<ConfirmAdvanceBillContractView, ConfirmAdvanceBillPresenter> {
    @Override
    protected ActivityPresenter<ConfirmAdvanceBillContractView> createView() {
        return new ConfirmAdvanceBillView(this, getPresenter());
    }

    @Override
    protected ConfirmAdvanceBillPresenter createPresenter() {
        return new ConfirmAdvanceBillPresenterImpl();
    }
}
