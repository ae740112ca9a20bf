/*
 * Runs the comment screen's two network calls, one loading comment entries and one submitting
 * evaluations, and reports progress and results to the attached CommentView. Each call sends the
 * stored token, passes the response through the shared result transformer and schedulers, and
 * hands its observer to the view so that destroying the view cancels it. attachView must run
 * before either call, because view is used without a check.
 */
package com.syririo.linahu.aliuser.module.order.comment;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.DriverInfoWithComment;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class CommentPresenterImpl implements CommentPresenter {

    CommentView view;

    @Override
    public void attachView(CommentView view) {
        this.view = view;
    }

    @Override
    public void loadComments(HashMap<String,Long> param) {
        view.showContent();

        BaseResourceObserver<List<DriverInfoWithComment>> observer = new BaseResourceObserver<List<DriverInfoWithComment>>() {
            @Override
            public void onNext(List<DriverInfoWithComment> list) {
                view.showStatusContent();
                view.showComments(list);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Error code 1002 routes to the empty state, and any other code routes to the
                // error state.
                if (((ApiException)e).getCode() == 1002){
                    view.showEmpty();
                }else {
                    view.showError();
                }
            }
        };

        RetrofitManager.getApiService().getDriverComments(SpUtil.getToken(),param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        // Registered right after subscribing, so destroying the view disposes a load that is still
        // pending.
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void submitComment(JsonObject param) {
        view.showLoading();

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideLoading();
                ToastUtil.showToast("评价成功");
                // Finishing the screen is the only success path; the toast is shown first so it
                // stays visible after close.
                view.close();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed submit only hides the dialog, leaving the screen open so the user can
                // press submit again.
                view.hideLoading();
            }
        };

        RetrofitManager.getApiService().submitDriverComments(SpUtil.getToken(),param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);

        view.addDisposable((Disposable) observer);
    }
}
