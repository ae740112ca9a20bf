/*
 * Turns an Observable of the server envelope Response<T> into an Observable of its data. Upstream
 * failures, such as network or parse errors, are first mapped to ApiException by ErrorFunction.
 * Each envelope is then checked by ResponseFunction, which either emits its data or raises an
 * ApiException carrying the envelope's code and message.
 */
package com.syririo.linahu.aliuser.network.response;

import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.exception.ExceptionMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 结果转换
 */
public class ResponseTransformer {

    /**
     * 将Observable<Response<T>>变成 Observable<T>.
     * 用这个 transformer封装Response<T>。
     */
    public static <T> ObservableTransformer<Response<T>, T> handleResult() {

        // onErrorResumeNext sits before flatMap, so it maps only upstream failures. The
        // ApiException that ResponseFunction raises for a nonzero code reaches subscribers as it
        // is.
        return upstream -> upstream.onErrorResumeNext(new ErrorFunction<>()).flatMap(new ResponseFunction<>());
    }


    /*** 从Response<T>中分离出 T对象*/
    private static class ResponseFunction<T> implements Function<Response<T>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(Response<T> response) throws Exception {
            int code = response.getCode();
            String message = response.getMsg();
            // Code 0 is the only success value, matching the check in GsonResponseBodyConverter.
            if (code == 0) {
                //如果成功 得到data
                return Observable.just(response.getData());
            } else {
                return Observable.error(new ApiException(code, message));
            }
        }
    }

    private static class ErrorFunction<T> implements Function<Throwable,
            ObservableSource<? extends Response<T>>> {

        @Override
        public ObservableSource<? extends Response<T>> apply(Throwable throwable) throws Exception {
            return Observable.error(ExceptionMapper.toApiException(throwable));
        }
    }
}
