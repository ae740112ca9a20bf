/*
 * Wires the store list screen: BaseActivity gets a MyStorePresenterImpl from createPresenter and a
 * MyStoreView built around that same presenter from createView.
 */
package com.syririo.linahu.aliuser.module.store.my.list;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class MyStoreActivity extends BaseActivity<MyStoreListView, MyStorePresenter> {
    @Override
    protected ActivityPresenter<MyStoreListView> createView() {
        return new MyStoreView(this, getPresenter());
    }

    @Override
    protected MyStorePresenter createPresenter() {
        return new MyStorePresenterImpl();
    }
}
