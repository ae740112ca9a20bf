// Stand-in for the app's own server (see AppServer): the endpoints of complaints, and forwarding orders to another user.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ComplainEndpoints {

    static void register(AppServer server) {
        // 投诉：投诉订单上的某个用户（司机），理由必填，证据图片或视频至少一项
        server.route("complaint/add", call -> {
            ServerState.UserRecord user = call.user();
            ServerState.UserRecord target = call.state.userById(call.integer("to_user", 0));
            String reason = call.str("reason");
            if (target == null) {
                throw new AppServer.ServerError(1, "被投诉人不存在");
            }
            if (reason == null || reason.trim().isEmpty()) {
                throw new AppServer.ServerError(1, "请输入投诉内容");
            }
            JsonArray pictures = new JsonArray();
            JsonElement sent = call.params.get("evidence_pictures");
            if (sent != null && sent.isJsonArray()) {
                pictures = sent.getAsJsonArray();
            } else if (sent != null && !sent.isJsonNull() && !sent.getAsString().isEmpty()) {
                for (String url : sent.getAsString().split(",")) {
                    pictures.add(url);
                }
            }
            if (pictures.size() == 0 && (call.str("evidence") == null || call.str("evidence").isEmpty())) {
                throw new AppServer.ServerError(1, "投诉证据图片和投诉视频不能都为空");
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("Id", call.state.nextId());
            complaint.addProperty("user_id", user.id());
            complaint.addProperty("to_user_id", target.id());
            complaint.addProperty("from_user_name", user.info.get("user_name").getAsString());
            complaint.addProperty("toUser", target.info.get("user_name").getAsString());
            complaint.addProperty("order_id", call.integer("order_id", 0));
            complaint.addProperty("reason", reason);
            complaint.add("evidence_pictures", pictures);
            complaint.addProperty("evidence", call.str("evidence"));
            complaint.addProperty("cover", call.str("cover"));
            complaint.addProperty("state", 0);
            complaint.addProperty("create_time", PayEndpoints.now());
            call.state.table("complaints").add(0, complaint);
            return "";
        });

        // 我的投诉：type 1 我发出的，type 0 投诉我的；最新的在前
        server.route("complaint/list", call -> {
            int userId = call.user().id(), type = call.integer("type", 1);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject complaint : call.state.table("complaints")) {
                if (complaint.get(type == 1 ? "user_id" : "to_user_id").getAsInt() == userId) {
                    JsonObject row = complaint.deepCopy();
                    row.addProperty("type", type);
                    // 列表上的姓名是对方：我发出的是被投诉人，投诉我的是投诉人
                    row.addProperty("user_name", complaint.get(type == 1 ? "toUser" : "from_user_name").getAsString());
                    mine.add(row);
                }
            }
            return Endpoints.page(mine, call.integer("page", 1), call.integer("pagesize", 10));
        });
    }
}
