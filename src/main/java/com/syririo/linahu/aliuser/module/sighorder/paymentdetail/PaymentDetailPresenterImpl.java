/*
 * Fetches and cancels a public payment record through the Retrofit API service, sending the stored
 * token, and moves the attached view through its loading, content, error, empty and progress
 * states. attachView must run before loadPaymentRecord or cancelRecord, because both call the view
 * straight away. Each request goes through ResponseTransformer.handleResult and the RxSchedulers
 * schedulers and is subscribed with a BaseResourceObserver. That observer is then handed to the
 * view's disposable set. A successful cancel asks the view to reload, which calls
 * loadPaymentRecord again.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentdetail;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.PublicPaymentRecord;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class PaymentDetailPresenterImpl implements PaymentDetailPresenter {


    private PaymentDetailContractView view;

    @Override
    public void attachView(PaymentDetailContractView view) {
        this.view = view;
    }

    @Override
    public void loadPaymentRecord(boolean needLoading , long recordId) {

        // Refresh, upload-event and post-cancel reloads pass false, so the status view stays on
        // its content while the new data loads.
        if (needLoading) {
            view.showLoading();
        }

        Observable<PublicPaymentRecord> observable = RetrofitManager.getApiService().getPaymentRecordDetail(
                SpUtil.getToken(),
                recordId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<PublicPaymentRecord> observer = new BaseResourceObserver<PublicPaymentRecord>() {
            @Override
            public void onNext(PublicPaymentRecord paymentRecord) {
                // finishRefresh runs on success and on error, so a pull-to-refresh spinner stops
                // either way.
                view.finishRefresh();
                view.showContent();
                view.showRecord(paymentRecord);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.finishRefresh();
                // Error code 1002 switches to the error layout and any other code to the empty
                // layout; in both cases the super call runs first.
                if (((ApiException) e).getCode() == 1002) {
                    view.showError();
                } else {
                    view.showEmpty();
                }
            }
        };
        observable.subscribe(observer);
        // Registering the observer lets PaymentDetailView dispose the request in onDestroy through
        // its CompositeDisposable.
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void cancelRecord(long recordId) {
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        // The request body is a JSON object of the form {"id": recordId}.
        jsonObject.addProperty("id" , recordId);

        Observable<String> observable = RetrofitManager.getApiService().cancelPaymentRecord(SpUtil.getToken() , jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                // On success the record is fetched again without the loading layout, so the screen
                // picks up the record's new state.
                view.reloadRecord();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the progress dialog is dismissed, and the record already on
                // screen stays as it was.
                view.hideProgress();
            }
        };

        observable.subscribe(observer);
        view.addDisposable((Disposable) observer);

    }
}
