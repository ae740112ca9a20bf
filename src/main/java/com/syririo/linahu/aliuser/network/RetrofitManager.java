/*
 * Calling init(Context) on the singleton builds two Retrofit instances over OkHttp, one for
 * AppConfig.BASE_URL and one for AppConfig.IP_URL, each handed out as an ApiService through a
 * static getter. Both clients check TLS with the platform's default trust managers and hostname
 * verifier, ignore any proxy, and share one 50 MB cache directory. They run the same header,
 * cookie and cache interceptors. Only the main client adds the encrypt and error interceptors, and
 * its connect timeout is 30 s against 5 s for the other. Cookies are kept in the "config"
 * SharedPreferences under "cookie": responses merge their Set-Cookie values in, and each request
 * sends the stored string back.
 */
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

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 功能：初始化Retrofit、OkHttp
 */

public class RetrofitManager {

    private static RetrofitManager instance;
    /** retrofit */
    private static Retrofit retrofit ;
    /** 公网IP retrofit */
    private static Retrofit ipRetrofit ;
    /** ApiService */
    private static volatile ApiService apiService;
    /**
     * Created on first use from ipRetrofit and then reused; apiService works the same way with
     * retrofit.
     */
    private static volatile ApiService ipService;
    /** Context */
    private Context context;

    // 使用系统默认的证书校验
    final TrustManager[] trustManagers = createTrustManagers();

    /**
     * Initialising with a null KeyStore selects the system's default CA store; a failure here
     * surfaces as IllegalStateException from getInstance.
     */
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
    private OkHttpClient createApiClient(){
        return buildApiClient();
    }
    // 创建IP客户端实例
    private OkHttpClient createIpClient(){
        return buildIpClient();
    }


    /**
     * init must have run first, or retrofit is null and create throws; after the first call the
     * same proxy is always returned.
     */
    public static ApiService getApiService(){
        if (apiService==null){
            synchronized (ApiService.class){
                apiService = retrofit.create(ApiService.class);
            }
        }
        return apiService;
    }

    public static ApiService getIpService(){
        if (ipService==null){
            synchronized (ApiService.class){
                ipService = ipRetrofit.create(ApiService.class);
            }
        }
        return ipService;
    }



    /**
     * Application interceptors see the request in the order they are added and the response in
     * reverse. So CookieAddInterceptor's header is already set when Encrypt and Error run, and
     * CookieSaveInterceptor sees the response only after CacheInterceptor has rewritten it.
     */
    private OkHttpClient buildApiClient(){

        try {
            //使用系统默认的TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            //配置缓存
            File cacheFile=new File(context.getCacheDir(),"responses");
            // 50 × 1024 × 1024 = 52,428,800 bytes; buildIpClient opens a Cache on the same
            // "responses" directory.
            okhttp3.Cache cache=new okhttp3.Cache(cacheFile,50*1024*1024);

            SSLSocketFactory socketFactory=sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The same trust manager goes both into the SSLContext and to OkHttp, which needs it
            // to check certificate chains.
            builder.sslSocketFactory(socketFactory, (X509TrustManager)trustManagers[0]);//配置
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);

            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(new CookieSaveInterceptor(context));
            builder.addInterceptor(new CookieAddInterceptor(context));
            builder.addInterceptor(new CacheInterceptor(context));
            builder.cache(cache);
            okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            // Level NONE logs nothing, so this interceptor only passes requests along.
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(loggingInterceptor);
            builder.addInterceptor(new EncryptInterceptor(context));
            builder.addInterceptor(new ErrorInterceptor(context));
            // Delegates to the platform's default hostname verifier, so hosts are checked exactly
            // as HttpsURLConnection checks them.
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
            // NO_PROXY makes the client connect directly, ignoring any system proxy setting.
            builder.proxy(Proxy.NO_PROXY);
            return builder.build();
        }catch (Exception e){
            // Any failure while setting up TLS or the cache reaches init's caller as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    private OkHttpClient buildIpClient(){

        try {
            //使用系统默认的TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            //配置缓存
            File cacheFile=new File(context.getCacheDir(),"responses");
            okhttp3.Cache cache=new okhttp3.Cache(cacheFile,50*1024*1024);

            SSLSocketFactory socketFactory=sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(socketFactory, (X509TrustManager)trustManagers[0]);//配置
            builder.readTimeout(30, TimeUnit.SECONDS);
            // Connect timeout is 5 s here against 30 s on the main client; read and write timeouts
            // match.
            builder.connectTimeout(5, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);

            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(new CookieSaveInterceptor(context));
            builder.addInterceptor(new CookieAddInterceptor(context));
            builder.addInterceptor(new CacheInterceptor(context));
            builder.cache(cache);
            okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(loggingInterceptor);
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
            builder.proxy(Proxy.NO_PROXY);
            return builder.build();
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

    /**
     * Must run before either getter. Calling it again rebuilds both Retrofit instances, but an
     * ApiService already created stays bound to the earlier one.
     */
    public void init(Context context){
        this.context =context;
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(createApiClient());
        builder.baseUrl(AppConfig.BASE_URL);
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        this.retrofit = builder.build();

        Retrofit.Builder ipBuilder = new Retrofit.Builder();
        ipBuilder.client(createIpClient());
        ipBuilder.baseUrl(AppConfig.IP_URL);
        ipBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        this.ipRetrofit = ipBuilder.build();
    }

    /** 添加cookie */
    private class CookieAddInterceptor implements Interceptor {
        private Context context;

        CookieAddInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // With nothing stored, the Cookie header is still sent, with an empty value.
            builder.addHeader("Cookie", context.getSharedPreferences("config", Context.MODE_PRIVATE)
                    .getString("cookie", ""));
            return chain.proceed(builder.build());
        }
    }

    /** 保存cookie */
    private class CookieSaveInterceptor implements Interceptor {
        private Context context;

        CookieSaveInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            // Proceeds first, because the cookies to save come from the response.
            Response originalResponse = chain.proceed(chain.request());

            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                List<String> cookies_list = originalResponse.headers("Set-Cookie");
                if (!TextUtils.isEmpty(cookies_list.toString())) {

                    SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    String sessionServer = sp.getString("cookie", "");

                    // Rebuilds a name-to-value map from the stored "a=1;b=2;" string, so a new
                    // Set-Cookie with the same name overwrites the stored one.
                    HashMap cookiesServerList = new HashMap();
                    if (!TextUtils.isEmpty(sessionServer)) {
                        String[] cookies = sessionServer.split(";");
                        for (String cookie : cookies) {
                            if (cookie.contains("=")) {
                                String[] keyValue = cookie.split("=", 2);
                                // A limit of 2 keeps any '=' inside the value, so "t=x=y" gives
                                // the key t and the value x=y.
                                cookiesServerList.put(keyValue[0], keyValue[1]);
                            }else {
                                cookiesServerList.put(cookie, "");
                            }
                        }
                    }

                    // 取出本次的cookie，并存储到cookie表（存到sp）
                    String cookies_str = org.apache.commons.lang3.StringUtils.join(cookies_list, ";");
                    // Attributes are split out along with the cookies. Example: stored "a=1;b=2;"
                    // plus "a=9; Path=/" yields a=9, b=2 and " Path"="/", leading space kept.
                    String[] cookieArray = cookies_str.split(";");
                    for (String cookie : cookieArray) {
                        String[] keyValue = cookie.split("=", 2);
                        if (keyValue.length==2){
                            cookiesServerList.put(keyValue[0], keyValue[1]);
                        }else {
                            cookiesServerList.put(keyValue[0], "");
                        }
                    }

                    // HashMap iteration order is not fixed, so the stored order can change from
                    // one save to the next; an empty value is written as a bare name with no '='.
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

                    // apply updates the in-memory preferences at once and writes to disk later, so
                    // the next CookieAddInterceptor read already sees the merged string.
                    editor.putString("cookie", cookiesStringServer.toString());
                    editor.apply();
                }
            }

            return originalResponse;
        }
    }

    /** 自定义缓存 */
    private class CacheInterceptor implements Interceptor {
        private Context context ;

        CacheInterceptor(Context context) {
            this.context = context;
        }
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException{
            int onlineCacheTime = 0;
            // 60 × 60 × 24 × 28 = 2,419,200 seconds, i.e. 28 days.
            int offlineCacheTime = 60*60*24*28;
            okhttp3.CacheControl cacheControl = new okhttp3.CacheControl.Builder()
                    .maxAge(onlineCacheTime, TimeUnit.SECONDS).maxStale(365, TimeUnit.DAYS)
                    .build();
            Request request = chain.request();

            // When offline, the request asks for a cached copy with max-age 0 and up to 365 days
            // stale.
            if (!NetworkUtil.isNetworkConnected(context)) {
                Request.Builder builder = request.newBuilder().cacheControl(cacheControl);
                request = builder.build();
            }

            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after the response; online responses get max-age=0,
            // offline ones only-if-cached with 28 days of staleness.
            if (NetworkUtil.isNetworkConnected(context)) {
                Response.Builder responseBuilder = originalResponse.newBuilder()
                        .removeHeader("Pragma");
                responseBuilder.header("Cache-Control", "public ,max-age=" + onlineCacheTime);
                return responseBuilder.build();
            } else {
                Response.Builder responseBuilder = originalResponse.newBuilder()
                        .removeHeader("Pragma");
                responseBuilder.header(
                        "Cache-Control",
                        "public, only-if-cached, max-stale=" + offlineCacheTime);
                return responseBuilder.build();
            }
        }
    }

    /** 添加请求头 */
    private class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException{

            Request.Builder builder = chain.request().newBuilder();

            builder.addHeader("Accept", "application/json;versions=1");
            // Reads the outer RetrofitManager's context, which is set by init.
            if (NetworkUtil.isNetworkConnected(context)) {
                int maxAge = 60;
                builder.addHeader("Cache-Control", "public, max-age=" + maxAge);
            } else {
                // When offline, CacheInterceptor runs later and calls cacheControl, which replaces
                // this header with its own 365-day max-stale.
                int maxStale = 60*60*24*28;
                builder.addHeader("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);
            }

            return chain.proceed(builder.build());
        }
    }

}
