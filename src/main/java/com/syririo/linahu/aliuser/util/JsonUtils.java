/*
 * Serialises objects to JSON with a shared Gson instance that has HTML escaping turned off, and
 * parses text into Gson trees. Both parse methods throw when the text is not valid JSON or its top
 * level is the wrong kind.
 */
package com.syririo.linahu.aliuser.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonUtils {

    private static final Gson GSON;

    static {
        final GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        GSON = builder.create();
        new JsonParser();
    }

    public static String toJson(final Object data) {
        return GSON.toJson(data);
    }


    public static JsonArray parseJsonArray(String json) {
        final JsonParser parser = new JsonParser();
        final JsonElement element = parser.parse(json);
        final JsonArray object = element.getAsJsonArray();
        return object;
    }

    public static JsonObject parseJsonObject(String json) {
        final JsonParser parser = new JsonParser();
        final JsonElement element = parser.parse(json);
        final JsonObject object = element.getAsJsonObject();
        return object;
    }

}
