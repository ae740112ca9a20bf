/*
 * Declares what TradePresenterImpl can ask of the trade detail screen: refresh, ending refresh,
 * error and network error states, the login page, loading, content, the page count, showing a
 * TradeResponse, and taking Disposables.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.response.TradeResponse;

import io.reactivex.disposables.Disposable;

/**
 * 交易明细视图
 */
interface TradeDetailContractView extends BaseView {

    void onRefresh();

    void finishRefreshing();

    void showError();

    void showNetworkError();

    void showLoginPage();

    void showLoading();

    void showTradeData(TradeResponse response);

    void addDisposable(Disposable disposable);

    void showContent();

    void setTotalPage(int totalPage);
}
