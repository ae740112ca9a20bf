/*
 * Sits in the OkHttp chain and turns any response whose status falls outside 200 to 299 into an
 * ApiException that carries the status code and message.
 */
package com.syririo.linahu.aliuser.network.interceptor;

import android.content.Context;

import com.syririo.linahu.aliuser.network.exception.ApiException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 错误拦截器：HTTP 状态不是 2xx 时交给统一异常处理（401 重新登录）
 */
public class ErrorInterceptor implements Interceptor {
    private Context context;

    public ErrorInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            // Closed before throwing, because the caller never receives this response and cannot
            // close it.
            response.close();
            throw new ApiException(response.code(), response.message());
        }
        return response;
    }
}
