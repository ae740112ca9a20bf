/*
 * View contract for the sent-complaint list; the presenter drives loading, paging, data and error
 * states through it.
 */
package com.syririo.linahu.aliuser.module.complain.list.fragment.send;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Complain;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SendComplainContractView extends BaseView {
    void showNoNetwork();

    void finishRefreshing();

    void showError();

    void showComplains(List<Complain> complainList);

    /**
     * Receives each request subscription so the view can dispose it.
     */
    void addDisposable(Disposable disposable);

    void showLoading();

    void setTotalPage(int totalPage);
}
