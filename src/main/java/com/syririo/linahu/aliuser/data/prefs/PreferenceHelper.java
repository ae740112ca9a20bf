/*
 * Lazily created singleton that wraps one private SharedPreferences file for string values, built
 * from the application context.
 */
package com.syririo.linahu.aliuser.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.syririo.linahu.aliuser.app.AliUserApplication;

/**
 * 本地保存的键值（账号、指纹信息等）
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("preference_helper", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     * AliUserApplication.getContext() must already return a usable context by the time of the
     * first call.
     */
    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper(AliUserApplication.getContext());
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to getString at
        // once.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Same as putString.
     */
    public void put(String key, String value) {
        putString(key, value);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }
}
