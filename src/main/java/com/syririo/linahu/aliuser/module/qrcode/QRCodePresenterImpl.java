/*
 * Loads the user's QR code and drives the attached view through its states. loadQRCode shows
 * loading and then requests the code with the stored token. The response is unwrapped by
 * ResponseTransformer and scheduled by RxSchedulers before it reaches the observer. attachView
 * sets the view used by every callback, so it has to be called before loadQRCode.
 */
package com.syririo.linahu.aliuser.module.qrcode;

import com.syririo.linahu.aliuser.bean.QRCode;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;

public class QRCodePresenterImpl implements QRCodePresenter {
    private QRCodeView2 view;

    @Override
    public void loadQRCode() {
        view.showLoading();
        Observable observable = RetrofitManager.getApiService()
                .getQRCode(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        // On success the content is shown first and then the code is drawn into it.
        BaseResourceObserver<QRCode> subscription = new BaseResourceObserver<QRCode>() {
            @Override
            public void onNext(QRCode qrCode) {

                view.showContent();
                view.showQRCode(qrCode);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every error is cast to ApiException. Code 1002 switches to the no-network state,
                // and any other code to the generic error state.
                if ((((ApiException) e).getCode()) == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }
        };
        observable.subscribeWith(subscription);
        // Handing the subscription to the view lets the view's CompositeDisposable cancel it
        // together with the others.
        view.addDisposable(subscription);
    }

    @Override
    public void attachView(QRCodeView2 view) {
        this.view = view;
    }
}
