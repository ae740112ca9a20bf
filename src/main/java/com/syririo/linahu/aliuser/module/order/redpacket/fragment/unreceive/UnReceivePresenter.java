/*
 * Contract for paging unclaimed red packets into an UnReceiveView and for claiming the packets
 * whose ids are given as a JSON array.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.unreceive;

import com.google.gson.JsonArray;
import com.syririo.linahu.aliuser.base.BasePresenter;

public interface UnReceivePresenter extends BasePresenter<UnReceiveView> {
    void requestData(boolean loadingByMultipleStatusView,int page,int pageSize);

    void receivePackets(JsonArray jsonArray);
}
