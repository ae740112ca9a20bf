/*
 * Fetches one page of payment orders from the API and pushes the result, or an error state, back
 * to the attached view. attachView must run before fetchList, since every callback uses the stored
 * view. Each request's observer is handed to the view's disposable container, so destroying the
 * view cancels pending requests.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentorderlist;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.PaymentOrderList;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class PaymentOrderListPresenterImpl implements PaymentOrderListPresenter {

    /**
     * Set only by attachView; fetchList dereferences it without a null check.
     */
    private PaymentOrderListViewContract view;

    @Override
    public void attachView(PaymentOrderListViewContract view) {
        this.view=view;
    }

    @Override
    public void fetchList(boolean showProgress,int page, int pageSize, int mode, long recordId, JsonArray originalOrderIds) {
        JsonObject jsonObject=new JsonObject();
        // page and pageSize are sent as strings, while recordId and type go as numbers.
        jsonObject.addProperty("page",page+"");
        jsonObject.addProperty("pageSize",pageSize+"");
        jsonObject.addProperty("recordId",recordId);
        jsonObject.add("orderIds",originalOrderIds);
        // The view passes the intent's "from" value here as the request type.
        jsonObject.addProperty("type",mode);
        // Only the first load shows the full loading state; refresh and load-more rely on the
        // refresh layout's own indicator.
        if (showProgress)
            view.showLoading();
        Observable observable= RetrofitManager.getApiService().getPaymentOrderList(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<PaymentOrderList>> observer=new BaseResourceObserver<ListResponse<PaymentOrderList>>() {
            @Override
            public void onNext(ListResponse<PaymentOrderList> listResponse) {
                // Stored before the list is shown, so the view's next load-more check sees the new
                // page count.
                view.setTotalPage(listResponse.getTotalPage());
                List<PaymentOrderList> list=listResponse.getList();
                view.showList(list);
            }

            @Override
            public void onError(Throwable e) {
                // Runs first so the view can roll back a page counter that a failed load-more had
                // already advanced.
                view.finishRefresh();
                // The cast assumes every error arriving here is an ApiException produced upstream.
                ApiException apiException = (ApiException) e;
                // Code 1002 maps to the view's empty state; every other code shows the error
                // state.
                if (apiException.getCode() == 1002)
                    view.showEmpty();
                else
                    view.showError();

                // A 401 also restarts the login flow, on top of the error state shown above.
                if (apiException.getCode() == 401)
                    AuthFlowUtils.restartAuthLogin();

                Log.e("getData",apiException.getErrorMessage());
            }


        };
        observable.subscribeWith(observer);
        // The observer must also be a Disposable for this cast to work.
        view.addDisposable((Disposable) observer);
    }
}
