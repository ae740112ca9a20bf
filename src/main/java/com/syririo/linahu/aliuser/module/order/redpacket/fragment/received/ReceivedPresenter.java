/*
 * Contract for loading one page of received red packets into a ReceivedView, optionally behind the
 * full-screen loading state.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.received;

import com.syririo.linahu.aliuser.base.BasePresenter;

public interface ReceivedPresenter extends BasePresenter<ReceivedView> {
    void requestData(boolean loadingByMultipleStatusView,int page,int pageSize);
}
