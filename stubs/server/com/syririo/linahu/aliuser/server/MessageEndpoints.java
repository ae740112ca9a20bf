// Stand-in for the app's own server (see AppServer): the endpoints of messages, push, customer service.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;

class MessageEndpoints {

    static void register(AppServer server) {
        // 删除选中的消息（通知类用 delete/notify，同样按 id）
        server.route("message/delete", MessageEndpoints::delete);
        server.route("message/delete/notify", MessageEndpoints::delete);

        // 清空某类消息
        server.route("message/clean", call -> {
            int userId = call.user().id(), type = call.integer("type", 0);
            call.state.messages.removeIf(m -> m.get("user_id").getAsInt() == userId && m.get("type").getAsInt() == type);
            return "";
        });
    }

    static Object delete(AppServer.Call call) {
        int userId = call.user().id();
        JsonArray ids = call.params.getAsJsonArray("id");
        if (ids == null || ids.size() == 0) {
            throw new AppServer.ServerError(1, "请选择要删除的消息");
        }
        call.state.messages.removeIf(m -> m.get("user_id").getAsInt() == userId && ids.contains(m.get("Id")));
        return "";
    }
}
