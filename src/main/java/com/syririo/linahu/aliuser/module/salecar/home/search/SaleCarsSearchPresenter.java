/*
 * Starts one paged keyword search; showLoading decides whether the full-screen loading state
 * appears first.
 */
package com.syririo.linahu.aliuser.module.salecar.home.search;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface SaleCarsSearchPresenter extends BasePresenter<SaleCarsSearchIView> {
    void requestSearch(boolean showLoading, int page, int pageSize,String keyword);
}
