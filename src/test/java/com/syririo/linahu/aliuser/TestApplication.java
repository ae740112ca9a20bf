/*
 * Runs before the app's own onCreate to give each test a fresh start. It creates the local
 * AppServer once, or resets it, and publishes its URLs through system properties. It also clears
 * the static state of selected app classes and the default EventBus.
 */
package com.syririo.linahu.aliuser;

import com.syririo.linahu.aliuser.app.AliUserApplication;
import com.syririo.linahu.aliuser.data.prefs.PreferenceHelper;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.server.AppServer;
import com.syririo.linahu.aliuser.util.AppUtils;
import com.syririo.linahu.aliuser.util.LoadingDialog;
import com.syririo.linahu.aliuser.util.SpUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The host's part: each run of the app is a new process (the app's static state starts empty) on a fresh
 * replacement server on this machine, which AppConfig's settings point the app at; then the app's own start.
 */
public class TestApplication extends AliUserApplication {
    public static AppServer server;

    @Override
    public void onCreate() {
        try {
            // The static server outlives a single run in the same JVM, so only the first run
            // creates it; later runs reset its data and keep the same URL.
            if (server == null) {
                server = new AppServer(AppUtils.buildSignature(this));
                System.setProperty("aliuser.baseUrl", server.url());
                System.setProperty("aliuser.ipUrl", server.url() + "ip/");
            } else {
                server.reset();
            }
            // Only static, non-final, reference-typed fields are cleared, because Field.set(null,
            // null) fails on primitives and on static finals.
            for (Class<?> type : new Class<?>[] {SpUtil.class, RetrofitManager.class, PreferenceHelper.class, LoadingDialog.class}) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
            // the views of the previous run get no more events
            Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Called last so the app starts against the cleared state and the new URLs.
        super.onCreate();
    }
}
