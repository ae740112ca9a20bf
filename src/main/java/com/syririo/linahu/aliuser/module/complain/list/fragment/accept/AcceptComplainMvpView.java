/*
 * Callbacks the presenter uses to drive the received-complaint list: loading, empty and error
 * states, the page total, delivered rows and subscriptions to dispose.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.accept;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Complain;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface AcceptComplainMvpView extends BaseView {

    void showEmpty();

    void finishRefreshing();

    void showError();

    void showLoading();

    void setTotalPage(int totalPages);

    void addDisposable(Disposable disposable);

    void showComplains(List<Complain> allComplains);
}
