/*
 * Declares what the sent project list presenter can ask of its screen: loading, the page count,
 * showing SendProject items, ending refresh, no-network and error states, a loading dialog, a
 * delete-success notice, and taking Disposables.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.SendProject;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 发出的项目列表视图
 */
interface SendProjectMvpView extends BaseView {

    void showLoading();

    void setTotalPage(int totalPage);

    void showList(List<SendProject> list);

    void finishRefresh();

    void showNoNetwork();

    void showError();

    void addDisposable(Disposable disposable);

    void showLoadingDialog();

    void hideLoadingDialog();

    void onDeleteSuccess();
}
