/*
 * Callbacks the select-user presenter drives: controlling the loading dialog, showing or clearing
 * the looked-up user, finishing on success, and collecting request Disposables so they can be
 * cancelled together.
 */
package com.syririo.linahu.aliuser.module.order.transferorder.selectuser;

import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.UserInfoWithTranfer;

import io.reactivex.disposables.Disposable;

interface SelectUserScreen extends BaseView {

    void showUserInfo(UserInfoWithTranfer userInfo);

    void hideLoading();

    void showLoading();

    void onTransferSuccess();

    void resetAccountInfo();

    void addDisposable(Disposable disposable);

}
