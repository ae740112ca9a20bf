/*
 * Callbacks the employment presenter drives: list display and paging state, and status screens for
 * loading, no network and errors. It also covers a blocking progress indicator, disposable
 * tracking and a full reload after a deletion.
 */
package com.syririo.linahu.aliuser.module.employ.employ;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Employment;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 我的招聘列表视图
 */
interface EmploymentView extends BaseView {

    void showLoading();

    void setTotalPage(int totalPage);

    void showEmploymentList(List<Employment> list);

    void finishRefreshing();

    void showNoNetwork();

    void showError();

    void addDisposable(Disposable d);

    void showProgress();

    void hideProgress();

    void refreshData();
}
