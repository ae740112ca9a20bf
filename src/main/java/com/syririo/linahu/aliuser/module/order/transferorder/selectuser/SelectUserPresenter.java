/*
 * Actions the select-user screen asks for: looking up a transfer target by account, and submitting
 * the transfer with a JSON body.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.selectuser;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface SelectUserPresenter extends BasePresenter<SelectUserScreen> {

    void queryUser(String account);

    void transfer(JsonObject jsonObject);

}
