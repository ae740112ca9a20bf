/*
 * Wires the store-editing screen: EditStorePresenterImpl is the presenter, and an EditStoreView
 * built from this activity and that presenter is the view.
 */
package com.syririo.linahu.aliuser.module.store.my.add;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class EditStoreActivity extends BaseActivity<EditStoreUi, EditStorePresenter> {
    @Override
    protected ActivityPresenter<EditStoreUi> createView() {
        return new EditStoreView(this, getPresenter());
    }

    @Override
    protected EditStorePresenter createPresenter() {
        return new EditStorePresenterImpl();
    }
}
