/*
 * Presenter contract for loading one page of the user's sale cars.
 */
package com.syririo.linahu.aliuser.module.salecar;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface SaleCarsPresenter extends BasePresenter<SaleCarsView> {

    void loadSaleCars(boolean showLoading,int page,int size);
}
