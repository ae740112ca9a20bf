/*
 * Callbacks the presenter uses to drive the job-wanted screen: loading and error states, the page
 * total, list delivery and the area picker. It also lets the presenter register each subscription
 * so the view can dispose it.
 */
package com.syririo.linahu.aliuser.module.employ.home.fragment.jobwanted;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.JobWantedWithHome;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

interface JobWantedListView extends BaseView {

    void showNoNetwork();

    void hideProgress();

    void showProgress();

    void finishRefresh();

    void showError();

    void showJobList(List<JobWantedWithHome> responese);

    void addDisposable(Disposable disposable);

    void showLoading();

    void setTotalPage(int totalPage);

    void showAreaPicker(ArrayList<Province> areas);
}
