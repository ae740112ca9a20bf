package com.syririo.linahu.aliuser;

import com.syririo.linahu.aliuser.app.AliUserApplication;

import java.io.IOException;

import okhttp3.mockwebserver.MockWebServer;

/** The host's part: a local server on this machine, which AppConfig points the app at, then the app's own start. */
public class TestApplication extends AliUserApplication {
    public static MockWebServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            server = new MockWebServer();
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("aliuser.baseUrl", "http://localhost:" + server.getPort() + "/");
        }
        super.onCreate();
    }
}
