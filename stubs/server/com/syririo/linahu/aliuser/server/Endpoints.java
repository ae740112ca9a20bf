// Stand-in for the app's own server (see AppServer): the endpoints, each answering from ServerState and the request.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class Endpoints {

    static void register(AppServer server) {
        // 版本检查：已发布的版本比 App 的新时 state 为 true；type "1" 为强制更新
        server.route("version/check", call -> {
            JsonObject published = call.state.publishedVersion;
            JsonObject answer = published.deepCopy();
            answer.addProperty("url", server.url() + published.get("file").getAsString());
            answer.addProperty("state", compareVersions(published.get("version").getAsString(), call.str("version")) > 0);
            return answer;
        });

        // 当前用户
        server.route("user/userauth/app/info", call -> call.user().info);

        // 未读消息数
        server.route("message/allMessageCount", call -> {
            int userId = call.user().id();
            JsonObject answer = new JsonObject();
            answer.addProperty("count", call.state.messages.stream()
                    .filter(m -> m.get("user_id").getAsInt() == userId && m.get("is_read").getAsInt() == 0).count());
            return answer;
        });

        // 首页：轮播图、招聘中心开关（种子数据），项目和视频（用户发布的）
        server.route("home/homeInfo", call -> {
            JsonObject answer = new JsonObject();
            answer.add("adverList", call.state.seedList("banners"));
            answer.add("acceptList", new JsonArray());
            answer.add("gtantList", new JsonArray());
            answer.add("videoList", new JsonArray());
            answer.addProperty("showJobCentre", call.state.seed.get("showJobCentre").getAsInt());
            return answer;
        });

        // 公网 IP 查询页：请求方的地址
        server.route("ip/a", call -> new AppServer.RawPage("<html><dl><dd class=\"fz24\">" + call.remoteIp + "</dd></dl></html>"));
    }

    /** Compares dotted version numbers: positive when a is newer than b (a missing b is the oldest). */
    static int compareVersions(String a, String b) {
        if (b == null || b.isEmpty()) {
            return 1;
        }
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p - q;
            }
        }
        return 0;
    }
}
