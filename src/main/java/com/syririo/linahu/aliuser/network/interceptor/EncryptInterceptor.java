/*
 * OkHttp interceptor that encrypts requests to AppConfig.HOST, using CryptoUtil.encrypt with a key
 * from AppUtils.buildSignature(context). For get and delete, the whole query string is encrypted
 * and replaced by a single params parameter. For other methods, the body text is encrypted, except
 * for multipart bodies. Requests to other hosts pass through untouched, and if encryption throws,
 * the request is sent as it was.
 */
package com.syririo.linahu.aliuser.network.interceptor;

import android.content.Context;
import android.util.Log;

import com.syririo.linahu.aliuser.AppConfig;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.CryptoUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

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
        // OkHttp reports methods in upper case; lower-casing lets the lowercase case labels below
        // match.
        String method = original.method().toLowerCase().trim();
        HttpUrl httpUrl = original.url();
        String rootpath = httpUrl.scheme() + "://" + httpUrl.host() + ":" + httpUrl.port() + httpUrl.encodedPath();
        String host = original.url().host();
        // The host must equal AppConfig.HOST exactly; any other host goes out unchanged before any
        // body is read.
        if (!AppConfig.HOST.equals(host)) {
            return chain.proceed(original);
        }
        RequestBody oldBody;
        Request.Builder builder;
        // The default branch, although written first, covers every method other than get and
        // delete, such as post, put and patch.
        switch (method) {
            default:
                oldBody = original.body();
                if (oldBody != null) {
                    MediaType mediaType = oldBody.contentType();
                    if (mediaType != null) {
                        // A charset declared on the body wins over the UTF-8 default when the body
                        // is read back as text.
                        charset = mediaType.charset(charset);
                        // Multipart bodies are passed on as they are, without encryption.
                        if (mediaType.type().toLowerCase().equals("multipart"))
                            return chain.proceed(original);
                    }

                    try {
                        Buffer buffer = new Buffer();
                        oldBody.writeTo(buffer);
                        // The body is copied into a Buffer and read back as text, trimmed of
                        // surrounding whitespace, before being encrypted.
                        String s = buffer.readString(charset).trim();

                        String secret = AppUtils.buildSignature(context);
                        String b = CryptoUtil.encrypt(s, secret);

                        // The ciphertext keeps the original media type. RequestBody.create encodes
                        // the string with that type's charset, or UTF-8 when there is none.
                        RequestBody requestBody = RequestBody.create(mediaType, b);
                        builder = original.newBuilder();
                        // Only post and put swap in the encrypted body; for any other method in
                        // the default branch, the rebuilt request keeps its original body.
                        switch (method) {
                            case "post":
                                builder.post(requestBody);
                                break;
                            case "put":
                                builder.put(requestBody);
                                break;
                        }
                        original = builder.build();
                    } catch (Exception e) {
                        Log.e("error", "加密异常====》${e}");
                    }
                }
                break;
            case "get":
            case "delete":
                HttpUrl params = original.url();
                // Only requests that have a query are rewritten. For example, GET /user?id=7
                // becomes /user?params= followed by the URL-encoded ciphertext of id=7. query()
                // returns the decoded form, so the decoded text is what gets encrypted.
                if (params.encodedQuery() != null) {
                    try {
                        String paramsEncode = CryptoUtil.encrypt(original.url().query(), AppUtils.buildSignature(context));
                        String infoUrl = rootpath + "?params=" + URLEncoder.encode(paramsEncode, "UTF-8");

                        builder = original.newBuilder();
                        builder.url(infoUrl);

                        original = builder.build();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

        return chain.proceed(original);
    }
}
