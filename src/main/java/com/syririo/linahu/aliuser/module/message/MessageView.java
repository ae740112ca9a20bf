/*
 * Declares what a message-list presenter can ask of its screen: progress and loading states, the
 * page count, showing fetched messages, ending a refresh, error and empty states, and taking Rx
 * Disposables.
 */
package com.syririo.linahu.aliuser.module.message;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.Message;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 消息列表视图
 */
interface MessageView extends BaseView {

    void showProgress();

    void hideProgress();

    void refreshData();

    void addDisposable(Disposable disposable);

    void showLoading();

    void setTotalPage(int totalPage);

    void showMessages(List<Message> messages);

    void finishRefreshing();

    void showError();

    void showEmpty();
}
