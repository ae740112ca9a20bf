// Stand-in for the app's own server (see AppServer): the endpoints of complaints, and forwarding orders to another user.
// Complaints are the ServerState table "complaints"; forwards are the table "transfers".
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

class ComplainEndpoints {

    static void register(AppServer server) {
        // 投诉司机：投诉原因必填，证据图片、视频存下，平台审核前为待审核(0)
        server.route("complaint/add", call -> {
            ServerState.UserRecord me = call.user();
            // to_user 是订单司机记录（drivers 表，派单方记下）的 Id，被投诉的用户是其 driver_id
            JsonObject record = call.state.table("drivers").stream()
                    .filter(d -> d.get("Id").getAsInt() == call.integer("to_user", 0)).findFirst().orElse(null);
            ServerState.UserRecord driver = record == null ? null : call.state.userById(record.get("driver_id").getAsInt());
            if (driver == null) {
                throw new AppServer.ServerError(1, "被投诉的司机不存在");
            }
            if (call.str("reason") == null || call.str("reason").trim().isEmpty()) {
                throw new AppServer.ServerError(1, "请输入投诉内容");
            }
            if (!call.params.has("evidence_pictures") && (call.str("evidence") == null || call.str("evidence").isEmpty())) {
                throw new AppServer.ServerError(1, "投诉证据图片和投诉视频不能都为空");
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
            complaint.addProperty("create_time", ServerState.now());
            call.state.table("complaints").add(0, complaint);
            record.addProperty("complaint", 1);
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

        // 转发订单给另一个用户（签名图片可有可无），订单仍在转发人的列表里
        server.route("order/transferOrder", call -> {
            ServerState.UserRecord me = call.user();
            long orderId = call.params.get("orderId").getAsLong();
            JsonObject order = call.state.orders.stream()
                    .filter(o -> o.get("Id").getAsLong() == orderId && o.get("user_id").getAsInt() == me.id())
                    .findFirst().orElseThrow(() -> new AppServer.ServerError(1, "订单不存在"));
            ServerState.UserRecord to = call.state.userById(call.integer("userId", 0));
            if (to == null || to.id() == me.id()) {
                throw new AppServer.ServerError(1, "收单人不存在");
            }
            JsonObject transfer = new JsonObject();
            transfer.addProperty("Id", call.state.nextId());
            transfer.addProperty("order_id", orderId);
            transfer.addProperty("from_user_id", me.id());
            transfer.addProperty("to_user_id", to.id());
            transfer.addProperty("sign_image_url", call.str("signImageUrl"));
            transfer.addProperty("is_handle", 0);
            transfer.addProperty("create_time", ServerState.now());
            call.state.table("transfers").add(0, transfer);
            return "";
        });

        // 转发给我的订单：订单本身加上转发人、转发单号和处理状态；state 为空是全部，0 未处理，1 已处理
        server.route("order/transferOrderList", call -> {
            int me = call.user().id();
            int wanted = call.integer("state", -1);
            List<JsonObject> rows = call.state.table("transfers").stream()
                    .filter(t -> t.get("to_user_id").getAsInt() == me && (wanted < 0 || t.get("is_handle").getAsInt() == wanted))
                    .map(t -> {
                        JsonObject row = call.state.orders.stream().filter(o -> o.get("Id").getAsLong() == t.get("order_id").getAsLong())
                                .findFirst().get().deepCopy();
                        ServerState.UserRecord from = call.state.userById(t.get("from_user_id").getAsInt());
                        row.addProperty("transfer_id", t.get("Id").getAsLong());
                        row.addProperty("is_handle", t.get("is_handle").getAsInt());
                        row.addProperty("is_transfer_order", 1);
                        row.addProperty("transfer_user_name", from.info.get("user_name").getAsString());
                        row.addProperty("transfer_user_mobile", from.info.get("mobile").getAsString());
                        JsonArray signs = new JsonArray();
                        if (!t.get("sign_image_url").isJsonNull()) {
                            signs.add(t.get("sign_image_url"));
                        }
                        row.add("transfer_sign_image_urls", signs);
                        return row;
                    }).collect(Collectors.toList());
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pageSize", 20));
        });

        server.route("order/getTransferOrderCount", call -> {
            int me = call.user().id();
            JsonObject count = new JsonObject();
            count.addProperty("noHandleCount", handled(call.state, me, 0));
            count.addProperty("handleCount", handled(call.state, me, 1));
            return count;
        });

        // 收单人处理（接收）转发给他的订单
        server.route("order/handleTransferOrder", call -> {
            int me = call.user().id();
            long id = call.params.get("transferId").getAsLong();
            JsonObject transfer = call.state.table("transfers").stream()
                    .filter(t -> t.get("Id").getAsLong() == id && t.get("to_user_id").getAsInt() == me)
                    .findFirst().orElseThrow(() -> new AppServer.ServerError(1, "转发记录不存在"));
            transfer.addProperty("is_handle", 1);
            return "";
        });
    }

    /** Whether the order was forwarded to this user (he may then pay it). */
    static boolean forwardedTo(ServerState state, long orderId, int userId) {
        return state.table("transfers").stream()
                .anyMatch(t -> t.get("order_id").getAsLong() == orderId && t.get("to_user_id").getAsInt() == userId);
    }

    static long handled(ServerState state, int userId, int handle) {
        return state.table("transfers").stream()
                .filter(t -> t.get("to_user_id").getAsInt() == userId && t.get("is_handle").getAsInt() == handle).count();
    }

    static String name(ServerState state, int userId) {
        ServerState.UserRecord user = state.userById(userId);
        return user == null ? "" : user.info.get("user_name").getAsString();
    }
}
