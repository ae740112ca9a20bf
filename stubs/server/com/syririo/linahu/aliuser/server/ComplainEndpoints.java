// Stand-in for the app's own server (see AppServer): the endpoints of complaints, and forwarding orders to another user.
// Complaints are the ServerState table "complaints"; forwards are the table "transfers".
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

class ComplainEndpoints {

    static void register(AppServer server) {
        // 投诉司机：投诉原因必填，证据图片、视频存下，平台审核前为待审核(0)
        server.route("complaint/add", call -> {
            ServerState.UserRecord me = call.user();
            ServerState.UserRecord driver = call.state.userById(call.integer("to_user", 0));
            if (driver == null) {
                throw new AppServer.ServerError(1, "被投诉的司机不存在");
            }
            if (call.str("reason") == null || call.str("reason").trim().isEmpty()) {
                throw new AppServer.ServerError(1, "请输入投诉内容");
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("Id", call.state.nextId());
            complaint.addProperty("user_id", me.id());
            complaint.addProperty("to_user_id", driver.id());
            complaint.addProperty("order_id", call.params.get("order_id").getAsLong());
            complaint.addProperty("reason", call.str("reason"));
            if (call.params.has("evidence_pictures")) {
                complaint.add("evidence_pictures", call.params.get("evidence_pictures").getAsJsonArray());
            }
            complaint.addProperty("evidence", call.str("evidence"));
            complaint.addProperty("cover", call.str("cover"));
            complaint.addProperty("state", 0);
            complaint.addProperty("create_time", now());
            call.state.table("complaints").add(0, complaint);
            return "";
        });

        // 我的投诉：type 1 我发出的（对方是被投诉人），type 0 投诉我的（对方是投诉人）
        server.route("complaint/list", call -> {
            int me = call.user().id();
            boolean sent = call.integer("type", 0) == 1;
            List<JsonObject> rows = call.state.table("complaints").stream()
                    .filter(c -> c.get(sent ? "user_id" : "to_user_id").getAsInt() == me)
                    .map(c -> {
                        JsonObject row = c.deepCopy();
                        row.addProperty("user_name", name(call.state, c.get(sent ? "to_user_id" : "user_id").getAsInt()));
                        row.addProperty("toUser", name(call.state, c.get("to_user_id").getAsInt()));
                        return row;
                    }).collect(Collectors.toList());
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pagesize", 20));
        });
    }

    static String name(ServerState state, int userId) {
        ServerState.UserRecord user = state.userById(userId);
        return user == null ? "" : user.info.get("user_name").getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
