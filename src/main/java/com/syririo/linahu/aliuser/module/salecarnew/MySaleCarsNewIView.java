/*
 * Declares what the my-sale-cars list screen offers its presenter: page states, a delete loading
 * indicator, list rendering with a total page count for paging, refresh control, and accepting the
 * presenter's Disposables.
 */
package com.syririo.linahu.aliuser.module.salecarnew;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.SaleCarNew;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 我的卖车列表视图
 */
interface MySaleCarsNewIView extends BaseView {

    void showDeleteLoading();

    void hideDeleteLoading();

    void refreshList();

    void addDisposable(Disposable disposable);

    void showLoading();

    void setTotalPage(int totalPage);

    void showList(List<SaleCarNew> list);

    void finishRefresh();

    void showError();

    void showContent();
}
