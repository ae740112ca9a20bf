/*
 * Callbacks the invite presenter uses to control the loading dialog, close the screen and register
 * requests for disposal.
 */
package com.syririo.linahu.aliuser.module.qrcode.invite;

import io.reactivex.disposables.Disposable;

import com.syririo.linahu.aliuser.base.BaseView;

interface InviteUserInfoUi extends BaseView {

    void close();

    void addDisposable(Disposable d);

    void showLoading();

    void hideLoading();
}
