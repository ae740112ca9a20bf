/*
 * The view calls that the presenters need: registering a request for disposal and closing the
 * loading dialog.
 */
package com.syririo.linahu.aliuser.module.certificate.userinfo;

import com.syririo.linahu.aliuser.base.BaseView;

import io.reactivex.disposables.Disposable;

interface UserInfoViewContract extends BaseView {


    void addDisposable(Disposable disposable);

    void hideLoading();
}
