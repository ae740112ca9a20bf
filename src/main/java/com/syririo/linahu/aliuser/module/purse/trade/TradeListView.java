/*
 * Declares two callbacks on top of BasePresenter<TradeDetailContractView>: one receives a Gson
 * JsonObject, the other page numbers, a refresh flag and a URL.
 */
package com.syririo.linahu.aliuser.module.purse.trade;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface TradeListView extends BasePresenter<TradeDetailContractView> {
    void onTradesLoaded(JsonObject data);
    void onPageLoaded(boolean isRefresh, int pageNumber, int pageSize, int currentResultSize, String url);

}
