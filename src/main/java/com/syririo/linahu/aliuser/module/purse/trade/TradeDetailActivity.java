/*
 * Hosts the trade list screen by pairing a TradeDetailView, which is given the presenter returned
 * by getPresenter(), with a new TradePresenterImpl acting as the presenter.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class TradeDetailActivity extends BaseActivity<TradeDetailContractView, TradeListView> {
    @Override
    protected ActivityPresenter<TradeDetailContractView> createView() {
        return new TradeDetailView(this,getPresenter());
    }

    @Override
    protected TradeListView createPresenter() {
        return new TradePresenterImpl();
    }
}
