/*
 * The owner-info screen's two requests: load the current owner, optionally showing loading, and
 * unbind an owner.
 */
package com.syririo.linahu.aliuser.module.rentunit.info;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface RentUnitInfoPresenter extends BasePresenter<RentUnitInfoContractView> {

	 void loadOwnerInfo(boolean isShowLoading);

	 void unbindOwner(JsonObject params);
}
