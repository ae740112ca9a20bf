// Stand-in for AndroidVideoCache (com.danikula.videocache), not served: no local cache proxy, the player streams the url directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** Without a cache the url is handed back unchanged. */
    public String getProxyUrl(String url) {
        return url;
    }
}
