// Stand-in for OkGo 3 (com.lzy.okgo.model), not served: the result of a request.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
