/*
 * Base RxJava observer for API calls: completion does nothing, and every error goes through one
 * handler. On a 401 it restarts the login flow; for any other code it shows the error's message as
 * a toast.
 */
package com.syririo.linahu.aliuser.network;

import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.util.AuthFlowUtils;
import com.syririo.linahu.aliuser.util.ToastUtil;

import io.reactivex.observers.ResourceObserver;

/**
 * 功能：统一异常处理
 */

public abstract class BaseResourceObserver<T> extends ResourceObserver<T> {

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        // Every error arriving here must be an ApiException; any other Throwable fails this cast
        // with ClassCastException before the code check.
        ApiException e = (ApiException) throwable;
        //未授权，重新登录
        if (e.getCode()==401){
            AuthFlowUtils.restartAuthLogin();
        }else {
            ToastUtil.showToast(e.getMsg());
            System.out.println(e.getMsg()+"======="+e.getCode());
        }
    }
}
