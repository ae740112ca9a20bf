// Stand-in for OkGo 3 (com.lzy.okgo.request), not served: a GET download that really fetches the URL with OkHttp 3 and writes the bytes to the callback's file.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class GetRequest<T> extends Request<T> {
    public GetRequest(OkHttpClient client, String url) {
        super(client, url);
    }

    /**
     * Only file downloads are supported here, whereas OkGo's execute accepts any callback type.
     */
    public void execute(FileCallback callback) {
        client.newCall(new okhttp3.Request.Builder().url(url).tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.deliverError();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                callback.save(url, response);
            }
        });
    }
}
