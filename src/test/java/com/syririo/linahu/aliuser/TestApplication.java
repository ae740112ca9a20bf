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
            if (server == null) {
                server = new AppServer(AppUtils.buildSignature(this));
                System.setProperty("aliuser.baseUrl", server.url());
                System.setProperty("aliuser.ipUrl", server.url() + "ip/");
            } else {
                server.reset();
            }
            for (Class<?> type : new Class<?>[] {SpUtil.class, RetrofitManager.class, PreferenceHelper.class, LoadingDialog.class,
                    com.blankj.utilcode.util.Utils.class}) {
                for (Field field : type.getDeclaredFields()) {
                    field.setAccessible(true);
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                            && !field.getType().isPrimitive()) {
                        field.set(null, null);
                    } else if (Modifier.isStatic(field.getModifiers()) && field.get(null) instanceof java.util.Collection) {
                        ((java.util.Collection<?>) field.get(null)).clear();
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
