/*
 * Runs the app's network stack under Robolectric against the in-process test server in
 * TestApplication.server, which records every request it receives. Each test makes a real call and
 * then looks up what the server got through sent(). A body sent to the app host must leave
 * encrypted but decode on the server. A query must collapse into one params value. A request to
 * another host must pass through EncryptInterceptor unchanged. A non-success reply must surface as
 * an ApiException. The request log is shared with anything else calling the server, so lookups go
 * by path and take the newest match.
 */
package com.syririo.linahu.aliuser.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.AppConfig;
import com.syririo.linahu.aliuser.TestApplication;
import com.syririo.linahu.aliuser.bean.Message;
import com.syririo.linahu.aliuser.bean.Version;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.network.exception.ApiException;
import com.syririo.linahu.aliuser.network.interceptor.EncryptInterceptor;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.server.AppServer;
import com.syririo.linahu.aliuser.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /**
     * The Robolectric application, used only to build the standalone EncryptInterceptor in the
     * other-host test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bodyToTheAppHostGoesOutEncryptedAndDataComesBack() {
        JsonObject body = new JsonObject();
        body.addProperty("version", "0.9.1");

        // blockingFirst makes the call synchronous, so the server has recorded the request before
        // the asserts read it.
        Version version = RetrofitManager.getApiService().checkVersion(body)
                .compose(ResponseTransformer.handleResult()).blockingFirst();

        assertTrue(version.isState());
        AppServer.Recorded sent = sent("version/check");
        // rawBody is the wire form and params is the server's decoded view. The value is absent
        // from the first and present in the second, so it was encrypted and still recoverable.
        assertFalse(sent.rawBody.contains("0.9.1"));
        assertEquals("0.9.1", sent.params.get("version").getAsString());
    }

    @Test
    public void queryToTheAppHostGoesOutAsOneEncryptedValueOnTheSameServer() {
        ServerState state = TestApplication.server.state;
        ServerState.UserRecord user = state.addUser("13800000001", "pw");
        state.addMessage(user.id(), 3, "订单已完成");

        // The trailing 3 matches the 3 stored by addMessage, so the seeded message is expected as
        // the first item of the page.
        ListResponse<Message> page = RetrofitManager.getApiService().getMessageList(state.openSession(user), 1, 10, 3)
                .compose(ResponseTransformer.handleResult()).blockingFirst();

        assertEquals("订单已完成", page.getList().get(0).getContent());
        AppServer.Recorded sent = sent("message/getMessageList");
        // The whole query is a single params value, and no original parameter name such as
        // pagesize appears in it.
        assertTrue(sent.rawQuery.startsWith("params="));
        assertFalse(sent.rawQuery.contains("pagesize"));
    }

    @Test
    public void requestToAnotherHostGoesOutAsItWas() throws Exception {
        assertEquals("127.0.0.1", AppConfig.HOST);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new EncryptInterceptor(context)).build();
        String other = TestApplication.server.url().replace("127.0.0.1", "localhost") + "ip/a";

        client.newCall(new Request.Builder().url(other)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"a\":1}")).build()).execute().close();

        assertEquals("{\"a\":1}", sent("ip/a").rawBody);
    }

    /** What the server received on a path (other screens' requests may arrive too). */
    private static AppServer.Recorded sent(String path) {
        // The server appends to this list as requests arrive, so reads lock it. reduce keeps the
        // last match for the path, and get throws when nothing arrived on that path, which fails
        // the test.
        synchronized (TestApplication.server.requests) {
            return TestApplication.server.requests.stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get();
        }
    }

    @Test
    public void otherCodeBecomesApiExceptionWithTheServersMessage() {
        try {
            // An unknown session gets a 401 reply. blockingFirst rethrows the ApiException
            // produced by handleResult unchanged, so the catch below receives it directly.
            RetrofitManager.getApiService().getUserInfo("no-such-session")
                    .compose(ResponseTransformer.handleResult()).blockingFirst();
            fail("expected ApiException");
        } catch (ApiException e) {
            assertEquals(401, e.getCode());
            assertEquals("登录已过期，请重新登录", e.getMsg());
        }
    }
}
