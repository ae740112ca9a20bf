/*
 * Receives the result of the READ_CONTACTS request for the confirm-order screen. A grant opens the
 * phone's contact picker through the view; a denial shows a toast asking the user to enable the
 * permission in settings. The remaining callbacks do nothing.
 */
package com.syririo.linahu.aliuser.module.rent.confirmorder;

import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ContactsPermissionObserver implements Observer<Boolean> {


    final ConfirmOrderView confirmOrderView;


    ContactsPermissionObserver(ConfirmOrderView confirmOrderView) {
        this.confirmOrderView = confirmOrderView;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            confirmOrderView.pickContact();
        } else {
            ToastUtil.showToast("读取通讯录的权限被禁用，请在设置中打开权限再使用");
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
