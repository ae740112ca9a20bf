package com.syririo.linahu.aliuser.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.syririo.linahu.aliuser.AppConfig;
import com.syririo.linahu.aliuser.network.api.ApiService;
import com.syririo.linahu.aliuser.network.converter.GsonConverterFactory;
import com.syririo.linahu.aliuser.network.interceptor.EncryptInterceptor;
import com.syririo.linahu.aliuser.network.interceptor.ErrorInterceptor;
import com.syririo.linahu.aliuser.util.NetworkUtil;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import k.a0;
import k.c0;
import k.u;
import k.x;

import n.n_2;
import n.q.a.h_2;

/**
 * 功能：初始化Retrofit、OkHttp
 */

public class RetrofitManager {

    private static RetrofitManager instance;
    /** retrofit */
    private static n_2 retrofit ;
    /** 公网IP retrofit */
    private static n_2 ipRetrofit ;
    /** ApiService */
    private static volatile ApiService apiService;
    private static volatile ApiService ipService;
    /** Context */
    private Context context;

    // 使用系统默认的证书校验
    final TrustManager[] trustManagers = createTrustManagers();

    private static TrustManager[] createTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // 创建Retrofit客户端
    private x createApiClient(){
        return buildApiClient();
    }
    // 创建IP客户端实例
    private x createIpClient(){
        return buildIpClient();
    }


    public static ApiService getApiService(){
        if (apiService==null){
            synchronized (ApiService.class){
                apiService = retrofit.a(ApiService.class);
            }
        }
        return apiService;
    }

    public static ApiService getIpService(){
        if (ipService==null){
            synchronized (ApiService.class){
                ipService = ipRetrofit.a(ApiService.class);
            }
        }
        return ipService;
    }



    private x buildApiClient(){

        try {
            //使用系统默认的TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            //配置缓存
            File cacheFile=new File(context.getCacheDir(),"responses");
            k.c_2 cache=new k.c_2(cacheFile,50*1024*1024);

            SSLSocketFactory socketFactory=sslContext.getSocketFactory();

            x.b_2 builder = new x.b_2();
            builder.a(socketFactory, (X509TrustManager)trustManagers[0]);//配置
            builder.b(30, TimeUnit.SECONDS);
            builder.a(30, TimeUnit.SECONDS);
            builder.c(30, TimeUnit.SECONDS);

            builder.a(new HeaderInterceptor());
            builder.a(new CookieSaveInterceptor(context));
            builder.a(new CookieAddInterceptor(context));
            builder.a(new CacheInterceptor(context));
            builder.a(cache);
            k.h0.a_2 loggingInterceptor = new k.h0.a_2();
            loggingInterceptor.a(k.h0.a_2.a_3.NONE);
            builder.a(loggingInterceptor);
            builder.a(new EncryptInterceptor(context));
            builder.a(new ErrorInterceptor(context));
            builder.a(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
            builder.a(Proxy.NO_PROXY);
            return builder.a();
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    private x buildIpClient(){

        try {
            //使用系统默认的TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            //配置缓存
            File cacheFile=new File(context.getCacheDir(),"responses");
            k.c_2 cache=new k.c_2(cacheFile,50*1024*1024);

            SSLSocketFactory socketFactory=sslContext.getSocketFactory();

            x.b_2 builder = new x.b_2();
            builder.a(socketFactory, (X509TrustManager)trustManagers[0]);//配置
            builder.b(30, TimeUnit.SECONDS);
            builder.a(5, TimeUnit.SECONDS);
            builder.c(30, TimeUnit.SECONDS);

            builder.a(new HeaderInterceptor());
            builder.a(new CookieSaveInterceptor(context));
            builder.a(new CookieAddInterceptor(context));
            builder.a(new CacheInterceptor(context));
            builder.a(cache);
            k.h0.a_2 loggingInterceptor = new k.h0.a_2();
            loggingInterceptor.a(k.h0.a_2.a_3.NONE);
            builder.a(loggingInterceptor);
            builder.a(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
            builder.a(Proxy.NO_PROXY);
            return builder.a();
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public static RetrofitManager getInstance(){
        if (instance==null){
            synchronized (RetrofitManager.class){
                if (instance==null){
                    instance = new RetrofitManager();
                }
            }
        }

        return instance;
    }

    public void init(Context context){
        this.context =context;
        n_2.b_2 builder = new n_2.b_2();
        builder.a(createApiClient());
        builder.a(AppConfig.BASE_URL);
        builder.a(h_2.a());
        builder.a(GsonConverterFactory.create(new Gson()));
        this.retrofit = builder.a();

        n_2.b_2 ipBuilder = new n_2.b_2();
        ipBuilder.a(createIpClient());
        ipBuilder.a("http://ip.chinaz.com/");
        ipBuilder.a(h_2.a());
        this.ipRetrofit = ipBuilder.a();
    }

    /** 添加cookie */
    private class CookieAddInterceptor implements u {
        private Context context;

        CookieAddInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public c0 intercept(u.a_2 chain) throws IOException {
            a0.a_2 builder = chain.request().f();
            builder.a("Cookie", context.getSharedPreferences("config", Context.MODE_PRIVATE)
                    .getString("cookie", ""));
            return chain.a(builder.a());
        }
    }

    /** 保存cookie */
    private class CookieSaveInterceptor implements u {
        private Context context;

        CookieSaveInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public c0 intercept(u.a_2 chain) throws IOException {
            c0 originalResponse = chain.a(chain.request());

            if (!originalResponse.b("Set-Cookie").isEmpty()) {
                List<String> cookies_list = originalResponse.b("Set-Cookie");
                if (!TextUtils.isEmpty(cookies_list.toString())) {

                    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    String sessionServer = sp.getString("cookie", "");

                    HashMap cookiesServerList = new HashMap();
                    if (!TextUtils.isEmpty(sessionServer)) {
                        String[] cookies = sessionServer.split(";");
                        for (String cookie : cookies) {
                            if (cookie.contains("=")) {
                                String[] keyValue = cookie.split("=");
                                cookiesServerList.put(keyValue[0], keyValue[1]);
                            }else {
                                cookiesServerList.put(cookie, "");
                            }
                        }
                    }

                    // 取出本次的cookie，并存储到cookie表（存到sp）
                    String cookies_str = m.a.a.a.b_2.a(cookies_list, ";");
                    String[] cookieArray = cookies_str.split(";");
                    for (String cookie : cookieArray) {
                        String[] keyValue = cookie.split("=");
                        if (keyValue.length==2){
                            cookiesServerList.put(keyValue[0], keyValue[1]);
                        }else {
                            cookiesServerList.put(keyValue[0], "");
                        }
                    }

                    StringBuilder cookiesStringServer = new StringBuilder();
                    if (cookiesServerList.size() > 0) {
                        Iterator iter = cookiesServerList.keySet().iterator();
                        while (iter.hasNext()){
                            String key = (String) iter.next();
                            cookiesStringServer.append(key);
                            String value = (String) cookiesServerList.get(key);
                            if (!TextUtils.isEmpty(value)){
                                cookiesStringServer.append("=");
                                cookiesStringServer.append(value);
                            }
                            cookiesStringServer.append(";");
                        }
                    }

                    editor.putString("cookie", cookiesStringServer.toString());
                    editor.apply();
                }
            }

            return originalResponse;
        }
    }

    /** 自定义缓存 */
    private class CacheInterceptor implements u {
        private Context context ;

        CacheInterceptor(Context context) {
            this.context = context;
        }
        @Override
        public c0 intercept(u.a_2 chain) throws IOException{
            int onlineCacheTime = 0;
            int offlineCacheTime = 60*60*24*28;
            k.d_2 cacheControl = new k.d_2.a_2()
                    .a(onlineCacheTime, TimeUnit.SECONDS).b(365, TimeUnit.DAYS)
                    .a();
            a0 request = chain.request();

            if (!NetworkUtil.isNetworkConnected(context)) {
                a0.a_2 builder = request.f().a(cacheControl);
                request = builder.a();
            }

            c0 originalResponse = chain.a(request);
            if (NetworkUtil.isNetworkConnected(context)) {
                c0.a_2 responseBuilder = originalResponse.i()
                        .b("Pragma");
                responseBuilder.b("Cache-Control", "public ,max-age=" + onlineCacheTime);
                return responseBuilder.a();
            } else {
                c0.a_2 responseBuilder = originalResponse.i()
                        .b("Pragma");
                responseBuilder.b(
                        "Cache-Control",
                        "public, only-if-cached, max-stale=" + offlineCacheTime);
                return responseBuilder.a();
            }
        }
    }

    /** 添加请求头 */
    private class HeaderInterceptor implements u {

        @Override
        public c0 intercept(u.a_2 chain) throws IOException{

            a0.a_2 builder = chain.request().f();

            builder.a("Accept", "application/json;versions=1");
            if (NetworkUtil.isNetworkConnected(context)) {
                int maxAge = 60;
                builder.a("Cache-Control", "public, max-age=" + maxAge);
            } else {
                int maxStale = 60*60*24*28;
                builder.a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
            }

            return chain.a(builder.a());
        }
    }

}
