/*
 * Callbacks the presenter makes on the screen while loading a page of SendProjectWithHome items.
 * addDisposable hands each request to the view so it can be cancelled later.
 */
package com.syririo.linahu.aliuser.module.project.fragment.send.home;

import com.syririo.linahu.aliuser.bean.SendProjectWithHome;
import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SendProjectWithHomeContract extends BaseView {
    void showLoading();
    void setTotalPage(int totalPage);
    void addDisposable(Disposable d);
    void showList(List<SendProjectWithHome> projects);
    void showError();
    void showNoNetwork();
    void finishLoading();
}
