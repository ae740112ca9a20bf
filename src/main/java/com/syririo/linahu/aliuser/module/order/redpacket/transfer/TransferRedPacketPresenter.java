/*
 * Presenter contract for the screen: look up one account by its text, and fetch transfer records
 * page by page.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer;

import com.syririo.linahu.aliuser.base.BasePresenter;

public interface TransferRedPacketPresenter extends BasePresenter<TransferRedPacketUi> {
    void fetchAccountInfo(String account);

    void fetchRecords(boolean isInit, int page, int pagesize);
}
