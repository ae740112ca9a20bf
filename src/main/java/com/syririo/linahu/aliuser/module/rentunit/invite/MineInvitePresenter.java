/*
 * Requests for the received-invites screen: paged loading of invites, optionally showing loading,
 * and answering a single invite with a JSON body.
 */
package com.syririo.linahu.aliuser.module.rentunit.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

interface MineInvitePresenter extends BasePresenter<MineInviteContractView> {

	public void loadInvites(boolean isShowLoading, int pageIndex, int pageSize);

	public void operateInvite(JsonObject params);

}
