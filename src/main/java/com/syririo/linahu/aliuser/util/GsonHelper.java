/*
 * Converts between JSON text and Java objects using one Gson instance built when the class loads.
 * Its exclusion strategy skips no field and no class, so field selection is the same as a default
 * Gson. List parsing reads the text as a JSON array, then turns each element back into text and
 * converts it on its own with the target class.
 */
package com.syririo.linahu.aliuser.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class GsonHelper {
    private static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(new NoExclusionStrategy());
        gson = builder.create();
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        // Gson's exceptions for malformed text or a type mismatch reach the caller here, unlike in
        // fromJsonToList.
        return gson.fromJson(json, clz);
    }

    /**
     * Any failure, such as text that is not a JSON array or an element Gson cannot map, returns
     * null instead of throwing. An empty array [] gives an empty list.
     */
    public static <T> List<T> fromJsonToList(String json, Class<T> clz) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonArray jsonArray = jsonParser.parse(json).getAsJsonArray();
            return fromJsonArray(jsonArray, clz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The list keeps the array's order and size, with one converted object per element.
     */
    public static <T> List<T> fromJsonArray(JsonArray array, Class<T> clz) {
        List<T> objs = new ArrayList<>();
        for (int i = 0; i < array.size(); ++i) {
            objs.add(fromJson(array.get(i).toString(), clz));
        }
        return objs;
    }

    public static String toJson(Object t) {
        return gson.toJson(t);
    }

    /**
     * Throws if the text is not JSON or its top level is not an object; for example, [1,2] fails
     * at getAsJsonObject.
     */
    public static JsonObject parseJsonObject(String json) {
        final JsonParser parser = new JsonParser();
        final JsonElement element = parser.parse(json);
        final JsonObject object = element.getAsJsonObject();
        return object;
    }


    /**
     * 自定义解析规则
     */
    private static class NoExclusionStrategy implements ExclusionStrategy {

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return false;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }

}
