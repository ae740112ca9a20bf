/*
 * Unchecked exception that carries an error code together with its message. getMsg,
 * getDisplayMessage and getErrorMessage all return that same message.
 */
package com.syririo.linahu.aliuser.network.exception;

/**
 * 自定义异常
 */

public class ApiException extends RuntimeException {
    private int code;
    private String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }

    public String getDisplayMessage() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }
}
