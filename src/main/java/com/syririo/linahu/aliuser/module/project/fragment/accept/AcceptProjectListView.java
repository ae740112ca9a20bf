/*
 * Declares what the accepted project list presenter can ask of its screen: content, the page
 * count, showing AcceptProject items, ending refresh, error and empty states, progress, reload,
 * and taking Disposables.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.AcceptProject;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 接收的项目列表视图
 */
interface AcceptProjectListView extends BaseView {

    void showContent();

    void setTotalPage(int totalPage);

    void showItems(List<AcceptProject> projectList);

    void finishRefresh();

    void showError();

    void showEmpty();

    void addDisposable(Disposable disposable);

    void hideProgress();

    void showProgress();

    void reloadData();
}
