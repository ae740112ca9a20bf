/*
 * Fetches one refund's details from the API and drives the view's status layout. loadRefundDetail
 * shows loading and requests the refund with the saved token and id through the result and
 * scheduler transformers. It then either shows content and fills the fields, or shows an empty or
 * error state depending on the error code. The observer is registered with the view for disposal.
 */
package com.syririo.linahu.aliuser.module.order.refund;

import com.syririo.linahu.aliuser.bean.RefundDetail;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

public class RefundDetailPresenterImpl implements RefundDetailPresenter {
    RefundDetailContractView view;

    @Override
    public void attachView(RefundDetailContractView view) {
        this.view = view;
    }

    @Override
    public void loadRefundDetail(long refundOrderId) {
        // Runs both on first bind and from the retry button, so each call starts a fresh request
        // and adds another observer to the view's disposables.
        view.showLoading();
        Observable<RefundDetail> resourceObservable = RetrofitManager.getApiService().getRefundDetail(SpUtil.getToken(), refundOrderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<RefundDetail>() {
            @Override
            public void onNext(RefundDetail refundDetail) {
                // Content is made visible first, then the fields are filled.
                view.showContent();
                view.showRefundDetail(refundDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                ApiException apiException = (ApiException) e;
                // Code 1002 goes to showEmpty; any other code goes to showError, whose retry
                // reloads the same id.
                if (apiException.getCode() == 1002) {
                    view.showEmpty();
                } else {
                    view.showError();
                }
            }
        };

        resourceObservable.subscribeWith(baseResourceObserver);
        view.addDisposable(baseResourceObserver);
    }
}
