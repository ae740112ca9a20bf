/*
 * Runs a paged sale-car search. requestSearch builds string form parameters, calls the list API
 * with the stored token, and sends the result or failure back to the attached view on the
 * schedulers that RxSchedulers applies. attachView must run first, because every request and
 * callback dereferences view. Each subscription is handed to the view so it is disposed with the
 * screen.
 */
package com.syririo.linahu.aliuser.module.salecar.home.search;

import android.util.Log;

import com.syririo.linahu.aliuser.bean.SaleCar;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.util.HashMap;
import java.util.List;

public class SaleCarsSearchPresenterImpl implements SaleCarsSearchPresenter {

    /**
     * Assigned only in attachView and null until then.
     */
    SaleCarsSearchIView view;

    @Override
    public void attachView(SaleCarsSearchIView view) {
        this.view = view;

    }

    @Override
    public void requestSearch(boolean showLoading, int page, int pageSize,String keyword) {
        HashMap<String, String> params = new HashMap<>();
        // Every value is sent as a string, so page 2 with size 20 becomes "2" and "20"; type is
        // always "-1" for this search.
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("type","-1");
        params.put("search",keyword);
        if (showLoading)
            view.showLoading();

        BaseResourceObserver<ListResponse<SaleCar>>
                observer = new BaseResourceObserver<ListResponse<SaleCar>>() {
            @Override
            public void onNext(ListResponse<SaleCar> data) {
                // The total page count is stored before the rows are shown, so the view's
                // load-more check (totalPage > page) already uses the new count.
                view.setTotalPage(data.getTotalPage());
                List<SaleCar> list = data.getList();
                view.showList(list);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                // Both refresh and load-more spinners are stopped first. Code 1002 then switches
                // to the no-network state through showError. Any other code calls showContent,
                // which in the shown view switches to the error state.
                if (((ApiException) e).getCode() == 1002) {
                    view.showError();
                } else {
                    view.showContent();
                }
                // A 401 also restarts the auth login flow, after the status view has been switched
                // above.
                if(((ApiException) e).getCode()==401){
                    AuthFlowUtils.restartAuthLogin();
                }
                Log.e("getData", ((ApiException) e).getMsg());
            }
        };

        RetrofitManager.getApiService()
                .getSaleCarList(SpUtil.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // Registering the observer lets the view's onDestroy dispose it, so no callbacks reach the
        // view after the screen is gone.
        view.addDisposable(observer);
    }
}
