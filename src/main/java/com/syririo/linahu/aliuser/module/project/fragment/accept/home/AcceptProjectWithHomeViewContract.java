/*
 * Lists the callbacks a presenter uses to drive the list screen: loading, empty and error states,
 * page results, the total page count for paging, disposables to release, and ending refresh.
 */
package com.syririo.linahu.aliuser.module.project.fragment.accept.home;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.AcceptProjectWithHome;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface AcceptProjectWithHomeViewContract extends BaseView {
    void showLoading();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable disposable);

    void showList(List<AcceptProjectWithHome> list);

    void showError();

    void showEmpty();

    void finishRefresh();
}
