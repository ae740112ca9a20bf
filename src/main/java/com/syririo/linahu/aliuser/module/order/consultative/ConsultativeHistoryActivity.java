/*
 * Hosts the consultation history screen, pairing a ConsultativeHistoryView with a new
 * ConsultativeHistoryPresenterImpl. createView hands the view the activity's presenter from
 * getPresenter, so both sides use the same instance.
 */
package com.syririo.linahu.aliuser.module.order.consultative;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class ConsultativeHistoryActivity extends BaseActivity<ConsultativeHistoryContractView,ConsultativeHistoryPresenter> {
    @Override
    protected ActivityPresenter<ConsultativeHistoryContractView> createView() {
        return new ConsultativeHistoryView(this, getPresenter());
    }

    @Override
    protected ConsultativeHistoryPresenter createPresenter() {
        return new ConsultativeHistoryPresenterImpl();
    }
}
