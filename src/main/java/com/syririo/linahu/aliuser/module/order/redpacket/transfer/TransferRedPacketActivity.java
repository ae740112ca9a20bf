/*
 * Supplies the base activity with the screen's presenter and with a view that is built around that
 * same presenter, so user actions in the view reach the presenter.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class TransferRedPacketActivity extends BaseActivity<TransferRedPacketUi, TransferRedPacketPresenter> {
    @Override
    protected ActivityPresenter<TransferRedPacketUi> createView() {
        return new TransferRedPacketView(this, getPresenter());
    }

    @Override
    protected TransferRedPacketPresenter createPresenter() {
        return new TransferRedPacketPresenterImpl();
    }
}
