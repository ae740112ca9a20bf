package com.syririo.linahu.aliuser.network.interceptor;

import android.content.Context;
import android.util.Log;

import com.syririo.linahu.aliuser.AppConfig;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.CryptoUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import k.HttpUrl;
import k.Interceptor;
import k.MediaType;
import k.Request;
import k.RequestBody;
import k.Response;

import l.Buffer;

/**
 * 加密拦截器
 */

public class EncryptInterceptor implements Interceptor {
    private Context context;

    public EncryptInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Charset charset = Charset.forName("UTF-8");
        String method = original.e().toLowerCase().trim();
        HttpUrl httpUrl = original.g();
        String rootpath = httpUrl.n() + "://" + httpUrl.g() + httpUrl.c();
        String host = original.g().g();
        if (!AppConfig.HOST.equals(host)) {
            return chain.proceed(original);
        }
        RequestBody oldBody;
        Request.Builder builder;
        switch (method) {
            default:
                oldBody = original.a();
                if (oldBody != null) {
                    MediaType mediaType = oldBody.contentType();
                    if (mediaType != null) {
                        charset = mediaType.charset(charset);
                        if (mediaType.c().toLowerCase().equals("multipart"))
                            return chain.proceed(original);
                    }

                    try {
                        Buffer buffer = new Buffer();
                        oldBody.writeTo(buffer);
                        String s = buffer.readString(charset).trim();

                        String secret = AppUtils.buildSignature(context);
                        String b = CryptoUtil.encrypt(s, secret);

                        RequestBody requestBody = RequestBody.create(mediaType, b);
                        builder = original.f();
                        switch (method) {
                            case "post":
                                builder.b(requestBody);
                                break;
                            case "put":
                                builder.c(requestBody);
                                break;
                        }
                        original = builder.a();
                    } catch (Exception e) {
                        Log.e("error", "加密异常====》${e}");
                    }
                }
                break;
            case "get":
            case "delete":
                HttpUrl params = original.g();
                if (params.e() != null) {
                    try {
                        String paramsEncode = CryptoUtil.encrypt(original.g().l(), AppUtils.buildSignature(context));
                        String infoUrl = rootpath + "?params=" + URLEncoder.encode(paramsEncode, "UTF-8");

                        builder = original.f();
                        builder.b(infoUrl);

                        original = builder.a();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

        return chain.proceed(original);
    }
}
