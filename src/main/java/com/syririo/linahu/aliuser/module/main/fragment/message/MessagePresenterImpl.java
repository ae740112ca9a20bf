/*
 * Fetches the message summary for the stored token and drives the message view through its states.
 * On success it switches to content, ends any refresh animation and hands over the response. On
 * failure it ends the refresh and uses the error code to choose between the empty state and the
 * error state. The observer is registered with the view for disposal, so attachView must have run
 * first.
 */
package com.syririo.linahu.aliuser.module.main.fragment.message;

import com.syririo.linahu.aliuser.bean.response.MessageResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

public class MessagePresenterImpl implements MessagePresenter {
    MessageViewContract view;

    @Override
    public void loadMessages(boolean isFirst) {
        // MessageView passes true for the first load and for retry, and false for pull-to-refresh
        // and event-driven reloads. Only a true call replaces the list with the loading state.
        if (isFirst) {
            view.showLoading();
        }

        BaseResourceObserver<MessageResponse> observer = new BaseResourceObserver<MessageResponse>() {
                @Override
                public void onNext(MessageResponse messageResponse) {
                    view.showContent();
                    view.finishRefreshing();
                    view.showMessages(messageResponse);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Refreshing is finished on both the success and failure paths, so a
                    // pull-to-refresh never keeps spinning.
                    view.finishRefreshing();
                    // code 1002 is shown as the empty state
                    if (((ApiException) e).getCode() == 1002) {
                        view.showEmpty();
                    } else {
                        view.showError();
                    }
                }
            };
        RetrofitManager.getApiService()
            .getMessageInfo(SpUtil.getToken())
            .compose(ResponseTransformer.handleResult())
            .compose(RxSchedulers.getInstance().applySchedulers())
            .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(MessageViewContract view) {
        this.view = view;
    }
}
