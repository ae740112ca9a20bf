// Stand-in for the app's own server (see AppServer): the endpoints of paying, signing on credit, repaying orders.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

class PayEndpoints {

    static void register(AppServer server) {
        registerSigning(server);
        registerRepaying(server);
        // 订单可用的优惠券：用户未用的券中面额最大的一张
        server.route("order/getCouponWithMakeUpOrder", call -> {
            order(call, call.integer("orderId", 0));
            JsonObject coupon = bestCoupon(call);
            JsonObject answer = new JsonObject();
            answer.addProperty("hasCoupon", coupon == null ? 0 : 1);
            answer.addProperty("couponAmount", coupon == null ? 0 : coupon.get("amount").getAsDouble());
            answer.addProperty("couponName", coupon == null ? "" : coupon.get("name").getAsString());
            return answer;
        });
        // 用券：券记为已用，订单实付减去券额（不低于 0）
        server.route("order/receiveCouponWithMakeUpOrder", call -> {
            JsonObject order = order(call, call.integer("orderId", 0));
            JsonObject coupon = bestCoupon(call);
            if (coupon == null) {
                throw new AppServer.ServerError(1, "没有可用的优惠券");
            }
            useCoupon(order, coupon);
            return "";
        });

        // 余额支付总订单（或分期订单的一期 stages_id）：核对支付密码和余额，扣款，记账
        server.route("wallet/orderPay", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject order = order(call, call.integer("originalId", 0));
            JsonObject stage = stage(order, call.integer("stages_id", 0));
            checkPayPassword(call, user);
            debit(call, user, stage == null ? payable(order) : stagePayable(order, stage), "订单支付", 4, order.get("Id").getAsLong());
            paid(order, stage, 0);
            return "";
        });
        // 支付宝、微信下单：记下待付的支付单，给出交给支付 SDK 的订单串（支付结果由支付方回调，这里不改订单）
        server.route("alipay/app/orderPay", call -> {
            JsonObject order = order(call, call.integer("originalId", 0));
            JsonObject stage = stage(order, call.integer("stages_id", 0));
            return billing(call, "alipay", order, stage == null ? payable(order) : stagePayable(order, stage)).get("orderString").getAsString();
        });
        server.route("wxpay/app/orderPay", call -> {
            JsonObject order = order(call, call.integer("originalId", 0));
            JsonObject stage = stage(order, call.integer("stages_id", 0));
            return weChatPay(billing(call, "wxpay", order, stage == null ? payable(order) : stagePayable(order, stage)));
        });

        // 对公转账：平台的收款账户（种子数据）
        server.route("wallet/bankCardInfo", call -> {
            call.user();
            return call.state.seed.getAsJsonObject("platformBankAccount");
        });
        // 对公转账后上传的付款截图：记下，订单等待银行到账（付款审核中）
        server.route("wallet/completePay", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject order = order(call, call.integer("originalId", 0));
            if (call.str("screenshot") == null || call.str("screenshot").isEmpty()) {
                throw new AppServer.ServerError(1, "请上传付款截图");
            }
            JsonObject proof = new JsonObject();
            proof.addProperty("Id", call.state.nextId());
            proof.addProperty("user_id", user.id());
            proof.addProperty("order_id", order.get("Id").getAsInt());
            proof.addProperty("screenshot", call.str("screenshot"));
            proof.addProperty("money", payable(order));
            proof.addProperty("state", 0);
            proof.addProperty("create_time", ServerState.now());
            call.state.table("transferProofs").add(proof);
            order.addProperty("is_payment_audit", 1);
            return "";
        });
    }

    static void registerSigning(AppServer server) {

        // 签单前的刷脸：记下一次待认证，给出 certifyId（刷脸由设备上的 SDK 完成）
        server.route("order/initFaceVerify", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject verify = new JsonObject();
            // The certify id is made here from the next state id, whereas Alipay's face
            // verification issues the certify id from its own initialize call on Alipay's side.
            verify.addProperty("certify_id", "CF" + call.state.nextId());
            verify.addProperty("user_id", user.id());
            verify.addProperty("meta_info", call.str("metaInfo"));
            verify.addProperty("used", 0);
            verify.addProperty("create_time", ServerState.now());
            call.state.table("faceVerifications").add(verify);
            return verify.get("certify_id").getAsString();
        });

        // 签单：刷脸记录和签名图，订单变为待还款（先用车后付款），付款日按所选
        server.route("order/signOrder", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject order = order(call, call.integer("originalId", 0));
            if (order.get("order_pay_type").getAsInt() != 1 || order.get("state").getAsInt() != 0) {
                throw new AppServer.ServerError(1, "该订单不能签单");
            }
            JsonObject verify = null;
            for (JsonObject v : call.state.table("faceVerifications")) {
                if (v.get("certify_id").getAsString().equals(call.str("certifyId")) && v.get("user_id").getAsInt() == user.id()
                        && v.get("used").getAsInt() == 0) {
                    verify = v;
                }
            }
            if (verify == null) {
                throw new AppServer.ServerError(1, "请先完成刷脸认证");
            }
            String image = call.str("signImageUrl");
            if (image == null || !call.state.files.containsKey(image.substring(image.indexOf("files/") < 0 ? 0 : image.indexOf("files/")))) {
                throw new AppServer.ServerError(1, "请上传签名");
            }
            verify.addProperty("used", 1);
            verify.addProperty("order_id", order.get("Id").getAsInt());
            order.addProperty("state", 11);
            order.addProperty("category", "unPayment");
            order.addProperty("is_sign", 1);
            order.addProperty("sign_order_time", ServerState.now());
            order.addProperty("sign_image_url", image);
            String date = call.str("paymentDate");
            if (date == null || date.isEmpty()) date = order.has("payment_date_lastest") ? order.get("payment_date_lastest").getAsString() : "";
            order.addProperty("payment_date_plan", date);
            order.addProperty("payment_date_lastest", date);
            order.add("sign_address", call.params.get("addressInfo"));
            childOrders(order, child -> child.addProperty("order_code", 2));
            return "";
        });

        // 签单合同：由订单和签名图生成的 PDF，存在本服务器上，回它的地址
        server.route("order/viewPDF", call -> {
            JsonObject order = order(call, call.integer("originalOderId", 0));
            if (!order.has("sign_image_url")) {
                throw new AppServer.ServerError(1002, "该订单还没有签单合同");
            }
            String image = order.get("sign_image_url").getAsString();
            String path = "files/contract_" + order.get("Id").getAsInt() + ".pdf";
            call.state.files.put(path, contractPdf(order, call.state.files.get(image.substring(image.indexOf("files/")))));
            return call.baseUrl + path;
        });
    }

    /** A one-page PDF: the order's terms as text and the signature (the uploaded JPEG) under them. */
    static byte[] contractPdf(JsonObject order, byte[] signature) {
        int w = 200, h = 100;
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(signature));
            w = image.getWidth();
            h = image.getHeight();
        } catch (Exception e) {
            // 读不出尺寸时按默认大小放
        }
        String text = "BT /F1 14 Tf 60 780 Td (Rental contract " + order.get("original_number").getAsString() + ") Tj"
                + " 0 -24 Td (Amount: " + BigDecimal.valueOf(payable(order)).setScale(2, RoundingMode.HALF_UP).toPlainString() + " CNY) Tj"
                + " 0 -24 Td (Signed: " + order.get("sign_order_time").getAsString() + ") Tj"
                + " 0 -24 Td (Payment date: " + order.get("payment_date_lastest").getAsString() + ") Tj ET"
                + " q 200 0 0 100 60 560 cm /Sign Do Q";
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        java.util.List<Integer> offsets = new java.util.ArrayList<>();
        java.util.function.Consumer<String> write = str -> out.write(str.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 0, str.length());
        write.accept("%PDF-1.4\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> /XObject << /Sign 6 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write.accept((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        offsets.add(out.size());
        write.accept("6 0 obj\n<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + signature.length + " >>\nstream\n");
        out.write(signature, 0, signature.length);
        write.accept("\nendstream\nendobj\n");
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 7\n0000000000 65535 f \n");
        offsets.forEach(o -> table.append(String.format("%010d 00000 n \n", o)));
        write.accept(table + "trailer\n<< /Size 7 /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    static void registerRepaying(AppServer server) {
        // 签单还款要加的利息和违约金（平台按账期算好记在订单、账期上）
        server.route("order/getSignOrderInterestInfo", call -> {
            ServerState.UserRecord user = call.user();
            double interest = 0, damages = 0;
            for (JsonElement e : call.params.getAsJsonArray("list")) {
                JsonObject pay = e.getAsJsonObject();
                JsonObject order = order(call, pay.get("originalId").getAsInt());
                JsonObject stage = stage(order, pay.has("stagesId") ? pay.get("stagesId").getAsInt() : 0);
                interest += stage == null ? num(order, "interest_live") : 0;
                damages += num(stage == null ? order : stage, "liquidated_damages_live");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("interest", round(interest));
            answer.addProperty("liquidatedDamages", round(damages));
            answer.addProperty("walletState", user.info.get("wallet_state").getAsInt());
            answer.addProperty("isSetPayPassword", user.info.get("is_set_pay_password").getAsInt());
            return answer;
        });
        // 余额还签单（整单或某一账期）：核对支付密码和余额，扣款，记账，回付了多少
        server.route("wallet/signOrderPay", call -> {
            if (call.params.has("originalOrderIds")) {
                return BillEndpoints.batchRepay(call);
            }
            ServerState.UserRecord user = call.user();
            checkPayPassword(call, user);
            double total = 0;
            for (JsonElement e : call.params.getAsJsonArray("signOrderPays")) {
                total += signOrderDue(call, e.getAsJsonObject());
            }
            if (num(user.info, "money") < total) {
                throw new AppServer.ServerError(1, "余额不足");
            }
            for (JsonElement e : call.params.getAsJsonArray("signOrderPays")) {
                JsonObject pay = e.getAsJsonObject();
                JsonObject order = order(call, pay.get("originalId").getAsInt());
                debit(call, user, signOrderDue(call, pay), "签单还款", 4, order.get("Id").getAsLong());
                repaid(order, stage(order, pay.has("stagesId") ? pay.get("stagesId").getAsInt() : 0));
            }
            return BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP).toPlainString();
        });
        server.route("alipay/signOrderPay", call -> {
            JsonObject bill = signOrderBilling(call, "alipay");
            JsonObject answer = new JsonObject();
            answer.addProperty("result", bill.get("orderString").getAsString());
            answer.addProperty("money", bill.get("money").getAsDouble());
            return answer;
        });
        server.route("wxpay/signOrderPay", call -> weChatPay(signOrderBilling(call, "wxpay")));

        // 签单的账期和还款情况
        server.route("order/signOrderPayRecord", call -> {
            JsonObject order = order(call, call.integer("order_id", 0));
            JsonObject answer = new JsonObject();
            double total = 0, paid = 0, damages = 0;
            for (JsonElement e : stages(order)) {
                JsonObject stage = e.getAsJsonObject();
                total += num(stage, "money");
                paid += stage.get("state").getAsInt() == 1 ? num(stage, "money") : 0;
                damages += stage.get("state").getAsInt() == 1 ? 0 : num(stage, "liquidated_damages_live");
            }
            answer.addProperty("original_id", order.get("Id").getAsString());
            answer.addProperty("original_number", order.get("original_number").getAsString());
            answer.addProperty("state", order.get("state").getAsInt());
            answer.addProperty("create_time", order.get("create_time").getAsString());
            answer.addProperty("total_money", round(total));
            answer.addProperty("pay_money", round(paid));
            answer.addProperty("surplus_money", round(total - paid));
            answer.addProperty("liquidated_damages_live", round(damages));
            answer.add("list", stages(order));
            return answer;
        });

        // 分期订单的账期
        server.route("order/order_stages_list", call -> {
            JsonObject order = order(call, call.integer("order_id", 0));
            JsonObject answer = new JsonObject();
            double total = 0, paid = 0;
            for (JsonElement e : stages(order)) {
                JsonObject stage = e.getAsJsonObject();
                total += num(stage, "money");
                paid += stage.get("state").getAsInt() == 1 ? num(stage, "money") : 0;
            }
            answer.addProperty("total_money", round(total));
            answer.addProperty("pay_money", round(paid));
            answer.addProperty("surplus_money", round(total - paid));
            answer.addProperty("tax_amount", num(order, "tax_amount"));
            answer.addProperty("express_fee", num(order, "express_fee"));
            answer.add("list", stages(order));
            return answer;
        });
    }

    /** What one entry of a sign-order payment costs: the order (or the instalment) with its interest and damages. */
    static double signOrderDue(AppServer.Call call, JsonObject pay) {
        JsonObject order = order(call, pay.get("originalId").getAsInt());
        if (order.get("state").getAsInt() != 11) {
            throw new AppServer.ServerError(1, "该订单无需还款");
        }
        JsonObject stage = stage(order, pay.has("stagesId") ? pay.get("stagesId").getAsInt() : 0);
        if (stage == null) {
            return round(num(order, "total_pay_money_with_sign_order") + num(order, "interest_live") + num(order, "liquidated_damages_live"));
        }
        if (stage.get("state").getAsInt() == 1) {
            throw new AppServer.ServerError(1, "该期已付款");
        }
        return round(num(stage, "money") + num(stage, "liquidated_damages_live"));
    }

    /** A signed order (or one of its instalments) repaid; the order is 已还款 once nothing is left, with its periods' damages. */
    static void repaid(JsonObject order, JsonObject stage) {
        if (stage != null) {
            stage.addProperty("state", 1);
            stage.addProperty("payment_date_actual", ServerState.now());
            stage.addProperty("liquidated_damages", num(stage, "liquidated_damages_live"));
            double damages = 0;
            for (JsonElement e : stages(order)) {
                if (e.getAsJsonObject().get("state").getAsInt() != 1) {
                    return;
                }
                damages += num(e.getAsJsonObject(), "liquidated_damages");
            }
            order.addProperty("liquidated_damages", round(damages));
        } else {
            order.addProperty("liquidated_damages", num(order, "liquidated_damages_live"));
            order.addProperty("interest", num(order, "interest_live"));
        }
        order.addProperty("state", 12);
        order.addProperty("payment_state", 1);
        order.addProperty("category", "paid");
        order.addProperty("payment_date_actual", ServerState.now());
    }

    static JsonObject signOrderBilling(AppServer.Call call, String channel) {
        JsonObject first = null;
        double total = 0;
        for (JsonElement e : call.params.getAsJsonArray("signOrderPays")) {
            total += signOrderDue(call, e.getAsJsonObject());
            first = first == null ? order(call, e.getAsJsonObject().get("originalId").getAsInt()) : first;
        }
        return billing(call, channel, first, round(total));
    }

    // ---- 订单与钱 ----

    /** The signed-in user's order (总订单) by its Id, else refused. */
    static JsonObject order(AppServer.Call call, int id) {
        int userId = call.user().id();
        for (JsonObject order : call.state.orders) {
            if (order.get("Id").getAsInt() == id && (order.get("user_id").getAsInt() == userId || ComplainEndpoints.forwardedTo(call.state, id, userId))) {
                return order;
            }
        }
        throw new AppServer.ServerError(1, "订单不存在");
    }

    /** An instalment of the order (its "stages"), or null when none is asked for. */
    static JsonObject stage(JsonObject order, int stageId) {
        if (stageId == 0) {
            return null;
        }
        for (JsonElement e : stages(order)) {
            JsonObject candidate = e.getAsJsonObject();
            if ((candidate.has("Id") ? candidate.get("Id") : candidate.get("id")).getAsInt() == stageId) {
                return e.getAsJsonObject();
            }
        }
        throw new AppServer.ServerError(1, "账期不存在");
    }

    static JsonArray stages(JsonObject order) {
        return order.has("stages") ? order.getAsJsonArray("stages") : new JsonArray();
    }

    /** What paying the whole order costs: the rent actually due, the tax and the express fee. */
    static double payable(JsonObject order) {
        return round(num(order, "total_money_actual") + num(order, "tax_amount") + num(order, "express_fee"));
    }

    /** An instalment's amount; the first one also carries the tax and the express fee. */
    static double stagePayable(JsonObject order, JsonObject stage) {
        if (stage.get("state").getAsInt() == 1) {
            throw new AppServer.ServerError(1, "该期已付款");
        }
        boolean first = stages(order).get(0).getAsJsonObject() == stage;
        return round(num(stage, "money") + (first ? num(order, "tax_amount") + num(order, "express_fee") : 0));
    }

    /** Marks the order (or one instalment) paid by a pay type (0 balance, 1 Alipay, 2 WeChat). */
    static void paid(JsonObject order, JsonObject stage, int payType) {
        if (stage != null) {
            stage.addProperty("state", 1);
            stage.addProperty("pay_time", ServerState.now());
            for (JsonElement e : stages(order)) {
                if (e.getAsJsonObject().get("state").getAsInt() != 1) {
                    return;
                }
            }
        }
        order.addProperty("state", 1);
        order.addProperty("category", "paid");
        order.addProperty("pay_type", payType);
        order.addProperty("pay_time", ServerState.now());
        childOrders(order, child -> child.addProperty("order_code", 2));
    }

    static void childOrders(JsonObject order, java.util.function.Consumer<JsonObject> action) {
        for (String key : new String[] {"orders", "order_details"}) {
            if (order.has(key)) {
                order.getAsJsonArray(key).forEach(e -> action.accept(e.getAsJsonObject()));
            }
        }
    }

    /** The pay password the user set (as the app sends it) must match the one sent. */
    static void checkPayPassword(AppServer.Call call, ServerState.UserRecord user) {
        String sent = call.str("payPassword");
        for (JsonObject record : call.state.table("payPasswords")) {
            if (record.get("user_id").getAsInt() == user.id()) {
                if (!record.get("password").getAsString().equals(sent)) {
                    throw new AppServer.ServerError(1, "支付密码错误");
                }
                return;
            }
        }
        throw new AppServer.ServerError(1, "请先设置支付密码");
    }

    /** Takes the amount from the wallet balance and records the trade; refused when the balance is short. */
    static void debit(AppServer.Call call, ServerState.UserRecord user, double amount, String title, int type, long orderId) {
        if (num(user.info, "money") < amount) {
            throw new AppServer.ServerError(1, "余额不足");
        }
        WalletEndpoints.addTrade(call.state, user, -amount, title, type).addProperty("order_id", orderId);
    }

    /** A payment waiting at Alipay or WeChat Pay: kept unpaid until the payer's notice (none comes here). */
    static JsonObject billing(AppServer.Call call, String channel, JsonObject order, double amount) {
        JsonObject bill = new JsonObject();
        String tradeNo = channel.toUpperCase() + call.state.nextId();
        bill.addProperty("out_trade_no", tradeNo);
        bill.addProperty("channel", channel);
        bill.addProperty("user_id", call.user().id());
        bill.addProperty("order_id", order.get("Id").getAsInt());
        bill.addProperty("path", call.path);
        bill.addProperty("money", amount);
        bill.addProperty("state", "unpaid");
        // The order string holds only these plain fields, with a fixed app id. An Alipay app-pay
        // order string from Alipay's server SDK also carries biz_content, charset, timestamp,
        // version, sign_type and sign, and this stub supplies none of them.
        bill.addProperty("orderString", "app_id=aliuser&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                + "&total_amount=" + BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString()
                + "&subject=" + order.get("original_number").getAsString());
        call.state.table("billings").add(bill);
        return bill;
    }

    static JsonObject weChatPay(JsonObject bill) {
        JsonObject answer = new JsonObject();
        // The answer holds only prepayid, which is the local trade number rather than an id from
        // WeChat Pay, and the money. A WeChat Pay app request also needs appid, partnerid,
        // package, noncestr, timestamp and sign, and none of these come from this stub.
        answer.addProperty("prepayid", bill.get("out_trade_no").getAsString());
        answer.addProperty("money", bill.get("money").getAsDouble());
        return answer;
    }

    /** The coupon marked used and taken off the order's actual price, at most that price. */
    static void useCoupon(JsonObject order, JsonObject coupon) {
        double amount = Math.min(coupon.get("amount").getAsDouble(), num(order, "total_money_actual"));
        coupon.addProperty("used", 1);
        order.addProperty("total_coupon_amount", amount);
        order.addProperty("total_money_actual", round(num(order, "total_money_actual") - amount));
    }

    static JsonObject bestCoupon(AppServer.Call call) {
        int userId = call.user().id();
        JsonObject best = null;
        for (JsonObject coupon : call.state.table("coupons")) {
            if (coupon.get("user_id").getAsInt() == userId && coupon.get("used").getAsInt() == 0
                    && (best == null || coupon.get("amount").getAsDouble() > best.get("amount").getAsDouble())) {
                best = coupon;
            }
        }
        return best;
    }

    static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
