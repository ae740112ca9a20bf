package com.syririo.linahu.aliuser.module.salecar;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.SaleCar;

import f.a.m.b_2;

import java.util.List;

/**
 * View contract used by SaleCarsPresenterImpl for paging, list display and error states.
 */
interface SaleCarsView extends BaseView {


    void setTotalPage(int totalPage);

    void addDisposable(b_2 disposable);

    void showList(List<SaleCar> cars);

    void finishRefresh();

    void showLoading();

    void showNetworkError();

    void showError();
}
