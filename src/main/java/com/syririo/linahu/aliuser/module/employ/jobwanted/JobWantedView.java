/*
 * Declares the callbacks for the user's job-seeking list, in the same shape as the employment
 * view. It covers paged list display, status screens, a blocking progress indicator, disposable
 * tracking and a reload after changes.
 */
package com.syririo.linahu.aliuser.module.employ.jobwanted;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.JobWanted;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 我的求职列表视图
 */
interface JobWantedView extends BaseView {

    void showLoading();

    void setTotalPage(int totalPage);

    void showJobWantedList(List<JobWanted> list);

    void finishRefreshing();

    void showNoNetwork();

    void showError();

    void addDisposable(Disposable d);

    void showProgress();

    void hideProgress();

    void refreshData();
}
