/*
 * Presenter contract for submitting an accept-project payload, either as a new record or as an
 * edit of an existing one.
 */
package com.syririo.linahu.aliuser.module.project.add.accept;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface AcceptProjectPresenter extends BasePresenter<AcceptProjectContractView> {
    public void createAccept(JsonObject jsonObject);
    public void updateAccept(JsonObject jsonObject);

}
