/*
 * Declares what the unreceived red packet list presenter can ask of its screen: the loading
 * dialog, reload, loading, the page count, showing RedPacket items, ending refresh, no-network and
 * error states, and taking Disposables.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.unreceive;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.RedPacket;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 未领取红包列表视图
 */
interface UnReceiveView extends BaseView {

    void showLoadingDialog();

    void hideLoadingDialog();

    void reloadData();

    void addDisposable(Disposable disposable);

    void showLoading();

    void setTotalPage(int totalPage);

    void showList(List<RedPacket> data);

    void finishRefreshing();

    void showNoNetwork();

    void showError();
}
