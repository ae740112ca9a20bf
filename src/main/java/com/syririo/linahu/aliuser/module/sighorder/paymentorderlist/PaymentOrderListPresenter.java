/*
 * Lets the view request one page of payment orders, filtered by record, order ids and type.
 */
package com.syririo.linahu.aliuser.module.sighorder.paymentorderlist;

import com.google.gson.JsonArray;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface PaymentOrderListPresenter extends BasePresenter<PaymentOrderListViewContract> {

    void fetchList(boolean showProgress, int page, int pageSize, int mode, long recordId, JsonArray originalOrderIds);
}
