/*
 * Passes objects between activities as one JSON string extra. A sender calls from(),
 * setTargetActivity() and put() for each object, then start() or startForResult(). Each object is
 * stored under its class name, a list under its first element's class name plus "_list", and the
 * whole map is serialised into the "IntentHelpKey" extra. A receiver calls from() with the started
 * activity and then get(SomeClass.class), which parses that extra back into the map when it is
 * empty and deserialises the entry for that class. Because keys are class names, a second object
 * of the same class replaces the first.
 */
package com.syririo.linahu.aliuser.util;

import com.syririo.linahu.aliuser.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

public class IntentHelper {
    private Context context;
    private Intent intent;
    /**
     * Maps a class name, or a class name plus "_list", to that object's JSON. It holds the
     * outgoing payload when sending and the parsed incoming payload when reading.
     */
    private Map<String, String> extras = new ArrayMap<>();
    private Class<? extends Activity> targetActivity;

    private IntentHelper(Context context) {
        this.context = context;
    }

    public static IntentHelper from(Context context) {
        return new IntentHelper(context);
    }

    /**
     * 指定目标Activity类型
     */
    public IntentHelper setTargetActivity(Class<? extends Activity> target) {
        this.targetActivity = target;
        return this;
    }

    /**
     * 解析Intent参数
     */
    private void parseIntentExtras() {
        // Only an Activity context carries the incoming intent. With any other context nothing is
        // parsed, and get() returns null.
        if (intent == null && context instanceof Activity) {
            intent = ((Activity) context).getIntent();
        }
        if (intent != null) {
            String json = intent.getStringExtra("IntentHelpKey");
            if (json != null) {
                try {
                    JsonParser parser = new JsonParser();
                    JsonObject jsonObject = parser.parse(json).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                        // getAsString works because each value in the sent map was itself a JSON
                        // string. A parse error is swallowed, which leaves the map empty or only
                        // partly filled.
                        extras.put(entry.getKey(), entry.getValue().getAsString());
                    }
                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * 添加数据
     */
    public IntentHelper put2(Object entry) {
        // Null is ignored, and a List goes to putList. Anything else is stored as JSON under its
        // runtime class's fully qualified name.
        if (entry != null) {
            if (entry instanceof List<?>) {
                putList((List<?>) entry);
                return this;
            }
            extras.put(entry.getClass().getName(), GsonHelper.toJson(entry));
        }
        return this;
    }


    /**
     * put, setData, putData and putExtra all forward to put2 with no other work.
     */
    public IntentHelper put(Object entry) {
        return put2(entry);
    }

    public IntentHelper setData(Object entry) {
        return put2(entry);
    }

    public IntentHelper putData(Object entry) {
        return put2(entry);
    }

    public IntentHelper putExtra(Object entry) {
        return put2(entry);
    }

    /**
     * 获取上一个界面传递过来的数据
     */
    public <T> T get(Class<T> clz) {
        T t = null;
        // The incoming extra is parsed only while the map is empty, so values put() on this
        // instance before get() stop it from being read.
        if (extras.isEmpty()) {
            parseIntentExtras();
        }
        if (!extras.isEmpty()) {
            // Returns null when no entry has clz's name as its key. Lists stored by putList use a
            // "_list" key, so this lookup never finds them.
            if (extras.containsKey(clz.getName()))
                t = GsonHelper.fromJson(extras.get(clz.getName()), clz);
        }
        return t;
    }

    private IntentHelper putList(List<?> entry) {
        if (entry != null && entry.size() > 0) {
            // An empty list is not stored. The key comes from the first element only, so a list of
            // mixed types is keyed by its first element's class.
            extras.put(entry.get(0).getClass().getName() + "_list", GsonHelper.toJson(entry));
        }
        return this;
    }

    /**
     * 启动Activity
     */
    public void start() {
        // Nothing happens without a target activity. The cast after startActivity needs context to
        // be an Activity; otherwise a ClassCastException is thrown after the new activity has
        // already been started.
        if (targetActivity != null) {
            Intent intent = new Intent(context, targetActivity);
            intent.putExtra("IntentHelpKey", GsonHelper.toJson(extras));
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.activity_fade, R.anim.activity_fade);

        }
    }

    /**
     * 启动Activity,并回调onActivityResult()
     */
    public void startForResult(int code) {
        if (targetActivity != null) {
            // Only an Activity can start another for a result, so other contexts do nothing. code
            // comes back to the caller's onActivityResult.
            if (context instanceof Activity) {
                Intent intent = new Intent(context, targetActivity);
                intent.putExtra("IntentHelpKey", GsonHelper.toJson(extras));
                ((Activity) context).startActivityForResult(intent, code);
            }
        }
    }

}
