/*
 * Folds any Throwable coming out of the request pipeline into an ApiException, so observers only
 * ever handle one error type.
 */
package com.syririo.linahu.aliuser.network.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class ExceptionMapper {
    public static ApiException toApiException(Throwable ex) {
        // The order of the checks decides the code. Parse failures give 1001 with the original
        // message. Connect, unknown-host and timeout failures all give 1002 with the same fixed
        // message. An ApiException keeps its own code, and anything else becomes 1000.
        if (ex instanceof JsonParseException
                || ex instanceof JSONException
            || ex instanceof ParseException) {
            return new ApiException(1001, ex.getMessage());
        } else if (ex instanceof ConnectException) {
            return new ApiException(1002, "网路不给力，请检查你的网络设置");
        }else if((ex instanceof UnknownHostException)||ex instanceof SocketTimeoutException){
            return new ApiException(1002, "网路不给力，请检查你的网络设置");
        } else if (ex instanceof ApiException) {
            return new ApiException(((ApiException) ex).getCode(), ex.getMessage());
        } else {
            return new ApiException(1000, ex.getMessage());
        }
    }
}
