/*
 * Each loadOrders call becomes one paged network request whose result is fed back to the attached
 * view. The body carries the page, page size and filter array and is sent with the stored token.
 * On success the observer calls setTotalPage and then showOrders; on failure it picks the empty or
 * error state. The observer is then handed to the view as a Disposable so the view can cancel the
 * request.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.order;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.util.List;

public class OrderListPresenterImpl implements OrderListPresenter {
    /**
     * Set by attachView and used without a null check, so attachView must run before loadOrders.
     */
    private OrderListMvpView view;

    @Override
    public void attachView(OrderListMvpView view) {
        this.view = view;
    }

    @Override
    public void loadOrders(boolean show, int pageNum, int pageSize, com.google.gson.JsonArray queryParams) {
        if (show) {
            view.showLoading();
        }
        JsonObject params = new JsonObject();
        params.addProperty("page", pageNum);
        params.addProperty("pagesize", pageSize);
        // Gson stores a null queryParams as JsonNull, so the "list" key is present in every
        // request body.
        params.add("list", queryParams);

        io.reactivex.Observable observable = RetrofitManager.getApiService()
                .getBillOrderList(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<Order>> observer = new BaseResourceObserver<ListResponse<Order>>() {
            @Override
            public void onNext(ListResponse<Order> listResponse) {
                view.setTotalPage(listResponse.getTotalPage());
                List<Order> list = listResponse.getList();
                view.showOrders(list);
            }

            @Override
            public void onError(Throwable t) {
                // Every error is cast to ApiException, so the chain above must deliver its
                // failures as that type.
                ApiException exception = (ApiException) t;
                if (exception.getCode() == 1002) {
                    view.showEmpty();
                } else {
                    view.showError();
                }
                // This check is independent of the branch above. A 401 first shows the error
                // state, because 401 is not 1002, and then restarts login.
                if (exception.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", exception.getErrorMessage());
            }
        };
        observable.subscribeWith(observer);
        // The cast holds only because BaseResourceObserver is a Disposable. Registering it lets
        // the view's CompositeDisposable cancel the request.
        view.addDisposable((io.reactivex.disposables.Disposable) observer);
    }
}
