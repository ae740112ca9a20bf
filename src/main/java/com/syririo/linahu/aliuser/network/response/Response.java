/*
 * Generic reply envelope in which T sets the data type; the class exposes only getters and never
 * sets its fields.
 */
package com.syririo.linahu.aliuser.network.response;

/**
 * 服务器返回的统一结构：code 为 0 表示成功，msg 为提示，data 为数据
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
