/*
 * States the bound-user presenter switches its screen between (loading, content, error, unbound),
 * the user details to show, and registering subscriptions for disposal.
 */
package com.syririo.linahu.aliuser.module.equipmentfee.binduser;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.BingUserInfo;

import io.reactivex.disposables.Disposable;

public interface BindUserContract extends BaseView {

    void showLoading();

    void showUserInfo(BingUserInfo user);

    void addDisposable(Disposable subscription);

    void showError();

    void showUnbound();

    void showContent();
}
