/*
 * Runs the overtime screen's four network requests and routes each outcome to the attached
 * IOverTimeView. Every method has the same shape: show a spinner, build a Retrofit call with the
 * stored token, and pass it through ResponseTransformer.handleResult and the shared schedulers. It
 * then subscribes an anonymous BaseResourceObserver and hands that observer to the view as a
 * Disposable. The only state is the view reference set by attachView, which must happen before any
 * request method runs. Error handlers cast the Throwable to ApiException and branch on its code,
 * and each method has its own code table.
 */
package com.syririo.linahu.aliuser.module.order.overtime;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderId;
import com.syririo.linahu.aliuser.bean.WorkTimeWithMonth;
import com.syririo.linahu.aliuser.bean.response.ContinueRentAndOverTimeResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class OverTimePresenter implements IOverTimePresenter {

    /**
     * Set only by attachView; every request method and callback dereferences it, so it must be
     * non-null before the first request.
     */
    IOverTimeView view;

    @Override
    public void fetchWorkTime(String plateNumber) {
        view.showLoading();
        // The token is read from SpUtil on every call rather than kept in the presenter.
        Observable observable = RetrofitManager.getApiService().getWorkTime(SpUtil.getToken(), plateNumber)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver baseFilter = new BaseResourceObserver<WorkTimeWithMonth>() {
            @Override
            public void onNext(WorkTimeWithMonth t) {
                view.hideLoading();
                view.showWorkTime(t);
            }

            @Override
            public void onError(Throwable e) {
                // Delegates to the base observer first and then clears the spinner; no view error
                // method follows, so the base class alone decides what the user sees.
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribeWith(baseFilter);
        // subscribeWith returns the observer it was given, so the observer itself is the
        // subscription; the raw-typed BaseResourceObserver must implement Disposable for this cast
        // to succeed.
        Disposable disposable = (Disposable) baseFilter;
        view.addDisposable(disposable);
    }

    @Override
    public void continueRent(JsonObject jsonObject) {
        view.showLoading();
        Observable observable = RetrofitManager.getApiService().checkOverTime(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<ContinueRentAndOverTimeResponse>() {


            @Override
            public void onNext(ContinueRentAndOverTimeResponse t) {
                view.hideLoading();
                view.showContinueRent(t);
            }

            @Override
            public void onError(Throwable e) {
                // Unlike fetchWorkTime this handler skips super.onError, so every outcome is
                // mapped here: 410 shows the overdue state and 510 the busy state. 401 shows the
                // auth error and restarts login, and any other code shows the auth error plus a
                // toast of the server message.
                view.hideLoading();
                // Relies on every error reaching this observer being an ApiException, since the
                // code and message below come from it.
                ApiException exception = (ApiException) e;

                if (exception.getCode() == 410) {
                    view.showOverdue();
                } else if(exception.getCode()==510){
                    view.showServerBusy();
                }else if(exception.getCode()==401) {
                    view.showAuthError();
                    AuthFlowUtils.restartAuthLogin();
                } else {
                    view.showAuthError();
                    ToastUtil.showToast(exception.getErrorMessage());
                }
            }
        };
        observable.subscribeWith(baseResourceObserver);
        Disposable disposable = (Disposable) baseResourceObserver;
        view.addDisposable(disposable);
    }

    @Override
    public void attachView(IOverTimeView view) {
        this.view = view;
    }

    @Override
    public void loadOrderDetail(boolean showDetailLoading, long orderId) {
        // Used for silent refreshes when false; the spinner is hidden on success and on error.
        if (showDetailLoading)
            view.showDetailLoading();


        Observable observable = RetrofitManager.getApiService().getOrderDetail(SpUtil.getToken(), orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<OrderDetail>() {


            @Override
            public void onNext(OrderDetail orderDetail) {
                view.hideDetailLoading();
                view.showOrderDetail(orderDetail);
            }

            @Override
            public void onError(Throwable e) {
                // Here the base handler runs first; then code 1002 selects the not-found state and
                // every other code shows the generic detail error.
                super.onError(e);
                view.hideDetailLoading();
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showOrderNotFound();
                } else {
                    view.showDetailError();
                }
            }
        };
        observable.subscribeWith(baseResourceObserver);
        Disposable disposable = (Disposable) baseResourceObserver;
        view.addDisposable(disposable);

    }


    @Override
    public void fetchOrderId(JsonObject jsonObject) {
        view.showLoading();

        Observable observable = RetrofitManager.getApiService().getOrderId(SpUtil.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<OrderId>() {


            @Override
            public void onNext(OrderId t) {
                view.hideLoading();
                // Only getOrginalid() of the response reaches the view, as a long.
                view.showOrderId(t.getOrginalid());
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ApiException exception = (ApiException) e;
                // Compared with continueRent, 510 still shows the busy state, but 401 only
                // restarts login without showAuthError, other codes only toast, and there is no
                // overdue branch.
                if( exception.getCode() == 510){
                    view.showServerBusy();
                }else if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                } else {
                    ToastUtil.showToast(exception.getErrorMessage());
                }

            }
        };
        observable.subscribeWith(baseResourceObserver);
        Disposable disposable = (Disposable) baseResourceObserver;
        view.addDisposable(disposable);

    }
}
