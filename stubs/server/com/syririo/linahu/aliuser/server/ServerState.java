// Stand-in for the app's own server (see AppServer): its state, in memory, seeded from seed.json with what no user
// of this app creates (the published app version, banners, settings, vehicles, models, brands, prices).
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ServerState {

    /** A user's account as the server keeps it: the fields of the app's User, and the password (its MD5 digest, as the app sends it). */
    public static class UserRecord {
        public final JsonObject info;
        public String password;

        UserRecord(JsonObject info, String password) {
            this.info = info;
            this.password = password;
        }

        public int id() {
            return info.get("userId").getAsInt();
        }
    }

    public final JsonObject seed;
    public final Map<String, UserRecord> usersByMobile = new HashMap<>();
    public final Map<String, UserRecord> sessions = new HashMap<>();
    public final List<JsonObject> messages = new ArrayList<>();
    public final List<JsonObject> reportedAddresses = new ArrayList<>();
    public final List<JsonObject> orders = new ArrayList<>();
    /** Uploaded files by their path on this server ("files/..."), served back at that URL. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The other records, one list per kind ("trades", "complaints", ...), each a JsonObject. */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    public JsonObject publishedVersion;
    private int nextId = 1;

    ServerState() {
        seed = new JsonParser().parse(new InputStreamReader(
                ServerState.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        publishedVersion = seed.getAsJsonObject("version").deepCopy();
    }

    /** The time of a record, as the app reads it ("yyyy-MM-dd HH:mm:ss"). */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    public int nextId() {
        return nextId++;
    }

    /** Opens an account (what registration does): a plain, not yet certified user with an empty wallet. */
    public UserRecord addUser(String mobile, String password) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", nextId());
        info.addProperty("mobile", mobile);
        info.addProperty("user_name", mobile);
        info.addProperty("money", 0);
        info.addProperty("wallet_state", 1);
        info.addProperty("auditing_state", -1);
        info.addProperty("sign_order_identify_state", -1);
        info.addProperty("is_set_pay_password", 0);
        info.addProperty("is_break_faith", 0);
        info.addProperty("unfreeze_apply_state", -1);
        UserRecord user = new UserRecord(info, LoginEndpoints.md5(password));
        usersByMobile.put(mobile, user);
        return user;
    }

    /** Starts a session for the user: the token the app then sends. */
    public String openSession(UserRecord user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** Sends the user a message of a type (the app's message categories), unread. */
    public JsonObject addMessage(int userId, int type, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("Id", nextId());
        message.addProperty("user_id", userId);
        message.addProperty("type", type);
        message.addProperty("content", content);
        message.addProperty("create_time", now());
        message.addProperty("is_read", 0);
        messages.add(0, message);
        return message;
    }

    /** The user's messages of a type, newest first. */
    public List<JsonObject> messagesOf(int userId, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) {
            if (m.get("user_id").getAsInt() == userId && m.get("type").getAsInt() == type) {
                list.add(m);
            }
        }
        return list;
    }

    /** The records of one kind (created empty on first use). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public UserRecord userById(int id) {
        for (UserRecord user : usersByMobile.values()) {
            if (user.id() == id) {
                return user;
            }
        }
        return null;
    }

    public JsonArray seedList(String key) {
        JsonElement e = seed.get(key);
        return e == null ? new JsonArray() : e.getAsJsonArray().deepCopy();
    }
}
