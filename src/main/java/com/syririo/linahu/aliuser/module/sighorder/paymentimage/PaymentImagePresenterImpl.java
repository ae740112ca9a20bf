/*
 * Fetches one page of payment-image records for a record id and pushes the result into the
 * attached view. attachView must run before requestPayments, because both the request and its
 * callbacks use the stored view. Each request builds a JSON body and sends it with the saved
 * token. The observer is then handed to the view, whose disposable set holds the subscription.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentimage;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.PaymentImage;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PaymentImagePresenterImpl implements PaymentImagePresenter {

    private PaymentImageViewContract view;

    @Override
    public void attachView(PaymentImageViewContract view) {
        this.view = view;
    }

    @Override
    public void requestPayments(boolean showLoading, int page, int pageSize, long id) {
        JsonObject jsonObject = new JsonObject();
        // page and pageSize are sent as strings, while recordId is added as a number.
        jsonObject.addProperty("page", "" + page);
        jsonObject.addProperty("pageSize", "" + pageSize);
        jsonObject.addProperty("recordId", id);
        if (showLoading) {
            view.showLoading();
        }

        Observable observable = RetrofitManager.getApiService().getPaymentImages(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<ListResponse<PaymentImage>>() {
            @Override
            public void onNext(ListResponse<PaymentImage> response) {
                // The total is stored before the list is delivered, because the view's load-more
                // listener compares it with the current page.
                view.setTotalPage(response.getTotalPage());
                List<PaymentImage> list = response.getList();

                view.showPayments(list);
            }

            @Override
            public void onError(Throwable e) {
                // Stops both indicators, whichever of refresh or load-more started this request.
                view.finishRefresh();
                // The cast expects the transformer chain to deliver every failure as an
                // ApiException.
                ApiException apiException = (ApiException) e;
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // This check is separate from the one above, so code 401 first shows the error
                // view and then restarts login.
                if (apiException.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", apiException.getErrorMessage());
            }
        };
        observable.subscribeWith(observer);
        // subscribeWith returns the observer it was given, so this registers the live subscription
        // with the view.
        view.bindDisposable((Disposable) observer);
    }
}
