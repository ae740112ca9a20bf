/*
 * Fetches advance-bill orders and invoice information from the API service using the stored token,
 * and pushes results into the attached AdvanceBillListView. Each request builds an observer and
 * runs the call through ResponseTransformer.handleResult and the app schedulers. The observer is
 * then handed to the view as a Disposable. attachView must run before either load method, since
 * both use the view field at once.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.manager.fragment.advance;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.AdvanceBillOrder;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AdvanceBillPresenterImpl implements AdvanceBillPresenter {
    /**
     * Set only by attachView and never cleared here, so callbacks arriving later still call into
     * this view.
     */
    private AdvanceBillListView view;
    @Override
    public void attachView(AdvanceBillListView view) {
        this.view = view;
    }

    @Override
    public void loadOrders(boolean isShowLoading, int pageNo, int pageSize, String query) {
        // Only a visible load switches to the loading layout; pull-to-refresh and load-more pass
        // false and keep the list on screen.
        if (isShowLoading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<AdvanceBillOrder>> observer = new BaseResourceObserver<ListResponse<AdvanceBillOrder>>(){

                    @Override
                    public void onNext(ListResponse<AdvanceBillOrder> response) {
                        // The page count is stored before the list is delivered, so the view's
                        // load-more check sees the new total; choosing the empty or content layout
                        // is left to showOrders.
                        view.setTotalPage(response.getTotalPage());
                        List<AdvanceBillOrder> orders = response.getList();
                        view.showOrders(orders);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.finishRefreshing();
                        // The error is treated as an ApiException: code 1002 selects the error
                        // layout and every other code the empty one, and 401 also restarts the
                        // auth login flow.
                        ApiException exception = (ApiException) e;
                        if (exception.getCode() == 1002) {
                            view.showError();
                        } else {
                            view.showEmpty();
                        }
                        if (exception.getCode() == 401) {
                            AuthFlowUtils.restartAuthLogin();
                        }
                        Log.e("getData", exception.getMsg());
                    }
                };
        RetrofitManager.getApiService().getAdvanceBillOrders(SpUtil.getToken(), pageNo, pageSize,query)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The observer joins the view's composite so the request can be disposed together with the
        // screen.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void loadInvoice(boolean isShowLoading) {
        if (isShowLoading) {
            view.showLoading();
        }
            BaseResourceObserver<BillModel> observer = new BaseResourceObserver<BillModel>(){

                        @Override
                        public void onNext(BillModel billModel) {
                            // A successful invoice load switches the status view to content before
                            // the invoice label is filled in.
                            view.showContent();
                            view.showInvoice(billModel);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike loadOrders, this handler first passes the error to the base
                            // observer, then applies the same 1002-versus-other status mapping
                            // with no 401 check.
                            super.onError(e);
                            view.finishRefreshing();
                            ApiException exception = (ApiException) e;
                            if (exception.getCode() == 1002) {
                                view.showError();
                            } else {
                                view.showEmpty();
                            }
                        }

                    };
            RetrofitManager.getApiService()
                    .getInvoiceInfo(SpUtil.getToken())
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribeWith(observer);
            view.addDisposable((Disposable) observer);
    }
}
