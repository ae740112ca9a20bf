/*
 * Stores the application Context in a static field when the process starts, hands it to SpUtil and
 * RetrofitManager, and creates one shared video cache proxy on first request.
 */
package com.syririo.linahu.aliuser.app;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.util.SpUtil;

/**
 * 应用：保存全局 Context，初始化本地存储和网络
 */
public class AliUserApplication extends Application {
    /**
     * Null until onCreate has run.
     */
    private static Context context;
    private static HttpProxyCacheServer proxy;

    public static Context getContext() {
        return context;
    }

    /** 视频缓存代理，首次使用时创建 */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            // Built from the application context rather than the caller's; synchronized stops two
            // threads from creating two proxies.
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SpUtil.setContext(context);
        RetrofitManager.getInstance().init(context);
    }
}
