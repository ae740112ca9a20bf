/*
 * Sends the message list's network requests and reports the results back through the attached
 * MessageView. Each method follows one pattern: build a JSON body or query, show a progress or
 * loading state, send the call with the saved token through the result transformer and scheduler
 * chain, and register the observer with the view so the view can dispose of it. Successful deletes
 * and clears show a toast and call refreshData, which reloads from page 1; failed ones hide the
 * progress dialog. attachView must run before any request, because each request dereferences view.
 */
package com.syririo.linahu.aliuser.module.message;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.Message;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MessageListPresenterImpl implements MessageListPresenter {

    /**
     * Set only by attachView and null until then.
     */
    MessageView view;

    @Override
    public void deleteSelectedMessages(JsonArray ids) {
        JsonObject jsonObject = new JsonObject();
        // The body carries the selected ids under the key "id", for example {"id":[3,7]}.
        jsonObject.add("id", ids);
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideProgress();
                ToastUtil.showToast("删除成功");
                view.refreshData();
            }

            @Override
            public void onError(Throwable e) {
                // Passes the error to the base observer's handling first, then closes the progress
                // dialog opened above.
                super.onError(e);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService().deleteMessage(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // Added to the view's CompositeDisposable, so it is disposed when the screen is destroyed.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(MessageView view) {
        this.view = view;
    }

    @Override
    public void loadMessages(boolean loading, int page, int pageSize, int type) {
        // loading is true for the first load and for retry, and false for pull-to-refresh and
        // load-more, which have their own indicators.
        if (loading) {
            view.showLoading();
        }

        BaseResourceObserver<ListResponse<Message>> observer = new BaseResourceObserver<ListResponse<Message>>() {
            @Override
            public void onNext(ListResponse<Message> messageListResponse) {
                // The total page count is stored before the rows are shown, so the next load-more
                // compares against the fresh count.
                view.setTotalPage(messageListResponse.getTotalPage());
                List<Message> list = messageListResponse.getList();
                view.showMessages(list);
            }

            @Override
            public void onError(Throwable e) {
                // Ends both the refresh and the load-more indicators, because the failure may come
                // from either one.
                view.finishRefreshing();
                ApiException apiException = (ApiException) e;
                // Code 1002 shows the status view's no-network layout. Every other code, including
                // 401, goes to showEmpty, and 401 also restarts the login flow.
                if (apiException.getCode() == 1002) {
                    view.showError();
                } else {
                    view.showEmpty();
                }
                if (apiException.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                String message = apiException.getErrorMessage();
                Log.e("getData", message);
            }
        };
        RetrofitManager.getApiService().getMessageList(SpUtil.getToken(), page, pageSize, type)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void deleteMessages(JsonArray ids) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("id", ids);
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideProgress();
                ToastUtil.showToast("删除成功");
                view.refreshData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        // Uses the same body and handling as deleteSelectedMessages but sends them to a separate
        // endpoint; the view routes type 6 here.
        RetrofitManager.getApiService().deleteTypeSixMessage(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void clearMessages(int type) {
        JsonObject jsonObject = new JsonObject();
        // The whole category is cleared by type alone, for example {"type":2}; no ids are sent.
        jsonObject.addProperty("type", type);
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideProgress();
                ToastUtil.showToast("清空成功");
                view.refreshData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        RetrofitManager.getApiService().clearMessages(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }
}
