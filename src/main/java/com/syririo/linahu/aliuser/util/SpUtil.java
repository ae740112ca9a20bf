/*
 * Keeps session data in SharedPreferences as JSON through GsonHelper, with an in-memory cache for
 * token, first-run flag, user and address. setContext must be called before any read or write,
 * because every access opens preferences through that context. Each value is stored in a named
 * file, "DEFAULT" unless one is given, under its class's full name as key, and a null value
 * removes that key. Getters load from storage only while the cached field is null, so after one
 * hit they keep returning the cached object.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.bean.other.Address;

public class SpUtil {

    private static Context context;
    private static String token;
    private static String firstFlag;
    private static User user;
    private static Address address;


    public static void setContext(Context context) {
        SpUtil.context = context;
    }


    public static void setToken(String token) {
        SpUtil.token = token;
        // The file name here is "TOKEN" and the key is String's class name, so getToken must read
        // the same file.
        saveObject(token, "TOKEN", String.class);
    }

    public static void setFirstFlag(String firstFlag) {
        SpUtil.firstFlag = firstFlag;
        saveObject(firstFlag, "isFirst" ,String.class) ;
    }

    public static String getFirstFlag() {
        if (firstFlag == null) {
            // A missing value leaves the field null, so each call reads preferences again until
            // something is stored.
            firstFlag = getObject(String.class,"isFirst");
        }
        return firstFlag;
    }

    public static String getToken() {
        if (token == null)
            token = getObject(String.class, "TOKEN");
        return token;
    }


    public static void setUser(User user) {
        SpUtil.user = user;
        saveObject(user, User.class);
    }

    public static Address getAddress() {
        if (address == null)
            address = getObject(Address.class);
        return address;
    }

    public static void setAddress(Address address) {
        SpUtil.address = address;
        saveObject(address, Address.class);
    }

    public static User getUser() {
        if (user == null)
            user = getObject(User.class);
        return user;
    }

    public static void setShowJobCenter (int value){
        saveObject(value,"showJobCenter" ,Integer.class) ;
    }


    public static <T> void saveObject(T o, Class<T> clazz) {
        saveObject(o, "DEFAULT", clazz);
    }

    public static <T> void saveObject(T o, String file, Class<T> clazz) {

        // Mode 0 is Context.MODE_PRIVATE, keeping the file private to the app.
        SharedPreferences.Editor sp = context.getSharedPreferences(file, 0)
                .edit();
        if (o == null) {
            sp.remove(clazz.getName());

        } else {
            sp.putString(clazz.getName(), GsonHelper.toJson(o));
        }
        // apply writes to disk in the background, while readers in the process see the change at
        // once.
        sp.apply();

    }

    public static <T> T getObject(Class<T> typeClazz) {
        return getObject(typeClazz, "DEFAULT");
    }

    public static <T> T getObject(Class<T> typeClazz, String file) {
        if (typeClazz == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(file, 0);
        if (sp == null || !sp.contains(typeClazz.getName())) {
            return null;
        }
        // Text that GsonHelper cannot read gives null instead of an exception, the same as a
        // missing key.
        String json = sp.getString(typeClazz.getName(), "");
        try {

            return GsonHelper.fromJson(json, typeClazz);
        } catch (Exception e) {
            return null;
        }
    }



}
