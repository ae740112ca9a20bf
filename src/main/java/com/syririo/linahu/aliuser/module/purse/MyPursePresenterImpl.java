/*
 * Fetches the user's bound bank card or Alipay account with the stored token and hands the result
 * to the attached view. Each load shows the loading dialog and runs the request through the
 * response and scheduler transformers. It hides the dialog on either success or error, and on
 * success calls the matching show method. The subscription goes to view.addDisposable so the view
 * can cancel it later.
 */
package com.syririo.linahu.aliuser.module.purse;

import com.syririo.linahu.aliuser.bean.AliPayInfo;
import com.syririo.linahu.aliuser.bean.BankAccount;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliuser.util.SpUtil;

import io.reactivex.disposables.Disposable;

public class MyPursePresenterImpl implements MyPursePresenter {
    /**
     * Set only by attachView, and both load methods dereference it at once, so attachView must run
     * before either load is called.
     */
    MyPurseContractView view;
    @Override
    public void loadAliPayInfo() {
        view.showLoading();
        Disposable subscribe = RetrofitManager.getApiService()
                .getAliPayInfo(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<AliPayInfo>() {
                    @Override
                    public void onNext(AliPayInfo aliPayInfo) {
                        view.hideLoading();
                        view.showAliPayInfo(aliPayInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the dialog is closed
                        // so it does not stay up after a failed request.
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        view.addDisposable(subscribe);
    }

    @Override
    public void loadBankAccount() {
        view.showLoading();
        Disposable subscribe = RetrofitManager.getApiService()
                .getUserBankCard(SpUtil.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<BankAccount>() {
                    @Override
                    public void onNext(BankAccount bankAccount) {
                        view.hideLoading();
                        view.showBankAccount(bankAccount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        view.addDisposable(subscribe);
    }

    @Override
    public void attachView(MyPurseContractView view) {
        this.view = view;
    }
}
