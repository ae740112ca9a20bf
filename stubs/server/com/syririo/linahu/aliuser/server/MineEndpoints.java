// Stand-in for the app's own server (see AppServer): the endpoints of scan to bind, QR codes, recommender and
// salesman, rental unit, break-faith users, bound vehicles, agent customers and commissions. A user's "role" (in
// the record: user, driver, owner, salesman) decides what the code that the server draws for them says; bindings and
// invitations are ServerState tables; break-faith users, vehicles and commissions are the platform's records.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

public class MineEndpoints {

    static void register(AppServer server) {
        // 我的二维码：按用户的身份写出别人扫码时读到的内容，画成二维码图片（Base64）
        server.route("user/qrcode", call -> {
            JsonObject qrCode = new JsonObject();
            qrCode.addProperty("img", Base64.getEncoder().encodeToString(qrImage(codeOf(call.user()).toString())));
            return qrCode;
        });

        // 扫码绑定：驾驶员的码（type 2）是推荐人，业务员的码（type 4）是业务员，车主的码是租赁单位，用车单位的码是上级代理
        server.route("order/bindAgentSalesman", call -> bind(call, "recommender", "salesmanId", "driver"));
        server.route("order/bindSalesman", call -> bind(call, "salesman", "salesmanId", "salesman"));
        server.route("equipment/bindUser", call -> bind(call, "agent", "userId", "user"));
        server.route("user/bindRentUnit", call -> {
            ServerState.UserRecord user = call.user();
            ServerState.UserRecord owner = party(call, "ownerId", "owner");
            if (ownerBinding(call.state, user.id()) != null) {
                throw new AppServer.ServerError(1, "已绑定租赁单位，请先解绑");
            }
            JsonObject binding = record(call.state, user.id(), owner.id());
            binding.addProperty("bind_state", 1);
            call.state.table("ownerBindings").add(binding);
            return "";
        });

        // 我的推荐人（驾驶员）与我的业务员：未绑定时没有手机号
        server.route("order/getSalesmanInfo", call -> salesMainInfo(call, "recommender"));
        server.route("order/getAgentSalesmanInfo", call -> salesMainInfo(call, "salesman"));

        // 租赁单位：当前车主、解绑、曾绑定的车主、车主的邀请
        server.route("user/get_owner_info", call -> {
            JsonObject binding = ownerBinding(call.state, call.user().id());
            JsonObject info = new JsonObject();
            if (binding != null) {
                ServerState.UserRecord owner = call.state.userById(binding.get("target_id").getAsInt());
                info.addProperty("id", binding.get("id").getAsInt());
                info.addProperty("owner_id", owner.id());
                info.add("owner_name", owner.info.get("user_name"));
                info.add("user_head_image", owner.info.get("head_image"));
                info.add("mobile", owner.info.get("mobile"));
                info.addProperty("bind_state", 1);
            }
            return info;
        });
        server.route("user/relieve_bind_state", call -> {
            JsonObject binding = ownerBinding(call.state, call.user().id());
            if (binding == null || binding.get("id").getAsInt() != call.integer("id", 0)) {
                throw new AppServer.ServerError(1, "没有绑定该车主");
            }
            binding.addProperty("bind_state", 0);
            return "";
        });
        server.route("user/historyCarOwnerList", call -> {
            int userId = call.user().id();
            int hasOwner = ownerBinding(call.state, userId) == null ? 0 : 1;
            List<Integer> seen = new ArrayList<>();
            List<JsonObject> owners = new ArrayList<>();
            for (JsonObject b : call.state.table("ownerBindings")) {
                int ownerId = b.get("target_id").getAsInt();
                if (b.get("user_id").getAsInt() == userId && b.get("bind_state").getAsInt() == 0 && !seen.contains(ownerId)) {
                    seen.add(ownerId);
                    JsonObject row = party(call.state.userById(ownerId));
                    row.add("create_time", b.get("create_time"));
                    row.addProperty("has_owner", hasOwner);
                    owners.add(row);
                }
            }
            return Endpoints.page(owners, call.integer("page", 1), call.integer("pagesize", 20));
        });
        server.route("user/invite_list", call -> {
            int userId = call.user().id();
            List<JsonObject> invites = new ArrayList<>();
            for (JsonObject invite : call.state.table("ownerInvites")) {
                if (invite.get("user_id").getAsInt() == userId) {
                    JsonObject row = party(call.state.userById(invite.get("owner_id").getAsInt()));
                    row.add("id", invite.get("id"));
                    row.add("state", invite.get("state"));
                    row.add("create_time", invite.get("create_time"));
                    invites.add(row);
                }
            }
            return Endpoints.page(invites, call.integer("page", 1), call.integer("pagesize", 20));
        });
        // 接受邀请（state 1）即绑定该车主；拒绝为 state 2
        server.route("user/update_invite_state", call -> {
            int userId = call.user().id(), state = call.integer("state", 0);
            JsonObject invite = call.state.table("ownerInvites").stream().filter(i -> i.get("id").getAsInt() == call.integer("id", 0)
                    && i.get("user_id").getAsInt() == userId && i.get("state").getAsInt() == 0).findFirst()
                    .orElseThrow(() -> new AppServer.ServerError(1, "邀请已处理"));
            if (state == 1) {
                if (ownerBinding(call.state, userId) != null) {
                    throw new AppServer.ServerError(1, "已绑定租赁单位，请先解绑");
                }
                JsonObject binding = record(call.state, userId, invite.get("owner_id").getAsInt());
                binding.addProperty("bind_state", 1);
                call.state.table("ownerBindings").add(binding);
            }
            invite.addProperty("state", state);
            return "";
        });

        // 失信用户（平台的记录），分页
        server.route("order/breakFaithUserList", call -> {
            call.user();
            return Endpoints.page(call.state.table("breakFaithUsers"), call.integer("page", 1), call.integer("pageSize", 20));
        });

        // 绑定在我名下的车辆、我的代理佣金（平台的记录）：按车主姓名和起止日期筛选
        server.route("equipment/bindVehicleList", call ->
                Endpoints.page(filtered(call, "bindVehicles", "ownerName", "bindTime"), call.integer("page", 1), call.integer("pageSize", 20)));
        server.route("equipment/getEquipmentCommissionRecordList", call -> {
            List<JsonObject> records = filtered(call, "commissions", "ownerName", "createTime");
            JsonObject answer = new JsonObject();
            answer.add("page", new com.google.gson.Gson().toJsonTree(Endpoints.page(records, call.integer("page", 1), call.integer("pageSize", 20))));
            answer.addProperty("totalCommission", records.stream().mapToDouble(r -> r.get("amount").getAsDouble()).sum());
            return answer;
        });

        // 代理：我的上级（扫码绑定的用车单位）和我的下级
        server.route("equipment/getHigherUserInfo", call -> {
            JsonObject binding = binding(call.state, call.user().id(), "agent");
            return binding == null ? new JsonObject() : agentInfo(call.state.userById(binding.get("target_id").getAsInt()));
        });
        server.route("equipment/getLowerUserInfoList", call -> {
            int userId = call.user().id();
            List<JsonObject> lower = new ArrayList<>();
            for (JsonObject b : call.state.table("bindings")) {
                if ("agent".equals(b.get("kind").getAsString()) && b.get("target_id").getAsInt() == userId) {
                    lower.add(agentInfo(call.state.userById(b.get("user_id").getAsInt())));
                }
            }
            return Endpoints.page(lower, call.integer("page", 1), call.integer("pagesize", 20));
        });
    }

    /** What a user's QR code says: who they are, and as what another user binds them. */
    public static JsonObject codeOf(ServerState.UserRecord user) {
        JsonObject info = user.info;
        String role = info.has("role") ? info.get("role").getAsString() : "user";
        JsonObject code = new JsonObject();
        code.addProperty("type", "driver".equals(role) ? 2 : "salesman".equals(role) ? 4 : 3);
        if ("owner".equals(role) || "user".equals(role)) {
            code.addProperty("userRole", "owner".equals(role) ? 2 : 1);
            code.addProperty("currentRole", info.has("current_role") ? info.get("current_role").getAsInt() : 0);
            code.add("coName", info.get("co_name"));
        }
        code.addProperty("userId", user.id());
        code.add("userName", info.get("user_name"));
        code.add("mobile", info.get("mobile"));
        code.addProperty("headImageUrl", info.has("head_image") ? info.get("head_image").getAsString() : "");
        return code;
    }

    /** A QR code of the text (UTF-8), as a PNG. */
    public static byte[] qrImage(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object bind(AppServer.Call call, String kind, String key, String role) {
        ServerState.UserRecord user = call.user();
        ServerState.UserRecord other = party(call, key, role);
        if (other.id() == user.id()) {
            throw new AppServer.ServerError(1, "不能绑定自己");
        }
        call.state.table("bindings").removeIf(b -> b.get("user_id").getAsInt() == user.id() && kind.equals(b.get("kind").getAsString()));
        JsonObject binding = record(call.state, user.id(), other.id());
        binding.addProperty("kind", kind);
        call.state.table("bindings").add(binding);
        return "";
    }

    private static ServerState.UserRecord party(AppServer.Call call, String key, String role) {
        ServerState.UserRecord other = call.state.userById(call.integer(key, 0));
        String actual = other == null || !other.info.has("role") ? "user" : other.info.get("role").getAsString();
        if (other == null || !role.equals(actual)) {
            throw new AppServer.ServerError(1, "二维码无效");
        }
        return other;
    }

    private static JsonObject record(ServerState state, int userId, int targetId) {
        JsonObject record = new JsonObject();
        record.addProperty("id", state.nextId());
        record.addProperty("user_id", userId);
        record.addProperty("target_id", targetId);
        record.addProperty("create_time", ServerState.now());
        return record;
    }

    private static JsonObject binding(ServerState state, int userId, String kind) {
        return state.table("bindings").stream().filter(b -> b.get("user_id").getAsInt() == userId
                && kind.equals(b.get("kind").getAsString())).findFirst().orElse(null);
    }

    private static JsonObject ownerBinding(ServerState state, int userId) {
        return state.table("ownerBindings").stream().filter(b -> b.get("user_id").getAsInt() == userId
                && b.get("bind_state").getAsInt() == 1).findFirst().orElse(null);
    }

    private static JsonObject salesMainInfo(AppServer.Call call, String kind) {
        JsonObject binding = binding(call.state, call.user().id(), kind);
        JsonObject info = new JsonObject();
        if (binding != null) {
            ServerState.UserRecord other = call.state.userById(binding.get("target_id").getAsInt());
            info.add("user_name", other.info.get("user_name"));
            info.add("mobile", other.info.get("mobile"));
        }
        return info;
    }

    private static JsonObject party(ServerState.UserRecord owner) {
        JsonObject row = new JsonObject();
        row.addProperty("owner_id", owner.id());
        row.add("owner_name", owner.info.get("user_name"));
        row.add("mobile", owner.info.get("mobile"));
        row.add("user_head_image", owner.info.get("head_image"));
        return row;
    }

    private static JsonObject agentInfo(ServerState.UserRecord user) {
        JsonObject info = new JsonObject();
        info.add("name", user.info.get("user_name"));
        info.add("userName", user.info.get("user_name"));
        info.add("mobile", user.info.get("mobile"));
        info.add("userHeadImage", user.info.get("head_image"));
        return info;
    }

    /** The caller's platform records of a kind, by owner name (part of it) and by date (yyyy-MM-dd, inclusive). */
    private static List<JsonObject> filtered(AppServer.Call call, String table, String nameKey, String timeKey) {
        int userId = call.user().id();
        String name = call.str("ownerName"), start = call.str("startDate"), end = call.str("endDate");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : call.state.table(table)) {
            String day = r.get(timeKey).getAsString().substring(0, 10);
            if (r.get("user_id").getAsInt() == userId
                    && (name == null || name.isEmpty() || r.get(nameKey).getAsString().contains(name))
                    && (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                list.add(r);
            }
        }
        return list;
    }
}
