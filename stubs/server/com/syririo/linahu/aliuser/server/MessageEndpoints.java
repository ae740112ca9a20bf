// Stand-in for the app's own server (see AppServer): the endpoints of messages, push, customer service.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MessageEndpoints {

    static void register(AppServer server) {
        // 未读消息数
        server.route("message/allMessageCount", call -> {
            int userId = call.user().id();
            JsonObject answer = new JsonObject();
            answer.addProperty("count", call.state.messages.stream()
                    .filter(m -> m.get("user_id").getAsInt() == userId && m.get("is_read").getAsInt() == 0).count());
            return answer;
        });

        // 消息分类：每类最新一条和未读数（类型号与 App 的消息页一致）
        server.route("message/getMessage", call -> {
            int userId = call.user().id();
            JsonObject answer = new JsonObject();
            String[][] kinds = {{"notice", "6"}, {"platform", "1"}, {"info", "7"}, {"order", "3"}, {"refund", "4"},
                    {"hire", "5"}, {"invoice", "8"}, {"wallet", "9"}, {"pay", "10"}, {"delay", "11"}, {"payment", "12"},
                    {"signOrder", "15"}};
            for (String[] kind : kinds) {
                int type = Integer.parseInt(kind[1]);
                JsonObject latest = null;
                int unread = 0;
                for (JsonObject m : call.state.messagesOf(userId, type)) {
                    latest = latest == null ? m : latest;
                    unread += m.get("is_read").getAsInt() == 0 ? 1 : 0;
                }
                answer.add(kind[0] + "Message", latest);
                answer.addProperty(kind[0] + ("order".equals(kind[0]) ? "MessageeCount" : "MessageCount"), unread);
            }
            return answer;
        });

        // 某类消息分页，最新的在前；取到的标为已读。订单消息带上订单的现状（类型：1 总订单 / 0 子订单、付款方式、是否已删除）
        server.route("message/getMessageList", call -> {
            java.util.List<JsonObject> all = call.state.messagesOf(call.user().id(), call.integer("type", 0));
            for (JsonObject m : all) {
                m.addProperty("is_read", 1);
                if (m.has("order_id")) {
                    long id = m.get("order_id").getAsLong();
                    JsonObject order = orderOf(call.state, id);
                    m.addProperty("order_type", order == null || order.get("Id").getAsLong() == id ? "1" : "0");
                    m.addProperty("original_order_id", order == null ? m.get("order_id").getAsString() : order.get("Id").getAsString());
                    m.addProperty("order_pay_type", order == null || !order.has("order_pay_type") ? 0 : order.get("order_pay_type").getAsInt());
                    m.addProperty("order_deleted", order == null ? 1 : 0);
                }
            }
            return Endpoints.page(all, call.integer("page", 1), call.integer("pagesize", 10));
        });

        // 删除选中的消息（id 为数组）；平台公告（类型 6）走 delete/notify
        server.route("message/delete", call -> delete(call, false));
        server.route("message/delete/notify", call -> delete(call, true));

        // 清空某类消息
        server.route("message/clean", call -> {
            int userId = call.user().id(), type = call.integer("type", 0);
            call.state.messages.removeIf(m -> m.get("user_id").getAsInt() == userId && m.get("type").getAsInt() == type);
            return "";
        });

        // 用户的联系人：用户本人（下单的默认负责人）
        server.route("user/getConInfo", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject own = new JsonObject();
            own.add("user_name", user.info.get("user_name"));
            own.add("mobile", user.info.get("mobile"));
            return own;
        });
    }

    private static Object delete(AppServer.Call call, boolean notice) {
        int userId = call.user().id();
        java.util.Set<Integer> ids = new java.util.HashSet<>();
        for (JsonElement id : call.params.getAsJsonArray("id")) {
            ids.add(id.getAsInt());
        }
        if (ids.isEmpty()) {
            throw new AppServer.ServerError(1, "请选择要删除的消息");
        }
        call.state.messages.removeIf(m -> m.get("user_id").getAsInt() == userId && ids.contains(m.get("Id").getAsInt())
                && (m.get("type").getAsInt() == 6) == notice);
        return "";
    }

    /** The whole order of this id, or the one holding the child order of this id. */
    private static JsonObject orderOf(ServerState state, long id) {
        for (JsonObject order : state.orders) {
            if (order.get("Id").getAsLong() == id) {
                return order;
            }
            for (JsonElement child : order.getAsJsonArray("orders")) {
                if (child.getAsJsonObject().get("order_id").getAsLong() == id) {
                    return order;
                }
            }
        }
        return null;
    }
}
