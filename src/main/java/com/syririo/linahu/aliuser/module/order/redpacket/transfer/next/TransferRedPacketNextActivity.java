/*
 * Wires the red-packet transfer confirmation screen. BaseActivity receives a
 * TransferRedPacketNextView, which is given the presenter from getPresenter, and a
 * TransferRedPacketNextPresenterImpl that submits the transfer.
 */
package com.syririo.linahu.aliuser.module.order.redpacket.transfer.next;

import com.syririo.linahu.aliuser.base.BaseActivity;
import com.syririo.linahu.aliuser.base.view.ActivityPresenter;

public class TransferRedPacketNextActivity extends BaseActivity<TransferRedPacketNextContractView, TransferRedPacketNextPresenter> {
    @Override
    protected ActivityPresenter<TransferRedPacketNextContractView> createView() {
        return new TransferRedPacketNextView(this, getPresenter());
    }

    @Override
    protected TransferRedPacketNextPresenter createPresenter() {
        return new TransferRedPacketNextPresenterImpl();
    }
}
