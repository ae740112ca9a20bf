// Stand-in for OkGo 3 (com.lzy.okgo.request.base), not served: the base of a request.
package com.lzy.okgo.request.base;

import okhttp3.OkHttpClient;

public abstract class Request<T> {
    protected final OkHttpClient client;
    protected final String url;
    protected Object tag;

    protected Request(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }
}
