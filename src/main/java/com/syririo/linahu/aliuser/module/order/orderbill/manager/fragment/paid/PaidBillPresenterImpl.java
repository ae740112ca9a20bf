/*
 * Fetches paid bill orders page by page, and the user's invoice info, from the Retrofit API
 * service using the stored token, then pushes the results into the attached PaidBillContractView.
 * Each request is unwrapped by ResponseTransformer.handleResult, given schedulers by RxSchedulers,
 * and subscribed with a BaseResourceObserver that is handed to the view through addDisposable.
 * Errors are cast to ApiException and mapped by code to the no-network or error state. attachView
 * has to run before either load method, because both dereference the view field.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.paid;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.bean.BillOrder;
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

public class PaidBillPresenterImpl implements PaidBillPresenter {
    private PaidBillContractView view;

    @Override
    public void attachView(PaidBillContractView view) {
        this.view = view;
    }

    /**
     * page and pageSize go straight into the request; the view, not this method, tracks which page
     * is current.
     */
    @Override
    public void loadBills(boolean showProgress, int page, int pageSize) {
        if (showProgress) {
            view.showProgress();
        }
        Observable<ListResponse<BillOrder>> observable = RetrofitManager.getApiService()
                                                                        .getBillOrderList(SpUtil.getToken(), page, pageSize)
                                                                        .compose(ResponseTransformer.handleResult())
                                                                        .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<ListResponse<BillOrder>> observer = new BaseResourceObserver<ListResponse<BillOrder>>() {
            @Override
            public void onNext(ListResponse<BillOrder> orderListResponse) {
                // The total page count is stored before the list is shown, so the view's load-more
                // check compares against the new value.
                view.setTotalPage(orderListResponse.getTotalPage());
                List<BillOrder> tempList = orderListResponse.getList();
                view.showBills(tempList);
            }

            @Override
            public void onError(Throwable e) {
                // Stops both the refresh and load-more indicators, so a failed pull or page load
                // does not keep spinning.
                view.finishRefresh();
                ApiException exception = (ApiException) e;

                // Code 1002 selects the no-network screen; every other code, 401 included, shows
                // the error screen.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 also restarts the login flow, after the error state has been set.
                if(exception.getCode()== 401){
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData",exception.getErrorMessage());
            }


        };
        // The observer itself is the subscription, and it is registered with the view's
        // CompositeDisposable so it is cancelled together with the view's other requests.
        observable.subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void loadInvoice(boolean showProgress) {
        if (showProgress) {
            view.showProgress();
        }
        Observable<BillModel> observable = RetrofitManager.getApiService()
                                                          .getInvoiceInfo(SpUtil.getToken())
                                                          .compose(ResponseTransformer.handleResult())
                                                          .compose(RxSchedulers.getInstance()
                                                                         .applySchedulers());


        BaseResourceObserver<BillModel> observer = new BaseResourceObserver<BillModel>() {
            @Override
            public void onNext(BillModel model) {
                // Switches the status view to content before showing the invoice, even when the
                // invoice id turns out to be 0.
                view.showContent();
                view.showInvoice(model);
            }

            @Override
            public void onError(Throwable e) {
                // Unlike loadBills, this lets the base observer handle the error first and has no
                // 401 login restart.
                super.onError(e);
                view.finishRefresh();
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }
        };
        observable.subscribeWith(observer);
        view.addDisposable((Disposable) observer);
    }
}
