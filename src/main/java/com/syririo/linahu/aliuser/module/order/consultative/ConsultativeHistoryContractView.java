/*
 * Calls the presenter makes on the history screen to switch between loading, content, empty and
 * error states and to hand over the loaded list.
 */
package com.syririo.linahu.aliuser.module.order.consultative;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.ConsultativeHistory;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface ConsultativeHistoryContractView extends BaseView {
    /**
     * Lets the screen own request subscriptions so they can be disposed together.
     */
    void addDisposable(Disposable disposable);

    /**
     * 显示空白背景
     */
    void showEmpty();

    void showHistory(List<ConsultativeHistory> list);

    /**
     * 加载失败
     */
    void showError();

    /**
     * 显示内容
     */
    void showContent();

    /**
     * 停止刷新
     */
    void stopRefreshing();

    /**
     * 显示加载
     */
    void showLoading();
}
