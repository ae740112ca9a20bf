package com.syririo.linahu.aliuser.util;

import com.syririo.linahu.aliuser.network.RetrofitManager;

import f.a.i_2;
import f.a.l.b.a_2;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches a page and pulls out the text of the first dd element with class "fz24".
 */
public class HtmlTextFetcher {
    public static void fetchDescription(final StringCallback callback) {
        RetrofitManager.getIpService()
                .fetchPage()
                .b(f.a.s.a_2.a())
                .c(f.a.s.a_2.a())
                .a(a_2.a())
                .a(new i_2<k.d0>() {
                    @Override
                    public void onSubscribe(f.a.m.b_2 d) {

                    }

                    @Override
                    public void onNext(k.d0 value) {
                        try {
                            String text = value.string();
                            // A non-greedy group stops at the first closing tag. By default the
                            // dot does not match line breaks, so text spanning lines is missed.
                            Matcher m = Pattern.compile("\\<dd class\\=\"fz24\">(.*?)\\<\\/dd>").matcher(text);
                            // Without a match the callback still fires, with an empty string.
                            String result = "";
                            if (m.find()) {
                                result = m.group(1);
                            }
                            callback.onResult(result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The body is always closed, on success and after a read failure.
                        value.close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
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
}
