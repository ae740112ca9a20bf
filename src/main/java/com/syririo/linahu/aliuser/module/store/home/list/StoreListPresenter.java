/*
 * Contract the store-list view calls to fetch one page of stores near a coordinate, optionally
 * filtered by keyword.
 */
package com.syririo.linahu.aliuser.module.store.home.list;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface StoreListPresenter extends BasePresenter<StoreListUi> {
    void loadStores(boolean showLoading, int page, int pageSize, String keyword, double lng, double lat);
}
