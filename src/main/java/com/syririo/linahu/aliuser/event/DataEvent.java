/*
 * Event carrying a tag string and a JSON payload. getTag, getType and getKey all return the same
 * tag, so subscribers may read it under any of those names.
 */
package com.syririo.linahu.aliuser.event;

import com.google.gson.JsonElement;

/**
 * EventBus 数据消息：标记和 JSON 数据
 */
public class DataEvent {
    private String tag;
    private JsonElement data;

    public DataEvent(String tag, JsonElement data) {
        this.tag = tag;
        this.data = data;
    }

    public JsonElement getData() {
        return data;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return tag;
    }

    public String getKey() {
        return tag;
    }
}
