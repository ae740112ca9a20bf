// Stand-in for the app's own server (see AppServer): the endpoints of receive-money code, bank card, Alipay account, pay password, unfreeze.
// Records: state.table("bankCards") {Id, user_id, user_name, bank_name, bank_number}, "aliPayAccounts" {Id, user_id,
// user_name, alipay_account}, "payPasswords" {user_id, password (MD5 of the digits)}, "payPasswordChecks" {user_id}
// a proof (old pay password or SMS code) that one reset may use, "unfreezeApplies" {Id, user_id, reason,
// evidence_picture, audit_state 0/1/2, refuse_reason, create_time}.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

public class PurseEndpoints {

    static void register(AppServer server) {
        // 收款码：扫码的人读到的收款人（ScanActivity 读 userId、money、headImage、mobile、userName），画成二维码
        server.route("wallet/navite", call -> {
            JsonObject info = call.user().info;
            JsonObject payee = new JsonObject();
            payee.addProperty("userId", call.user().id());
            payee.addProperty("money", 0);
            payee.addProperty("headImage", info.has("head_image") ? info.get("head_image").getAsString() : "");
            payee.add("mobile", info.get("mobile"));
            payee.add("userName", info.get("user_name"));
            JsonObject qrCode = new JsonObject();
            qrCode.addProperty("img", Base64.getEncoder().encodeToString(qrImage(payee.toString())));
            return qrCode;
        });

        // 银行卡：查看（未绑定时 Id 为 0）、绑定（短信验证码）、解绑
        server.route("wallet/select_user_bank_card", call -> ownOrEmpty(call, "bankCards"));
        server.route("wallet/add_bank_card", call -> {
            JsonObject card = newAccount(call, "bankCards", "银行卡");
            card.addProperty("bank_name", call.str("bank_name"));
            card.addProperty("bank_number", call.str("bank_card"));
            call.state.table("bankCards").add(card);
            return "";
        });
        server.route("wallet/bank_card_untie", call -> untie(call, "bankCards", "银行卡"));

        // 支付宝账号：查看、绑定、解绑
        server.route("wallet/select_ali_pay_number", call -> ownOrEmpty(call, "aliPayAccounts"));
        server.route("wallet/add_ali_pay_number", call -> {
            JsonObject account = newAccount(call, "aliPayAccounts", "支付宝账号");
            account.addProperty("alipay_account", call.str("alipay_account"));
            call.state.table("aliPayAccounts").add(account);
            return "";
        });
        server.route("wallet/ali_pay_number_untie", call -> untie(call, "aliPayAccounts", "支付宝账号"));

        // 设置支付密码（App 只发 userId）：已设置过的要走重置
        server.route("setPayPassword", call -> {
            ServerState.UserRecord user = call.state.userById(call.integer("userId", 0));
            if (user == null) {
                throw new AppServer.ServerError(400, "用户不存在");
            }
            if (user.info.get("is_set_pay_password").getAsInt() == 1) {
                throw new AppServer.ServerError(400, "已设置支付密码，请重置");
            }
            savePayPassword(call.state, user, LoginEndpoints.digest(server, call.str("payPassword")));
            return "";
        });

        // 重置支付密码：先验旧密码或短信验证码，验过一次可重置一次
        server.route("user/checkOldPayPassword", call -> {
            ServerState.UserRecord user = call.user();
            if (!LoginEndpoints.digest(server, call.str("oldPayPassword")).equals(payPassword(call.state, user))) {
                throw new AppServer.ServerError(400, "支付密码错误");
            }
            return proved(call.state, user);
        });
        server.route("user/checkCaptcha", call -> {
            ServerState.UserRecord user = call.user();
            LoginEndpoints.checkSms(call.state, user.info.get("mobile").getAsString(), call.str("captcha"));
            return proved(call.state, user);
        });
        server.route("user/app/restPayPassword", call -> {
            ServerState.UserRecord user = call.user();
            if (!call.state.table("payPasswordChecks").removeIf(c -> c.get("user_id").getAsInt() == user.id())) {
                throw new AppServer.ServerError(400, "请先验证身份");
            }
            savePayPassword(call.state, user, LoginEndpoints.digest(server, call.str("newPayPassword")));
            return "";
        });

        // 解冻申请：最近一次申请（没有时为空）；提交或被拒后重新提交，待平台审核
        server.route("wallet/unfreezeApplyInfo", call -> ownOrEmpty(call, "unfreezeApplies"));
        server.route("wallet/unfreezeApply", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject apply = ownOrEmpty(call, "unfreezeApplies");
            if (apply.has("audit_state") && apply.get("audit_state").getAsInt() == 0) {
                throw new AppServer.ServerError(400, "解冻申请正在审核中");
            }
            if (!apply.has("Id") || apply.get("audit_state").getAsInt() == 1) {
                apply = new JsonObject();
                apply.addProperty("Id", call.state.nextId());
                apply.addProperty("user_id", user.id());
                apply.addProperty("create_user", user.id());
                call.state.table("unfreezeApplies").add(apply);
            }
            apply.addProperty("reason", call.str("reason"));
            apply.addProperty("evidence_picture", call.str("evidence_picture"));
            apply.addProperty("audit_state", 0);
            apply.addProperty("refuse_reason", "");
            apply.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            user.info.addProperty("unfreeze_apply_state", 0);
            return "";
        });
    }

    /** 该用户在表中的最近一条记录，没有则为空对象（App 读到 Id 0） */
    static JsonObject ownOrEmpty(AppServer.Call call, String table) {
        int userId = call.user().id();
        List<JsonObject> rows = call.state.table(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).get("user_id").getAsInt() == userId) {
                return rows.get(i);
            }
        }
        return new JsonObject();
    }

    /** 绑定前：验过发给本人手机的短信验证码，且尚未绑定 */
    private static JsonObject newAccount(AppServer.Call call, String table, String what) {
        ServerState.UserRecord user = call.user();
        LoginEndpoints.checkSms(call.state, user.info.get("mobile").getAsString(), call.str("captcha"));
        if (ownOrEmpty(call, table).has("Id")) {
            throw new AppServer.ServerError(400, "已绑定" + what + "，请先解绑");
        }
        JsonObject account = new JsonObject();
        account.addProperty("Id", call.state.nextId());
        account.addProperty("user_id", user.id());
        account.addProperty("user_name", call.str("user_name"));
        return account;
    }

    private static Object untie(AppServer.Call call, String table, String what) {
        int userId = call.user().id();
        if (!call.state.table(table).removeIf(a -> a.get("user_id").getAsInt() == userId)) {
            throw new AppServer.ServerError(400, "未绑定" + what);
        }
        return "";
    }

    /** 用户的支付密码（MD5 摘要），未设置时为 null；其他区域付款时用它核对 */
    public static String payPassword(ServerState state, ServerState.UserRecord user) {
        return state.table("payPasswords").stream().filter(p -> p.get("user_id").getAsInt() == user.id())
                .map(p -> p.get("password").getAsString()).findFirst().orElse(null);
    }

    private static void savePayPassword(ServerState state, ServerState.UserRecord user, String digest) {
        state.table("payPasswords").removeIf(p -> p.get("user_id").getAsInt() == user.id());
        JsonObject record = new JsonObject();
        record.addProperty("user_id", user.id());
        record.addProperty("password", digest);
        state.table("payPasswords").add(record);
        user.info.addProperty("is_set_pay_password", 1);
    }

    private static Object proved(ServerState state, ServerState.UserRecord user) {
        JsonObject check = new JsonObject();
        check.addProperty("user_id", user.id());
        state.table("payPasswordChecks").add(check);
        return "";
    }

    /** 文字（UTF-8，收款人姓名是中文）的二维码，PNG */
    public static byte[] qrImage(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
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
}
