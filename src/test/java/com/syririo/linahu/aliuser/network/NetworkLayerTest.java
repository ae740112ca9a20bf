package com.syririo.linahu.aliuser.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppConfig;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.interceptor.EncryptInterceptor;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.server.ServerCrypto;
import com.syririo.linahu.aliuser.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bodyToTheAppHostGoesOutEncryptedAndDataComesBack() throws Exception {
        TestApplication.server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":\"已重置\"}"));
        JsonObject body = new JsonObject();
        body.addProperty("mobile", "13800000000");

        String data = RetrofitManager.getApiService().resetPassword(body)
                .compose(ResponseTransformer.handleResult()).blockingFirst();

        assertEquals("已重置", data);
        RecordedRequest request = TestApplication.server.takeRequest();
        assertEquals("/resetPassword", request.getPath());
        String sent = request.getBody().readUtf8();
        assertFalse(sent.contains("13800000000"));
        assertEquals(body.toString(), ServerCrypto.decrypt(sent, AppUtils.buildSignature(context)));
    }

    @Test
    public void requestToAnotherHostGoesOutAsItWas() throws Exception {
        TestApplication.server.enqueue(new MockResponse().setBody("{}"));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new EncryptInterceptor(context)).build();
        String other = "http://127.0.0.1:" + TestApplication.server.getPort() + "/ip";
        assertFalse(AppConfig.HOST.equals("127.0.0.1"));

        client.newCall(new Request.Builder().url(other)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"a\":1}")).build()).execute().close();

        assertEquals("{\"a\":1}", TestApplication.server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void otherCodeBecomesApiExceptionWithTheServersMessage() throws Exception {
        TestApplication.server.enqueue(new MockResponse().setBody("{\"code\":20,\"msg\":\"验证码错误\",\"data\":null}"));
        try {
            RetrofitManager.getApiService().resetPassword(new JsonObject())
                    .compose(ResponseTransformer.handleResult()).blockingFirst();
            fail("expected ApiException");
        } catch (ApiException e) {
            assertEquals(20, e.getCode());
            assertEquals("验证码错误", e.getMsg());
        }
        TestApplication.server.takeRequest();
    }
}
