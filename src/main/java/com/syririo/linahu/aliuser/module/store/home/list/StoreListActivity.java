/*
 * Wires the store-list screen: this activity supplies a StoreListPresenterImpl as its presenter
 * and a StoreListView, built from the activity and that presenter, as its view.
 */
package com.syririo.linahu.aliuser.module.store.home.list;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class StoreListActivity extends BaseActivity<StoreListUi, StoreListPresenter> {

    @Override
    protected ActivityPresenter<StoreListUi> createView() {
        return new StoreListView(this, getPresenter());
    }

    @Override
    protected StoreListPresenter createPresenter() {
        return new StoreListPresenterImpl();
    }
}
