package com.syririo.linahu.aliuser;

import com.syririo.linahu.aliuser.app.AliUserApplication;
import com.syririo.linahu.aliuser.server.AppServer;
import com.syririo.linahu.aliuser.util.AppUtils;

import java.io.IOException;

/**
 * The host's part: the replacement server on this machine, which AppConfig's settings point the app at (fresh for
 * each run of the app), then the app's own start.
 */
public class TestApplication extends AliUserApplication {
    public static AppServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            try {
                server = new AppServer(AppUtils.buildSignature(this));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("aliuser.baseUrl", server.url());
            System.setProperty("aliuser.ipUrl", server.url() + "ip/");
        } else {
            server.reset();
        }
        super.onCreate();
    }
}
