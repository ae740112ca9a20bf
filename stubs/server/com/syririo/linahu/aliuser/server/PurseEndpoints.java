// Stand-in for the app's own server (see AppServer): the endpoints of receive-money code, bank card, Alipay account, pay password, unfreeze.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

class PurseEndpoints {

    static void register(AppServer server) {
        // 设置支付密码（按 userId，不带 token）
        server.route("setPayPassword", call -> {
            ServerState.UserRecord user = call.state.userById(call.integer("userId", 0));
            if (user == null) {
                throw new AppServer.ServerError(1, "用户不存在");
            }
            setPayPassword(call.state, user, call.str("payPassword"));
            return "";
        });

        // 重置支付密码：先核对旧密码或短信验证码，核对过的用户才能设新密码（一次）
        server.route("user/checkOldPayPassword", call -> {
            ServerState.UserRecord user = call.user();
            try {
                checkPayPassword(call.state, user, call.str("oldPayPassword"));
            } catch (AppServer.ServerError e) {
                throw new AppServer.ServerError(1, "原支付密码错误");
            }
            allowReset(call.state, user);
            return "";
        });
        server.route("user/checkCaptcha", call -> {
            ServerState.UserRecord user = call.user();
            checkSmsCode(call.state, user.info.get("mobile").getAsString(), call.str("captcha"));
            allowReset(call.state, user);
            return "";
        });
        server.route("user/app/restPayPassword", call -> {
            ServerState.UserRecord user = call.user();
            if (!call.state.table("payPasswordResets").removeIf(r -> r.get("user_id").getAsInt() == user.id())) {
                throw new AppServer.ServerError(1, "请先验证身份");
            }
            setPayPassword(call.state, user, call.str("newPayPassword"));
            return "";
        });

        // 支付宝账户：查看（未绑定时 Id 为 0）、绑定（短信验证码）、解绑
        server.route("wallet/select_ali_pay_number", call -> {
            int userId = call.user().id();
            return call.state.table("aliPayAccounts").stream().filter(a -> a.get("user_id").getAsInt() == userId)
                    .findFirst().orElse(new JsonObject());
        });
        server.route("wallet/add_ali_pay_number", call -> {
            ServerState.UserRecord user = call.user();
            checkSmsCode(call.state, user.info.get("mobile").getAsString(), call.str("captcha"));
            call.state.table("aliPayAccounts").removeIf(a -> a.get("user_id").getAsInt() == user.id());
            JsonObject account = new JsonObject();
            account.addProperty("Id", call.state.nextId());
            account.addProperty("user_id", user.id());
            account.addProperty("user_name", call.str("user_name"));
            account.addProperty("alipay_account", call.str("alipay_account"));
            call.state.table("aliPayAccounts").add(account);
            return "";
        });
        server.route("wallet/ali_pay_number_untie", call -> {
            int userId = call.user().id();
            if (!call.state.table("aliPayAccounts").removeIf(a -> a.get("user_id").getAsInt() == userId)) {
                throw new AppServer.ServerError(1, "未绑定支付宝");
            }
            return "";
        });

        // 我的收款码：扫码转账读的收款人信息（type 0），由 ZXing 编成二维码图片（Base64 PNG）
        server.route("wallet/navite", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject payee = new JsonObject();
            payee.addProperty("type", 0);
            payee.addProperty("userId", user.id());
            payee.addProperty("money", 0);
            payee.addProperty("headImage", user.info.has("user_head_image") ? user.info.get("user_head_image").getAsString() : "");
            payee.addProperty("mobile", user.info.get("mobile").getAsString());
            payee.addProperty("userName", user.info.get("user_name").getAsString());
            java.util.Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.HashMap<>();
            hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
            com.google.zxing.common.BitMatrix matrix;
            try {
                matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(payee.toString(), com.google.zxing.BarcodeFormat.QR_CODE, 300, 300, hints);
            } catch (com.google.zxing.WriterException e) {
                throw new IllegalStateException(e);
            }
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("img", png(image));
            return answer;
        });

        // 解冻申请：查看本人最近的一份；提交（或被拒后重交）进入待审核（audit_state 0）
        server.route("wallet/unfreezeApplyInfo", call -> {
            int userId = call.user().id();
            return call.state.table("unfreezeApplies").stream().filter(a -> a.get("user_id").getAsInt() == userId)
                    .reduce((a, b) -> b).orElse(new JsonObject());
        });
        server.route("wallet/unfreezeApply", call -> {
            ServerState.UserRecord user = call.user();
            if (user.info.get("wallet_state").getAsInt() != 0) {
                throw new AppServer.ServerError(1, "钱包未冻结");
            }
            call.state.table("unfreezeApplies").removeIf(a -> a.get("user_id").getAsInt() == user.id());
            JsonObject apply = new JsonObject();
            apply.addProperty("Id", call.state.nextId());
            apply.addProperty("user_id", user.id());
            apply.addProperty("reason", call.str("reason"));
            apply.addProperty("evidence_picture", call.str("evidence_picture"));
            apply.addProperty("audit_state", 0);
            apply.addProperty("create_time", ServerState.now());
            call.state.table("unfreezeApplies").add(apply);
            user.info.addProperty("unfreeze_apply_state", 0);
            return "";
        });

        // 我的银行卡（未绑定时 Id 为 0）
        server.route("wallet/select_user_bank_card", call -> {
            JsonObject card = bankCard(call.state, call.user().id());
            return card == null ? new JsonObject() : card;
        });

        // 绑定银行卡：短信验证码须是发给本人手机的最后一条
        server.route("wallet/add_bank_card", call -> {
            ServerState.UserRecord user = call.user();
            checkSmsCode(call.state, user.info.get("mobile").getAsString(), call.str("captcha"));
            JsonObject old = bankCard(call.state, user.id());
            if (old != null) {
                call.state.table("bankCards").remove(old);
            }
            JsonObject card = new JsonObject();
            card.addProperty("Id", call.state.nextId());
            card.addProperty("user_id", user.id());
            card.addProperty("user_name", call.str("user_name"));
            card.addProperty("bank_name", call.str("bank_name"));
            card.addProperty("bank_number", call.str("bank_card"));
            call.state.table("bankCards").add(card);
            return "";
        });

        // 解绑银行卡
        server.route("wallet/bank_card_untie", call -> {
            JsonObject card = bankCard(call.state, call.user().id());
            if (card == null) {
                throw new AppServer.ServerError(1, "未绑定银行卡");
            }
            call.state.table("bankCards").remove(card);
            return "";
        });
    }

    static String png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static JsonObject bankCard(ServerState state, int userId) {
        return state.table("bankCards").stream().filter(c -> c.get("user_id").getAsInt() == userId).findFirst().orElse(null);
    }

    /** 发给该手机的最后一条验证码须与所填一致 */
    static void checkSmsCode(ServerState state, String mobile, String code) {
        List<JsonObject> sms = state.table("sms");
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i).get("mobile").getAsString().equals(mobile)) {
                if (sms.get(i).get("code").getAsString().equals(code)) {
                    return;
                }
                break;
            }
        }
        throw new AppServer.ServerError(1, "验证码错误");
    }

    /** 支付密码按 App 发来的形式（MD5 后加密）保存 */
    static void setPayPassword(ServerState state, ServerState.UserRecord user, String payPassword) {
        state.table("payPasswords").removeIf(p -> p.get("user_id").getAsInt() == user.id());
        JsonObject record = new JsonObject();
        record.addProperty("user_id", user.id());
        record.addProperty("password", payPassword);
        state.table("payPasswords").add(record);
        user.info.addProperty("is_set_pay_password", 1);
    }

    static void allowReset(ServerState state, ServerState.UserRecord user) {
        JsonObject allowed = new JsonObject();
        allowed.addProperty("user_id", user.id());
        state.table("payPasswordResets").add(allowed);
    }

    /** 支付密码不对时拒绝 */
    static void checkPayPassword(ServerState state, ServerState.UserRecord user, String payPassword) {
        boolean ok = state.table("payPasswords").stream().anyMatch(p -> p.get("user_id").getAsInt() == user.id()
                && p.get("password").getAsString().equals(payPassword));
        if (!ok) {
            throw new AppServer.ServerError(1, "支付密码错误");
        }
    }
}
