/*
 * Contract for loading the user's paged sale-car list under three filters, where -1 leaves a
 * filter out, and for deleting one listing given a JSON body.
 */
package com.syririo.linahu.aliuser.module.salecarnew;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface MySaleCarsNewPresenter extends BasePresenter<MySaleCarsNewIView> {
    void requestList(boolean showLoading, int page, int pageSize, int auditState,int type,int upDown);
    void deleteSaleCar(JsonObject jsonObject);
}
