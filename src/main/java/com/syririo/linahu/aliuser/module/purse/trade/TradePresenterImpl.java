/*
 * Backs the trade detail screen through TradeDetailContractView, which attachView sets.
 * onPageLoaded requests one page of records with the token, page, size, type and month, then
 * passes the total page count and the whole TradeResponse to the view. On failure it ends the
 * refresh and shows a network error for 1002 or a general error otherwise, and 401 also shows the
 * login page. onTradesLoaded sends a JSON body to the delete endpoint and, on success, shows a
 * toast and asks the view to refresh. Both methods hand their observer to the view through
 * addDisposable.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.bean.response.TradeResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;
import com.syririo.linahu.aliuser.util.ToastUtil;

/**
 * 交易明细：按月份和类型（0 全部，1 收入，2 支出）分页查询，删除记录后重新加载
 */
public class TradePresenterImpl implements TradeListView {

    /**
     * Null until attachView; both request methods read it without a check.
     */
    TradeDetailContractView view;

    @Override
    public void attachView(TradeDetailContractView view) {
        this.view = view;
    }

    /**
     * 删除一条交易记录
     */
    @Override
    public void onTradesLoaded(JsonObject body) {
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                ToastUtil.showToast("删除成功");
                // The reload after deletion is left to the view's onRefresh; failures fall to
                // BaseResourceObserver's own onError, since it is not overridden here.
                view.onRefresh();
            }
        };
        RetrofitManager.getApiService()
                .deleteTransactionRecord(SpUtil.getToken(), body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }

    /**
     * 加载一页交易记录，time 为 "yyyy-MM"
     */
    @Override
    public void onPageLoaded(boolean showLoading, int page, int pageSize, int type, String time) {
        if (showLoading) {
            view.showContent();
        }
        BaseResourceObserver<TradeResponse> observer = new BaseResourceObserver<TradeResponse>() {
            @Override
            public void onNext(TradeResponse response) {
                // The page count comes from the nested page object and is set before the rows are
                // shown.
                view.setTotalPage(response.getPage().getTotalPage());
                view.showTradeData(response);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefreshing();
                ApiException exception = (ApiException) e;
                //1002：网络异常
                if (exception.getCode() == 1002) {
                    view.showNetworkError();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    // 401 shows the login page in addition to the error view already set above.
                    view.showLoginPage();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        RetrofitManager.getApiService()
                .listTransactionRecords(SpUtil.getToken(), page, pageSize, type, time)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // The observer goes into the view's disposables, so the request can be cancelled along
        // with the screen.
        view.addDisposable(observer);
    }
}
