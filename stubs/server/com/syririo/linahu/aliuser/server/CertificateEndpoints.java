// Stand-in for the app's own server (see AppServer): the endpoints of profile, avatar, real-name certification, sign-order identification, credit limit.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonObject;

class CertificateEndpoints {

    /** 认证资料里的文字字段（App 读取时不判空） */
    static final String[] AUTH_TEXT = {"idcard_name", "idcard_number", "idcard_photo", "co_name", "co_license", "phone_number",
            "location", "remark", "province", "city", "area", "address", "create_time"};

    static void register(AppServer server) {
        // 更新头像：上传后得到的地址成为用户的头像
        server.route("user/updateHeadImg", call -> {
            String headImage = call.str("headImage");
            if (headImage == null || headImage.isEmpty()) {
                throw new AppServer.ServerError(1, "头像不能为空");
            }
            call.user().info.addProperty("user_head_image", headImage);
            return "";
        });

        // 身份证照片上传：存下文件；本服务器不做证件识别，识别结果为空
        server.route("file/uploadIdCardImage", call -> {
            call.user();
            JsonObject answer = new JsonObject();
            com.google.gson.JsonArray paths = new com.google.gson.JsonArray();
            call.uploads.forEach(upload -> paths.add(call.store(upload)));
            answer.add("idcard_info", null);
            answer.add("image_path", paths);
            return answer;
        });

        // 已提交过的身份证信息（新认证时预填），没有时为空
        server.route("user/userauth/idcard_info", call -> {
            JsonObject auth = authOf(call.state, call.user().id());
            JsonObject answer = new JsonObject();
            if (auth != null) {
                for (String key : new String[] {"idcard_name", "idcard_number", "idcard_photo"}) {
                    answer.add(key, auth.get(key));
                }
            }
            return answer;
        });

        // 实名认证资料
        server.route("user/userauth/authInfo", call -> {
            JsonObject auth = authOf(call.state, call.user().id());
            if (auth == null) {
                throw new AppServer.ServerError(1, "暂无认证资料");
            }
            return auth;
        });

        // 提交实名认证（个人 role 6 / 公司 role 7）：资料存下，用户进入待审核（0）
        server.route("user/userauth/add", call -> {
            ServerState.UserRecord user = call.user();
            int role = call.integer("role_id", 6);
            String[] required = role == 7 ? new String[] {"idcard_name", "idcard_number", "idcard_photo", "phone_number", "city", "co_name", "co_license"}
                    : new String[] {"idcard_name", "idcard_number", "idcard_photo", "phone_number", "city"};
            for (String key : required) {
                if (call.str(key) == null || call.str(key).isEmpty()) {
                    throw new AppServer.ServerError(1, "认证资料不完整");
                }
            }
            if (user.info.get("auditing_state").getAsInt() == 0 || user.info.get("auditing_state").getAsInt() == 1) {
                throw new AppServer.ServerError(1, "认证资料已提交，请勿重复提交");
            }
            JsonObject auth = authOf(call.state, user.id());
            if (auth == null) {
                auth = new JsonObject();
                auth.addProperty("Id", call.state.nextId());
                auth.addProperty("user_id", user.id());
                call.state.table("userauth").add(auth);
            }
            for (String key : AUTH_TEXT) {
                auth.addProperty(key, call.str(key) == null ? "" : call.str(key));
            }
            auth.addProperty("role_id", role);
            auth.addProperty("latitude", Double.parseDouble(call.str("latitude")));
            auth.addProperty("longitude", Double.parseDouble(call.str("longitude")));
            auth.addProperty("remark", "");
            auth.addProperty("create_time", ServerState.now());
            auth.addProperty("auditing_state", 0);
            user.info.addProperty("auditing_state", 0);
            return "";
        });

        // 签单认证：平台的设置（联系人是否全部必填）
        server.route("user/signorder/identify/getSignOrderSetAndLimitAmountStatus", call -> {
            call.user();
            return call.state.seed.getAsJsonObject("signOrderSet");
        });

        // 签单认证资料（没有时 Id 为 0）
        server.route("user/signorder/identify/getIdentifyInfo", call -> {
            JsonObject identity = identityOf(call.state, call.user().id());
            return identity == null ? new JsonObject() : identity;
        });

        // 刷脸认证：发给本次认证的 certify id，刷脸结果随签单认证提交
        server.route("user/signorder/identify/initFaceVerify", call -> {
            ServerState.UserRecord user = call.user();
            if (call.str("metaInfo") == null || call.str("metaInfo").isEmpty()) {
                throw new AppServer.ServerError(1, "设备信息不能为空");
            }
            JsonObject face = new JsonObject();
            face.addProperty("certify_id", "cid" + call.state.nextId() + Long.toHexString(System.nanoTime()));
            face.addProperty("user_id", user.id());
            face.addProperty("metaInfo", call.str("metaInfo"));
            face.addProperty("passed", 0);
            call.state.table("faceverify").add(face);
            return face.get("certify_id").getAsString();
        });

        // 提交签单认证：刷脸通过、紧急联系人1完整；进入待审核（0）
        server.route("user/signorder/identify/addIdentify", call -> {
            ServerState.UserRecord user = call.user();
            if (user.info.get("auditing_state").getAsInt() != 1) {
                throw new AppServer.ServerError(1, "请先完成实名认证");
            }
            JsonObject face = null;
            for (JsonObject f : call.state.table("faceverify")) {
                if (f.get("user_id").getAsInt() == user.id() && f.get("certify_id").getAsString().equals(call.str("certify_id"))) {
                    face = f;
                }
            }
            if (face == null) {
                throw new AppServer.ServerError(1, "请先完成刷脸认证");
            }
            com.google.gson.JsonArray contacts = call.params.getAsJsonArray("emergency_contacts");
            JsonObject first = contacts == null || contacts.size() == 0 ? null : contacts.get(0).getAsJsonObject();
            for (String key : new String[] {"real_name", "mobile", "relation"}) {
                if (first == null || !first.has(key) || first.get(key).getAsString().isEmpty()) {
                    throw new AppServer.ServerError(1, "紧急联系人1信息不完整");
                }
            }
            JsonObject identity = identityOf(call.state, user.id());
            if (identity != null && identity.get("audit_state").getAsInt() == 0) {
                throw new AppServer.ServerError(1, "签单认证审核中，请勿重复提交");
            }
            if (identity == null) {
                identity = new JsonObject();
                identity.addProperty("Id", call.state.nextId());
                identity.addProperty("user_id", user.id());
                call.state.table("signorderidentify").add(identity);
            }
            face.addProperty("passed", 1);
            com.google.gson.JsonArray kept = new com.google.gson.JsonArray();
            for (com.google.gson.JsonElement c : contacts) {
                JsonObject contact = c.getAsJsonObject();
                if (contact.has("mobile") && !contact.get("mobile").getAsString().isEmpty()) {
                    kept.add(contact);
                }
            }
            identity.add("emergency_contacts", kept);
            identity.addProperty("is_juridical_person", call.integer("is_juridical_person", 0));
            identity.addProperty("authorization_image", call.str("authorization_image"));
            identity.addProperty("certify_id", call.str("certify_id"));
            identity.addProperty("audit_state", 0);
            identity.addProperty("refuse_reason", "");
            user.info.addProperty("sign_order_identify_state", 0);
            return "";
        });

        // 签单额度：平台给的额度、已用的、剩余的
        server.route("signorder/limitamount/getUserLimitAmountInfo", call -> {
            JsonObject limit = limitOf(call.state, call.user().id());
            JsonObject answer = new JsonObject();
            double total = limit.get("limit_amount").getAsDouble(), used = limit.get("used_amount").getAsDouble();
            answer.addProperty("limit_amount", total);
            answer.addProperty("used_amount", used);
            answer.addProperty("surplus_amount", total - used);
            return answer;
        });

        // 额度调整申请：签单认证通过后可申请，存下待平台审核（state 0），审核中不能再申请
        server.route("signorder/limitamount/applyLimitAmount", call -> {
            ServerState.UserRecord user = call.user();
            if (user.info.get("sign_order_identify_state").getAsInt() != 1) {
                throw new AppServer.ServerError(1, "签单认证还未通过");
            }
            double amount = call.str("amount") == null ? 0 : Double.parseDouble(call.str("amount"));
            if (amount <= 0) {
                throw new AppServer.ServerError(1, "请输入申请额度");
            }
            for (JsonObject apply : call.state.table("limitapply")) {
                if (apply.get("user_id").getAsInt() == user.id() && apply.get("state").getAsInt() == 0) {
                    throw new AppServer.ServerError(1, "额度申请审核中，请耐心等待");
                }
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("Id", call.state.nextId());
            apply.addProperty("user_id", user.id());
            apply.addProperty("amount", amount);
            apply.addProperty("limit_amount", limitOf(call.state, user.id()).get("limit_amount").getAsDouble());
            apply.addProperty("state", 0);
            apply.addProperty("create_time", ServerState.now());
            call.state.table("limitapply").add(apply);
            return "";
        });

        // 修改认证资料：读取
        server.route("user/userauth/get_auth_data", call -> {
            JsonObject data = authDataOf(call.state, call.user().id());
            if (data == null) {
                throw new AppServer.ServerError(1, "请先完成实名认证");
            }
            return data;
        });

        // 修改认证资料：提交后待审核（auth_data_state 1）；个人的姓名和身份证号不能改
        server.route("user/userauth/add_auth_data", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject auth = authOf(call.state, user.id());
            if (auth == null || user.info.get("auditing_state").getAsInt() != 1) {
                throw new AppServer.ServerError(1, "请先完成实名认证");
            }
            JsonObject data = authDataOf(call.state, user.id());
            if (data.get("auth_data_state").getAsInt() == 1) {
                throw new AppServer.ServerError(1, "资料审核中，请勿重复提交");
            }
            int role = call.integer("role_id", 6);
            for (String key : role == 7 ? new String[] {"idcard_name", "idcard_number", "idcard_photo", "phone_number", "city", "co_name", "co_license"}
                    : new String[] {"idcard_name", "idcard_number", "idcard_photo", "phone_number", "city"}) {
                if (call.str(key) == null || call.str(key).isEmpty()) {
                    throw new AppServer.ServerError(1, "资料不完整");
                }
            }
            if (role == 6 && (!auth.get("idcard_name").getAsString().equals(call.str("idcard_name"))
                    || !auth.get("idcard_number").getAsString().equals(call.str("idcard_number")))) {
                throw new AppServer.ServerError(1, "姓名和身份证号码不能修改");
            }
            call.state.table("authdata").removeIf(d -> d.get("user_id").getAsInt() == user.id());
            data = new JsonObject();
            data.addProperty("Id", call.state.nextId());
            data.addProperty("user_id", user.id());
            for (String key : AUTH_TEXT) {
                data.addProperty(key, call.str(key) == null ? "" : call.str(key));
            }
            data.addProperty("role_id", role);
            data.addProperty("latitude", Double.parseDouble(call.str("latitude")));
            data.addProperty("longitude", Double.parseDouble(call.str("longitude")));
            data.addProperty("create_time", ServerState.now());
            data.addProperty("auditing_state", 1);
            data.addProperty("auth_data_state", 1);
            call.state.table("authdata").add(data);
            user.info.addProperty("auth_data_state", 1);
            return "";
        });
    }

    /** 认证后修改的资料：最近提交的一份（没有时为已认证的资料，状态 0） */
    static JsonObject authDataOf(ServerState state, int userId) {
        for (JsonObject data : state.table("authdata")) {
            if (data.get("user_id").getAsInt() == userId) {
                return data;
            }
        }
        JsonObject auth = authOf(state, userId);
        if (auth == null) {
            return null;
        }
        JsonObject data = auth.deepCopy();
        data.addProperty("auth_data_state", 0);
        return data;
    }

    /** 用户的签单额度（平台审核签单认证时给定；没有时为 0） */
    static JsonObject limitOf(ServerState state, int userId) {
        for (JsonObject limit : state.table("limitamount")) {
            if (limit.get("user_id").getAsInt() == userId) {
                return limit;
            }
        }
        JsonObject limit = new JsonObject();
        limit.addProperty("user_id", userId);
        limit.addProperty("limit_amount", 0);
        limit.addProperty("used_amount", 0);
        state.table("limitamount").add(limit);
        return limit;
    }

    /** 用户的签单认证资料（没有时为 null） */
    static JsonObject identityOf(ServerState state, int userId) {
        for (JsonObject identity : state.table("signorderidentify")) {
            if (identity.get("user_id").getAsInt() == userId) {
                return identity;
            }
        }
        return null;
    }

    /** 用户的实名认证资料（没有时为 null） */
    static JsonObject authOf(ServerState state, int userId) {
        for (JsonObject auth : state.table("userauth")) {
            if (auth.get("user_id").getAsInt() == userId) {
                return auth;
            }
        }
        return null;
    }
}
