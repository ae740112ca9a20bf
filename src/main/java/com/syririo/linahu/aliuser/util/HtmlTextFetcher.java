/*
 * Fetches one page through the Retrofit service, takes the text of the first dd tag written
 * exactly as class="fz24", and hands it to a callback. The request runs on the IO scheduler and
 * the result is observed on the Android main thread, so the callback may touch views. An empty
 * string is delivered on a network error or when nothing matches. The two sub-interfaces let
 * callers receive the same string under a method name of their own.
 */
package com.syririo.linahu.aliuser.util;

import com.syririo.linahu.aliuser.network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlTextFetcher {
    public static void fetchDescription(final StringCallback callback) {
        RetrofitManager.getIpService()
                .fetchPage()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<okhttp3.ResponseBody>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(okhttp3.ResponseBody value) {
                        try {
                            // string() reads the whole body into memory and can throw IOException.
                            // When it does, the callback is not called at all.
                            String text = value.string();
                            // The lazy (.*?) stops at the first closing dd tag, and because . does
                            // not match line breaks, the content must be on one line. For example,
                            // <dd class="fz24">abc</dd> yields abc.
                            Matcher m = Pattern.compile("\\<dd class\\=\"fz24\">(.*?)\\<\\/dd>").matcher(text);
                            String result = "";
                            if (m.find()) {
                                result = m.group(1);
                            }
                            callback.onResult(result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Closing releases the response's connection. It runs after both the
                        // success path and the IOException path.
                        value.close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failure is reported as an empty result, which is the same value as a
                        // page without a match.
                        callback.onResult("");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface StringCallback {
        void onResult(String result);
    }

    /** 以 onHtmlFetch 接收结果 */
    public interface HtmlFetchCallback extends StringCallback {
        /**
         * Implementers write only this method, and the default onResult forwards to it.
         */
        void onHtmlFetch(String result);

        @Override
        default void onResult(String result) {
            onHtmlFetch(result);
        }
    }

    /** 以 onGetIP 接收结果 */
    public interface IPListener extends StringCallback {
        /**
         * Implementers write only this method, and the default onResult forwards the result here
         * as the ip argument.
         */
        void onGetIP(String ip);

        @Override
        default void onResult(String result) {
            onGetIP(result);
        }
    }
}
