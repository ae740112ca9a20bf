/*
 * Contract the list view calls to page through the user's stores and delete one.
 */
package com.syririo.linahu.aliuser.module.store.my.list;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface MyStorePresenter extends BasePresenter<MyStoreListView> {
    void removeStore(int id);

    /**
     * When bool is true the full-screen loading state is shown before the request.
     */
    void loadStores(boolean bool, int page, int pageSize);
}
