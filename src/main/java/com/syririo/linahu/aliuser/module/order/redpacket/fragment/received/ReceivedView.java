/*
 * Callbacks that ReceivedPresenterImpl drives: loading, list, total page, error and no-network
 * screens, ending the refresh animations, and collecting subscriptions for later disposal.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.received;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.RedPacket;

import java.util.List;

public interface ReceivedView extends BaseView {
    void finishRefreshing();

    void showError();

    void showList(List<RedPacket> data);

    void addDisposable(io.reactivex.disposables.Disposable disposable);

    void showLoading();

    void setTotalPage(int totalPage);

    void showNoNetwork();


}
