/*
 * Contract for the invoice-bill presenter: one paged loader for invoice bills and four payment
 * requests, each taking a ready-built JsonObject of parameters. Through BasePresenter it is bound
 * to a BillAccountInvoiceView.
 */
package com.syririo.linahu.aliuser.module.sighorder.billaccount.fragment.unpay.invoice;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface BillAccountInvoiceModel extends BasePresenter<BillAccountInvoiceView> {
    void loadBills(boolean loading, int page, int pageSize);

    void payBalance(JsonObject params);

    void payAlipay(JsonObject params);

    void payWechat(JsonObject params);

    void payPublicAccount(JsonObject params);
}
