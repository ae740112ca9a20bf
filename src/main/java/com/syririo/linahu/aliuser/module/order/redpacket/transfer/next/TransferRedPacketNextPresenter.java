/*
 * Presenter contract for the transfer screen: transfer submits the JsonObject of transfer fields
 * built by the view.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer.next;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BasePresenter;

public interface TransferRedPacketNextPresenter extends BasePresenter<TransferRedPacketNextContractView> {
    void transfer(JsonObject params);
}
