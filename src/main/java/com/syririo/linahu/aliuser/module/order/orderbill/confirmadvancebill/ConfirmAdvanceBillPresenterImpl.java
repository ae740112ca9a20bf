/*
 * Fetches and submits an advance invoice through the API service and turns each result into calls
 * on the attached view. attachView must run before either request method, because both use view
 * straight away. Each request sends the stored token, unwraps the response with
 * ResponseTransformer and applies the shared schedulers. It then passes its observer to the view's
 * addDisposable so the view can cancel it.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.confirmadvancebill;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

public class ConfirmAdvanceBillPresenterImpl implements ConfirmAdvanceBillPresenter {
    private ConfirmAdvanceBillContractView view;

    @Override
    public void attachView(ConfirmAdvanceBillContractView view) {
        this.view = view;
    }

    @Override
    public void loadBillDetail(boolean isShowProgress, long invoiceId, JsonArray orderIds) {
        // A silent refresh passes false, so only the pull-to-refresh indicator shows and the full
        // loading page does not.
        if (isShowProgress) {
            view.showLoading();
        }
        // The request body is {"invoiceId": id, "orderIds": [...]}, the same shape the view builds
        // for submission.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("invoiceId", invoiceId);
        jsonObject.add("orderIds", orderIds);
        Observable<BillDetailNew> billDetailInfoObservable = RetrofitManager.getApiService()
                .getAdvanceBillDetail(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<BillDetailNew> resourceObserver = new BaseResourceObserver<BillDetailNew>() {
            @Override
            public void onNext(BillDetailNew billDetailNew) {
                // finishRefresh runs on both success and failure, so a pull-to-refresh never keeps
                // spinning.
                view.finishRefresh();
                view.showContent();
                view.showBillDetail(billDetailNew);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.finishRefresh();
                // Error code 1002 selects the no-network page, and any other code selects the
                // generic error page.
                if (((ApiException) e).getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }
        };
        billDetailInfoObservable.subscribe(resourceObserver);
        // The observer is tracked so that disposing the view's CompositeDisposable cancels a load
        // that is still pending.
        view.addDisposable(resourceObserver);
    }

    @Override
    public void submitInvoice(JsonObject jsonObject) {
        view.showSubmitProgress();
        Observable<String> submitObserver = RetrofitManager.getApiService()
                .confirmAdvanceBill(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideSubmitProgress();
                view.onInvoiceSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure only closes the progress dialog, and the screen stays open so the user
                // can try again.
                view.hideSubmitProgress();
            }
        };
        submitObserver.subscribe(observer);
        view.addDisposable(observer);
    }
}
