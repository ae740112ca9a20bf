/*
 * Presenter contract for the binding screen; bindAliPay receives the request body that the view
 * has already assembled.
 */
package com.syririo.linahu.aliuser.module.purse.bind.alipay;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface BindAliPayPresenter extends BasePresenter<BindAliPayIView> {
    void bindAliPay(JsonObject jsonObject);
}
