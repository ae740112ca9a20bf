/*
 * Callbacks the presenter drives on the login screen: success with a LoginResponse, a redirect to
 * safety verification, showing and hiding loading, and handing over subscriptions so the view can
 * dispose them.
 */
package com.syririo.linahu.aliuser.module.loginnew.selectLoginway;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.base.BaseView;
import com.syririo.linahu.aliuser.bean.response.LoginResponse;

import io.reactivex.disposables.Disposable;

/**
 * @Desc 登录方式view
 */
interface LoginWayView extends BaseView {

    void onNeedSafetyVerification(JsonObject jsonObject);

    void onLoginSuccess(LoginResponse response);

    /**
     * @Desc 添加子订阅事件
     */
    void addDisposable(Disposable disposable);

    /**
     * @Desc 隐藏加载提示
     */
    void hideLoading();

    /**
     * @Desc 显示加载提示
     */
    void showLoading();
}
