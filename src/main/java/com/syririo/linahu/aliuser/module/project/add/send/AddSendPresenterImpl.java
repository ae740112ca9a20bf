/*
 * Sends the send-project form's JSON to the API, either as a new record or as an edit, and reports
 * the outcome to the attached view. Each call builds an observer and runs the request through the
 * result and scheduler transformers. It then hands the observer to the view so the request can be
 * disposed. attachView must run before create or update, since both use the view field at once.
 */
package com.syririo.linahu.aliuser.module.project.add.send;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

public class AddSendPresenterImpl implements AddSendPresenter {
    AddSendView view;

    @Override
    public void attachView(AddSendView view) {
        this.view = view;
    }

    @Override
    public void create(JsonObject jsonObject) {
        // On AddSendProjectView, hideLoading shows the activity's loading dialog; both callbacks
        // below call showLoading, which dismisses it.
        view.hideLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.showLoading();
                ToastUtil.showToast("发包成功");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                // The base error handling runs first, and then the dialog is dismissed so the form
                // can be submitted again.
                super.onError(throwable);
                view.showLoading();
            }
        };
        RetrofitManager.getApiService()
                .addSendProject(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The observer is added to the view's disposable set, so the view can dispose the pending
        // request.
        view.addDisposable(observer);
    }

    @Override
    public void update(JsonObject jsonObject) {
        // Same flow as create but against the edit endpoint; the caller has already put the record
        // id into the JSON.
        view.hideLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.showLoading();
                ToastUtil.showToast("发包成功");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showLoading();
            }
        };
        RetrofitManager.getApiService()
                .editSendProject(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }
}
