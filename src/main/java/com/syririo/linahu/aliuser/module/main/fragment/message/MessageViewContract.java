/*
 * Lists what the message presenter can ask of its view: show the summary, stop refresh animations,
 * switch between the loading, content, empty and error states, and keep subscriptions for later
 * disposal.
 */
package com.syririo.linahu.aliuser.module.main.fragment.message;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.response.MessageResponse;

import io.reactivex.disposables.Disposable;

interface MessageViewContract extends BaseView {

    void showMessages(MessageResponse messageResponse);

    void finishRefreshing();

    void showError();

    void showEmpty();

    void showContent();

    void showLoading();

    void addDisposable(Disposable disposable);
}
