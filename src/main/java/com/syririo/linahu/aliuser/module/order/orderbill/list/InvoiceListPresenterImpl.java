/*
 * Fetches one page of invoice records and hands the outcome to the attached view. attachView must
 * run before loadInvoices, because every step goes through the stored view. On success the view
 * gets the total page count and then the list. On failure the refresh gestures stop, the
 * no-network or error state is chosen, and 401 restarts the auth login. The observer itself goes
 * to the view through addDisposable, and the view is responsible for cancelling it.
 */
package com.syririo.linahu.aliuser.module.order.orderbill.list;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

/**
 * 请求开票记录，结果或失败状态交给视图
 */
public class InvoiceListPresenterImpl implements InvoiceListPresenter {

    /**
     * Set by attachView; null until then.
     */
    private InvoiceListContractView view;

    @Override
    public void attachView(InvoiceListContractView view) {
        this.view = view;
    }

    @Override
    public void loadInvoices(boolean showLoading, int page, int pageSize) {
        if (showLoading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<BillDetailNew>> observer = new BaseResourceObserver<ListResponse<BillDetailNew>>() {
            @Override
            public void onNext(ListResponse<BillDetailNew> response) {
                // The page count is set first, then the rows; InvoiceListView uses the count for
                // its next load-more decision.
                view.setTotalPage(response.getTotalPage());
                view.showInvoices(response.getList());
            }

            @Override
            public void onError(Throwable e) {
                // Both the refresh and the load-more spinners stop before the status view changes.
                view.finishRefresh();
                ApiException apiException = (ApiException) e;
                // 1002 picks the no-network view; every other code, 401 included, picks the error
                // view.
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (apiException.getCode() == 401) {
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", apiException.getMsg());
            }
        };
        RetrofitManager.getApiService().listInvoiceList(SpUtil.getToken(), page, pageSize)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // Handing the observer to the view ties the request to the screen's CompositeDisposable,
        // which its onDestroy disposes.
        view.addDisposable(observer);
    }
}
