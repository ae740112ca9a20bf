/*
 * Presenter contract for the invalid page: load one page of red packets, or delete red packets
 * given a JSON array of ids.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.invalid;

import com.google.gson.JsonArray;
import com.syririo.linahu.aliuser.base.BasePresenter;

public interface RedPacketInvalidPresenter extends BasePresenter<RedPacketInvalidViewContract> {

    void loadData(boolean isShowDialog,int page, int pageSize);
    void deleteRedPackets(JsonArray ids);

}
