// Stand-in for the app's own server (see AppServer): the endpoints, each answering from ServerState and the request.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class Endpoints {

    static void register(AppServer server) {
        LoginEndpoints.register(server);
        CertificateEndpoints.register(server);
        RentEndpoints.register(server);
        OrderEndpoints.register(server);
        PayEndpoints.register(server);
        ComplainEndpoints.register(server);
        BillEndpoints.register(server);
        WalletEndpoints.register(server);
        PurseEndpoints.register(server);
        MarketEndpoints.register(server);
        JobEndpoints.register(server);
        VideoEndpoints.register(server);
        MineEndpoints.register(server);
        MessageEndpoints.register(server);

        // 上传图片：每个文件部分存在本服务器上，按顺序回它们的地址
        server.route("file/uploadImage", call -> {
            call.user();
            java.util.List<String> urls = new java.util.ArrayList<>();
            call.uploads.forEach(upload -> urls.add(call.store(upload)));
            return urls;
        });

        // 版本检查：已发布的版本比 App 的新时 state 为 true；type "1" 为强制更新
        server.route("version/check", call -> {
            JsonObject published = call.state.publishedVersion;
            JsonObject answer = published.deepCopy();
            answer.addProperty("url", server.url() + published.get("file").getAsString());
            answer.addProperty("state", compareVersions(published.get("version").getAsString(), call.str("version")) > 0);
            return answer;
        });

        // 当前用户；customer_count 是车主发来、尚未处理的邀请数
        server.route("user/userauth/app/info", call -> {
            JsonObject info = call.user().info.deepCopy();
            info.addProperty("customer_count", call.state.table("ownerInvites").stream()
                    .filter(i -> i.get("user_id").getAsInt() == call.user().id() && i.get("state").getAsInt() == 0).count());
            return info;
        });

        // 首页：轮播图、招聘中心开关（种子数据），项目和视频（用户发布的）
        server.route("home/homeInfo", call -> {
            JsonObject answer = new JsonObject();
            answer.add("adverList", call.state.seedList("banners"));
            answer.add("acceptList", JobEndpoints.newest(call.state, "acceptProjects", 3));
            answer.add("gtantList", JobEndpoints.newest(call.state, "sendProjects", 3));
            answer.add("videoList", new com.google.gson.Gson().toJsonTree(VideoEndpoints.newest(call, 6)));
            answer.addProperty("showJobCentre", call.state.seed.get("showJobCentre").getAsInt());
            return answer;
        });

        // 打开首页时上报的位置（已登录时记在用户名下）
        server.route("common/toHomePage", call -> {
            JsonObject report = call.params.getAsJsonObject("addressInfo").deepCopy();
            ServerState.UserRecord user = call.token == null ? null : call.state.sessions.get(call.token);
            report.addProperty("user_id", user == null ? 0 : user.id());
            call.state.reportedAddresses.add(report);
            return "";
        });

        // 公网 IP 查询页：请求方的地址
        server.route("ip/a", call -> new AppServer.RawPage("<html><dl><dd class=\"fz24\">" + call.remoteIp + "</dd></dl></html>"));
    }

    /** One page of a list, in the app's ListResponse shape. */
    static JsonObject page(java.util.List<JsonObject> all, int page, int size) {
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        all.stream().skip((long) (page - 1) * size).limit(size).forEach(list::add);
        answer.add("list", list);
        answer.addProperty("totalCount", all.size());
        answer.addProperty("totalPage", (all.size() + size - 1) / size);
        return answer;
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
