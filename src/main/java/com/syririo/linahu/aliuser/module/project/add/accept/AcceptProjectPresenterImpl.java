/*
 * Sends accept-project payloads to the API and reports progress to the attached view. Both methods
 * build the same chain, and only the endpoint differs: the API call with the stored token and
 * payload, a transformer that unwraps the result to a String, and a scheduler transformer. Each
 * method shows loading first, and the observer hides it on either outcome, toasting and signalling
 * success in onNext. attachView must run before either call, since both dereference the view
 * field.
 */
package com.syririo.linahu.aliuser.module.project.add.accept;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class AcceptProjectPresenterImpl implements AcceptProjectPresenter {

    AcceptProjectContractView view;

    @Override
    public void attachView(AcceptProjectContractView view) {
        this.view = view;
    }

    @Override
    public void createAccept(JsonObject jsonObject) {
        view.showLoading();
        Observable observable = RetrofitManager.getApiService()
                .addAcceptProject(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.<String>getInstance().<String>applySchedulers());

      // The success path toasts and then calls onPublishSuccess, which the view uses to close the
      // screen.
      BaseResourceObserver sub = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String response) {
                view.hideLoading();
                ToastUtil.showToast("发布成功");
                view.onPublishSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                // Base error handling runs first, then the loading state is cleared so the screen
                // does not stay blocked.
                super.onError(throwable);
                view.hideLoading();
            }
        };
      observable.subscribeWith(sub);
      // The observer is handed to the view as a Disposable so the view can cancel the request
      // along with its other subscriptions.
      view.addDisposable((Disposable) sub);

    }

    @Override
    public void updateAccept(JsonObject jsonObject) {
        view.showLoading();
        Observable observable = RetrofitManager.getApiService()
                .editAcceptProject(SpUtil.getToken(),jsonObject)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.<String>getInstance().<String>applySchedulers());

       BaseResourceObserver sub = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String response) {
                view.hideLoading();
                ToastUtil.showToast("发布成功");
                view.onPublishSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideLoading();
            }
        };
       observable.subscribeWith(sub);
       view.addDisposable((Disposable) sub);

    }
}
