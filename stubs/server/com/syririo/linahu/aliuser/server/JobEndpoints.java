// Stand-in for the app's own server (see AppServer): the endpoints of the job centre, job-wanted and hiring posts, projects.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class JobEndpoints {

    static void register(AppServer server) {
        // 求职、招聘：发布、修改、删除、我的列表、人才市场列表（可按省市区筛选）
        posts(server, "jobwanted", "jobWanted", "add", "update", "delete", "myList", "homeList");
        posts(server, "userrecruit", "employments", "add", "update", "delete", "myList", "homeList");
        // 组工（发项目）、包工（接项目）
        posts(server, "grantproject", "sendProjects", "add", "update", "delete", "myGrantProject", "allGrantProject");
        posts(server, "acceptproject", "acceptProjects", "add", "update", "delete", "myAcceptProject", "allAcceptProject");
    }

    /** The newest posts of a kind, with their poster's name and head image (the home page's teasers). */
    static JsonArray newest(ServerState state, String table, int count) {
        JsonArray list = new JsonArray();
        state.table(table).stream().limit(count).forEach(post -> list.add(withPoster(state, post)));
        return list;
    }

    private static JsonObject withPoster(ServerState state, JsonObject post) {
        JsonObject row = post.deepCopy();
        ServerState.UserRecord poster = state.userById(post.get("create_user").getAsInt());
        row.add("user_name", poster.info.get("user_name"));
        row.add("head_image", poster.info.has("head_image") ? poster.info.get("head_image") : null);
        return row;
    }

    private static void posts(AppServer server, String prefix, String table, String add, String update, String delete,
                              String mine, String all) {
        server.route(prefix + "/" + add, call -> {
            JsonObject post = new JsonObject();
            post.addProperty("Id", call.state.nextId());
            post.addProperty("create_user", call.user().id());
            post.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            copy(call, post);
            call.state.table(table).add(0, post);
            return "";
        });
        server.route(prefix + "/" + update, call -> {
            copy(call, myPost(call, table, call.params.get("Id").getAsInt()));
            return "";
        });
        server.route(prefix + "/" + delete, call -> {
            for (JsonElement id : call.params.getAsJsonArray("Id")) {
                call.state.table(table).remove(myPost(call, table, id.getAsInt()));
            }
            return "";
        });
        server.route(prefix + "/" + mine, call -> {
            int userId = call.user().id();
            List<JsonObject> list = new ArrayList<>();
            call.state.table(table).stream().filter(p -> p.get("create_user").getAsInt() == userId).forEach(list::add);
            return Endpoints.page(list, call.integer("page", 1), call.integer("pagesize", 20));
        });
        server.route(prefix + "/" + all, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject post : call.state.table(table)) {
                if (inArea(call, post, "province") && inArea(call, post, "city") && inArea(call, post, "area")) {
                    list.add(withPoster(call.state, post));
                }
            }
            return Endpoints.page(list, call.integer("page", 1), call.integer("pagesize", 20));
        });
    }

    private static boolean inArea(AppServer.Call call, JsonObject post, String key) {
        String wanted = call.str(key);
        return wanted == null || wanted.isEmpty() || wanted.equals(post.get(key).getAsString());
    }

    /** Keeps the form's fields (all but the id and the token). */
    private static void copy(AppServer.Call call, JsonObject post) {
        for (Map.Entry<String, JsonElement> field : call.params.entrySet()) {
            if (!field.getKey().equals("Id") && !field.getKey().equals("token")) {
                post.add(field.getKey(), field.getValue());
            }
        }
    }

    private static JsonObject myPost(AppServer.Call call, String table, int id) {
        for (JsonObject post : call.state.table(table)) {
            if (post.get("Id").getAsInt() == id) {
                if (post.get("create_user").getAsInt() != call.user().id()) {
                    throw new AppServer.ServerError(1, "不是您发布的信息");
                }
                return post;
            }
        }
        throw new AppServer.ServerError(1002, "信息不存在");
    }
}
