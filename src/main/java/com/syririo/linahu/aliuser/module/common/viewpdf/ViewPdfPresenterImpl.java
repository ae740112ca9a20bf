/*
 * Fetches a PDF's download URL from the API by id and passes the outcome to the attached
 * ViewPdfViewer. Before loadPdfUrl is called, attachView must have stored the view.
 */
package com.syririo.linahu.aliuser.module.common.viewpdf;

import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ViewPdfPresenterImpl implements ViewPdfPresenter {


    private ViewPdfViewer presenterView;


    @Override
    public void loadPdfUrl(boolean b, long id) {
        // The loading state is shown only when asked. Both the view's first load and its retry
        // pass true.
        if (b) {
            presenterView.showLoading();
        }
        Observable observable = RetrofitManager.getApiService().getPdfUrl(
                SpUtil.getToken(),
                id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String path) {
                presenterView.showPdf(path);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error is cast to ApiException. Code 1002 switches to the empty state, and
                // every other code switches to the error state.
                if ((((ApiException) e).getCode()) == 1002) {
                    presenterView.showEmpty();
                } else {
                    presenterView.showError();
                }
            }
        };
        observable.subscribeWith(observer);
        // The view holds the subscription so it can be disposed with the view.
        presenterView.addDisposable((Disposable) observer);

    }

    @Override
    public void attachView(ViewPdfViewer presenterView) {
        // Every other method of this class dereferences this field, so this must run before
        // loadPdfUrl.
        this.presenterView = presenterView;
    }
}
