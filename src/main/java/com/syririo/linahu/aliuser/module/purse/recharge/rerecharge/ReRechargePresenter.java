/*
 * Presenter contract for the re-recharge screen: load a recharge record by token, then submit an
 * edited one.
 */
package com.syririo.linahu.aliuser.module.purse.recharge.rerecharge;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface ReRechargePresenter extends BasePresenter<ReRechargeView> {
    void loadRechargeInfo(boolean hasLoading, String token);

    void submitRecharge(JsonObject params);
}
