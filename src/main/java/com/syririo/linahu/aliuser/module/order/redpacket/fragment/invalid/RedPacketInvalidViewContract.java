/*
 * Declares what the invalidated red packet list presenter can ask of its screen: the progress
 * dialog, reload, loading, the page count, a page of RedPacket items, ending refresh, network and
 * general errors, and taking Disposables.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.fragment.invalid;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.RedPacket;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 已失效红包列表视图
 */
interface RedPacketInvalidViewContract extends BaseView {

    void showProgressDialog();

    void hideProgressDialog();

    void reloadData();

    void addDisposable(Disposable disposable);

    void showLoading();

    void setTotalPage(int totalPage);

    void showRedPackets(List<RedPacket> redPackets);

    void finishRefresh();

    void showNetworkError();

    void showError();
}
