/*
 * Presenter contract for the bank-card screen; bindBankCard receives the request body that the
 * view has already assembled.
 */
package com.syririo.linahu.aliuser.module.purse.bind.bankcard;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface BindBankCardPresenter extends BasePresenter<BindBankCardIView> {
    void bindBankCard(JsonObject jsonObject);

}
