/*
 * Callbacks the presenter uses to drive the screen: progress and status states, the looked-up
 * account, record pages with their total page count, and registration of requests so they can be
 * disposed.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.ToAccountRecord;
import com.syririo.linahu.aliuser.bean.UserInfoWithTranfer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface TransferRedPacketUi extends BaseView{
    void hideAccountInfo();

    void showLoading();

    void setTotalPage(int totalPage);

    void showAccountInfo(UserInfoWithTranfer userInfoWithTranfer);

    void addDisposable(Disposable disposable);

    void showRecords(List<ToAccountRecord> records);

    void showError();

    void showNoNetwork();

    void hideProgress();

    void showProgress();

    void finishRefresh();
}
