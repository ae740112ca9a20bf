/*
 * Wires the bank-card binding screen into the base activity: createPresenter supplies a
 * BindBankCardPresenterImpl, and createView builds a BindBankCardView around this activity and the
 * result of getPresenter.
 */
package com.syririo.linahu.aliuser.module.purse.bind.bankcard;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class BindBankCardActivity extends BaseActivity<BindBankCardIView, BindBankCardPresenter> {

    @Override
    protected ActivityPresenter<BindBankCardIView> createView() {
        return new BindBankCardView(this, getPresenter());
    }

    @Override
    protected BindBankCardPresenter createPresenter() {
        return new BindBankCardPresenterImpl();
    }
}
