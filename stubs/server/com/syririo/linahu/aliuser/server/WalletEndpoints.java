// Stand-in for the app's own server (see AppServer): the endpoints of red packets, the wallet, recharge, withdraw, transfer.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class WalletEndpoints {

    static void register(AppServer server) {
        // 红包（平台发放，测试放在 state 的 "redPackets" 上）：state 0 未领取 1 已领取 2 已失效
        server.route("order/redPacketList", call -> {
            int userId = call.user().id(), wanted = call.integer("state", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject packet : call.state.table("redPackets")) {
                if (packet.get("user_id").getAsInt() == userId && packet.get("state").getAsInt() == wanted) {
                    rows.add(packet);
                }
            }
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pageSize", 20));
        });

        // 领取：能领的红包存入钱包余额
        server.route("order/receiveRedPacket", call -> {
            ServerState.UserRecord user = call.user();
            for (JsonObject packet : redPackets(call, "list", 0)) {
                if (packet.get("can_receive").getAsInt() != 1) {
                    throw new AppServer.ServerError(1, "订单未结束暂无法领取");
                }
            }
            for (JsonObject packet : redPackets(call, "list", 0)) {
                packet.addProperty("state", 1);
                packet.addProperty("receive_way", 1);
                packet.addProperty("receive_time", ServerState.now());
                addTrade(call.state, user, packet.get("amount").getAsDouble(), "领取红包", 6);
            }
            return "";
        });

        // 删除已失效的红包
        server.route("order/deleteRedPacket", call -> {
            call.state.table("redPackets").removeAll(redPackets(call, "list", 2));
            return "";
        });

        // 交易明细：某月（time "yyyy-MM"）的收支，type 0 全部 1 收入 2 支出；最新的在前；当月收入、支出合计
        server.route("wallet/transactionrecord/list", call -> {
            int userId = call.user().id(), type = call.integer("type", 0);
            String month = call.str("time") == null ? "" : call.str("time");
            List<JsonObject> rows = new ArrayList<>();
            double income = 0, pay = 0;
            List<JsonObject> trades = call.state.table("trades");
            for (int i = trades.size() - 1; i >= 0; i--) {
                JsonObject trade = trades.get(i);
                if (trade.get("user_id").getAsInt() != userId || !trade.get("create_time").getAsString().startsWith(month)
                        || trade.has("deleted")) {
                    continue;
                }
                double money = trade.get("money").getAsDouble();
                boolean arrived = !trade.has("way") || !"对公支付".equals(trade.get("way").getAsString()) || trade.get("state").getAsInt() == 1;
                income += money > 0 && arrived ? money : 0;
                pay += money < 0 ? -money : 0;
                if (type == 0 || type == (money > 0 ? 1 : 2)) {
                    rows.add(row(call.state, trade));
                }
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("incomemoney", income);
            totals.addProperty("paymoney", pay);
            JsonObject answer = new JsonObject();
            answer.add("money", totals);
            answer.add("page", Endpoints.page(rows, call.integer("page", 1), call.integer("pagesize", 20)));
            return answer;
        });

        // 充值：支付宝、微信下单（记下待付的支付单，给出交给支付 SDK 的订单串；到账由支付方回调，这里不改余额）
        server.route("alipay/app/recharge", call -> rechargeBill(call, "alipay").get("orderString").getAsString());
        server.route("wxpay/app/recharge", call -> PayEndpoints.weChatPay(rechargeBill(call, "wxpay")));

        // 对公转账充值：记一笔待充值（state 0）的充值，回交易单号；付款截图上传后待审核（2）；
        // 银行到账由平台核对（bankReceipt）：到账则加到余额（1），不符则不通过（3，写明原因），可改金额后重交
        server.route("wallet/manual/recharge", call -> {
            ServerState.UserRecord user = call.user();
            double money = Double.parseDouble(call.str("money"));
            if (money <= 0) {
                throw new AppServer.ServerError(1, "请输入正确的充值金额");
            }
            JsonObject trade = recordTrade(call.state, user, money, "余额充值", 1, 0);
            trade.addProperty("transaction_number", "R" + System.currentTimeMillis() + trade.get("Id").getAsInt());
            trade.addProperty("way", "对公支付");
            trade.addProperty("state", 0);
            return trade.get("transaction_number").getAsString();
        });
        server.route("wallet/complete/recharge", call -> {
            JsonObject trade = bankRecharge(call.state, call.user().id(), call.str("number"));
            int state = trade.get("state").getAsInt();
            if (state != 0 && state != 3) {
                throw new AppServer.ServerError(1, "该充值已提交");
            }
            if (call.str("screenshot") == null || call.str("screenshot").isEmpty()) {
                throw new AppServer.ServerError(1, "请上传付款截图");
            }
            if (call.str("money") != null) {
                trade.addProperty("money", Double.parseDouble(call.str("money")));
            }
            trade.addProperty("screenshot", call.str("screenshot"));
            trade.add("addressInfo", call.params.get("addressInfo"));
            trade.addProperty("state", 2);
            return "";
        });
        server.route("wallet/manual/recharge/info", call -> {
            JsonObject trade = bankRecharge(call.state, call.user().id(), call.str("number"));
            JsonObject info = new JsonObject();
            info.add("Id", trade.get("Id"));
            info.add("recharge_number", trade.get("transaction_number"));
            info.add("amount", trade.get("money"));
            info.add("state", trade.get("state"));
            info.add("screenshot", trade.get("screenshot"));
            info.add("remark", trade.get("remark"));
            info.add("create_time", trade.get("create_time"));
            info.add("user_id", trade.get("user_id"));
            info.add("bank_info", call.state.seed.getAsJsonObject("platformBankAccount"));
            return info;
        });

        // 交易详情
        server.route("wallet/transactionrecord/info", call -> row(call.state, trade(call, call.integer("id", 0))));

        // 提现手续费
        server.route("wallet/select_procedures_money", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("procedures_money", fee(Double.parseDouble(call.str("money"))));
            return answer;
        });

        // 提现到绑定的银行卡：扣余额，记一笔待平台打款的提现（到账金额为扣去手续费后的）
        server.route("wallet/manual/withdraw_money", call -> {
            ServerState.UserRecord user = call.user();
            double money = Double.parseDouble(call.str("money"));
            JsonObject card = PurseEndpoints.bankCard(call.state, user.id());
            if (card == null || card.get("Id").getAsInt() != call.integer("bank_card_id", 0)) {
                throw new AppServer.ServerError(1, "请先绑定银行卡");
            }
            checkCanPay(call.state, user, call.str("pay_password"), money);
            JsonObject trade = addTrade(call.state, user, -money, "提现", 3);
            trade.addProperty("state", 0);
            trade.addProperty("way", "银行卡");
            trade.addProperty("account_name", card.get("user_name").getAsString());
            trade.addProperty("bank_name", card.get("bank_name").getAsString());
            trade.addProperty("account", card.get("bank_number").getAsString());
            trade.addProperty("procedures_money", String.valueOf(fee(money)));
            trade.addProperty("toaccount_money", String.valueOf(Math.round((money - fee(money)) * 100) / 100.0));
            return "";
        });

        // 按手机号查收款人（平台上注册的用户）
        server.route("wallet/accountInfo", call -> accountInfo(call, call.str("payee_account")));
        server.route("order/accountInfo", call -> accountInfo(call, call.str("account"))); // 转发订单、转发红包

        // 最近转发红包的收款人（每人一条，最新的在前）
        server.route("order/redPacketTransRecord", call -> {
            int userId = call.user().id();
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> records = call.state.table("redPacketTransRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).get("payer_id").getAsInt() == userId) {
                    rows.add(records.get(i));
                }
            }
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pagesize", 20));
        });

        // 转发红包（ids）给平台用户（userId）：短信验证码、支付密码核对后，我的红包记为已转发，收款人得到一个未领取的
        server.route("order/transRedPacket", call -> {
            ServerState.UserRecord user = call.user();
            ServerState.UserRecord payee = call.state.userById(call.integer("userId", 0));
            if (payee == null || payee == user) {
                throw new AppServer.ServerError(1, "收款账户不存在");
            }
            PurseEndpoints.checkSmsCode(call.state, user.info.get("mobile").getAsString(), call.str("captcha"));
            PurseEndpoints.checkPayPassword(call.state, user, call.str("pay_password"));
            for (JsonObject packet : redPackets(call, "ids", 0)) {
                JsonObject forwarded = packet.deepCopy();
                forwarded.addProperty("Id", call.state.nextId());
                forwarded.addProperty("user_id", payee.id());
                call.state.table("redPackets").add(forwarded);
                packet.addProperty("state", 1);
                packet.addProperty("receive_way", 2);
                packet.addProperty("trans_user_id", payee.id());
                packet.addProperty("trans_user_name", payee.info.get("user_name").getAsString());
                packet.addProperty("trans_user_mobile", payee.info.get("mobile").getAsString());
                packet.addProperty("receive_time", ServerState.now());
            }
            call.state.table("redPacketTransRecords").removeIf(r -> r.get("payer_id").getAsInt() == user.id() && r.get("userId").getAsInt() == payee.id());
            JsonObject record = new JsonObject();
            record.addProperty("payer_id", user.id());
            record.addProperty("userId", payee.id());
            record.addProperty("account", payee.info.get("mobile").getAsString());
            record.addProperty("accountName", payee.info.get("user_name").getAsString());
            record.add("userHeadImage", payee.info.get("user_head_image"));
            record.addProperty("createTime", ServerState.now());
            call.state.table("redPacketTransRecords").add(record);
            return "";
        });

        // 最近转账的收款人（每人一条，最新的在前）
        server.route("wallet/toAccountRecord", call -> {
            int userId = call.user().id();
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> records = call.state.table("toAccountRecords");
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).get("payer_id").getAsInt() == userId) {
                    rows.add(records.get(i));
                }
            }
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pagesize", 20));
        });
        server.route("wallet/deleteToAccountRecord", call -> {
            int userId = call.user().id(), payeeId = call.integer("userId", 0);
            call.state.table("toAccountRecords").removeIf(r -> r.get("payer_id").getAsInt() == userId && r.get("userId").getAsInt() == payeeId);
            return "";
        });

        // 转账手续费（转到他人账户、转到微信时收取）
        server.route("wallet/transactionrecord/get_procedures_money", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("procedures_money", fee(Double.parseDouble(call.str("money"))));
            return answer;
        });

        // 转给平台用户（免手续费）；转到他人账户（加收手续费，按收款人姓名核对）
        server.route("wallet/toaccount", call -> transfer(call, false));
        server.route("alipay/app/toaccount", call -> transfer(call, true));

        // 微信授权：授权是微信一方的事（测试记在 "wxAuthorizations" {code, nickname, openid}），按授权码查出微信用户
        server.route("wx/getWxUserInfo", call -> {
            call.user();
            // A code is only matched against the stored rows, so the same code can be looked up
            // any number of times and never expires. In WeChat's own OAuth flow, an authorization
            // code is exchanged once for an access token and lapses after about five minutes.
            return wxAuthorization(call.state, "code", call.str("code"));
        });

        // 转到本人微信：短信验证码、付款检查后，扣去金额和手续费，记一笔交易和一笔待微信打款的记录（"wxPayouts"）
        server.route("wxpay/app/toaccount", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject wx = wxAuthorization(call.state, "openid", call.str("open_id"));
            PurseEndpoints.checkSmsCode(call.state, user.info.get("mobile").getAsString(), call.str("captcha"));
            double money = Double.parseDouble(call.str("money")), fee = fee(money);
            checkCanPay(call.state, user, call.str("pay_password"), money + fee);
            JsonObject out = addTrade(call.state, user, -(money + fee), "转账到微信", 2);
            out.addProperty("toaccount_money", String.valueOf(money));
            out.addProperty("procedures_money", String.valueOf(fee));
            out.addProperty("account_name", wx.get("nickname").getAsString());
            out.addProperty("account", wx.get("openid").getAsString());
            out.addProperty("to_way", "微信");
            JsonObject payout = new JsonObject();
            payout.addProperty("Id", call.state.nextId());
            payout.addProperty("user_id", user.id());
            payout.add("trade_id", out.get("Id"));
            payout.add("openid", wx.get("openid"));
            payout.addProperty("payee_name", call.str("payee_name"));
            payout.addProperty("money", money);
            payout.add("addressInfo", call.params.get("addressInfo"));
            payout.add("create_time", out.get("create_time"));
            call.state.table("wxPayouts").add(payout);
            return "";
        });

        // 删除交易记录（只从列表中去掉）
        server.route("wallet/transactionrecord/delete", call -> {
            trade(call, call.integer("id", 0)).addProperty("deleted", 1);
            return "";
        });
    }

    /** 平台核对对公转账的银行到账（由测试代平台做）：到账则充值完成、加到余额；refusal 不为空时不通过并写明原因 */
    public static void bankReceipt(ServerState state, String number, String refusal) {
        JsonObject trade = state.table("trades").stream().filter(t -> t.has("transaction_number")
                && t.get("transaction_number").getAsString().equals(number)).findFirst().get();
        ServerState.UserRecord user = state.userById(trade.get("user_id").getAsInt());
        if (refusal != null) {
            trade.addProperty("state", 3);
            trade.addProperty("remark", refusal);
            return;
        }
        double balance = Math.round((user.info.get("money").getAsDouble() + trade.get("money").getAsDouble()) * 100) / 100.0;
        user.info.addProperty("money", balance);
        trade.addProperty("balance", String.valueOf(balance));
        trade.addProperty("state", 1);
    }

    /** 用户的一笔对公转账充值（按交易单号） */
    static JsonObject bankRecharge(ServerState state, int userId, String number) {
        for (JsonObject trade : state.table("trades")) {
            if (trade.get("user_id").getAsInt() == userId && trade.has("transaction_number") && trade.get("transaction_number").getAsString().equals(number)
                    && trade.has("way") && "对公支付".equals(trade.get("way").getAsString())) {
                return trade;
            }
        }
        throw new AppServer.ServerError(1, "充值记录不存在");
    }

    /** 支付宝、微信充值的待付支付单 */
    static JsonObject rechargeBill(AppServer.Call call, String channel) {
        double money = Double.parseDouble(call.str("money"));
        if (money <= 0) {
            throw new AppServer.ServerError(1, "请输入正确的充值金额");
        }
        JsonObject bill = new JsonObject();
        String tradeNo = channel.toUpperCase() + call.state.nextId();
        bill.addProperty("out_trade_no", tradeNo);
        bill.addProperty("channel", channel);
        bill.addProperty("user_id", call.user().id());
        bill.addProperty("order_id", 0);
        bill.addProperty("path", call.path);
        bill.addProperty("money", money);
        bill.addProperty("state", "unpaid");
        // The order string here is plain text with a fixed app_id and no charset, timestamp,
        // version, sign_type or sign, and out_trade_no, total_amount and subject sit at the top
        // level. A real Alipay app-payment order string carries its business fields inside a
        // biz_content JSON value and is signed by the merchant, and the payment SDK rejects an
        // unsigned one.
        bill.addProperty("orderString", "app_id=aliuser&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                + "&total_amount=" + java.math.BigDecimal.valueOf(money).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString() + "&subject=余额充值");
        call.state.table("billings").add(bill);
        return bill;
    }

    /** 按手机号查平台上注册的用户 */
    static JsonObject accountInfo(AppServer.Call call, String mobile) {
        call.user();
        ServerState.UserRecord payee = call.state.usersByMobile.get(mobile);
        if (payee == null) {
            throw new AppServer.ServerError(500, "该账户不存在");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("Id", payee.id());
        answer.addProperty("mobile", payee.info.get("mobile").getAsString());
        answer.addProperty("user_name", payee.info.get("user_name").getAsString());
        answer.add("user_head_image", payee.info.get("user_head_image"));
        return answer;
    }

    /** 转账：短信验证码、付款检查后，付款人付出金额（和手续费），收款人收到金额；两边各记一笔，记下收款人 */
    static Object transfer(AppServer.Call call, boolean withFee) {
        ServerState.UserRecord payer = call.user();
        ServerState.UserRecord payee = call.state.usersByMobile.get(call.str("payee_account"));
        if (payee == null || payee == payer) {
            throw new AppServer.ServerError(1, "收款账户不存在");
        }
        if (withFee && !payee.info.get("user_name").getAsString().equals(call.str("payee_name"))) {
            throw new AppServer.ServerError(1, "收款人姓名与账户不符");
        }
        PurseEndpoints.checkSmsCode(call.state, payer.info.get("mobile").getAsString(), call.str("captcha"));
        double money = Double.parseDouble(call.str("money")), fee = withFee ? fee(money) : 0;
        checkCanPay(call.state, payer, call.str("pay_password"), money + fee);
        JsonObject out = addTrade(call.state, payer, -(money + fee), "转账给" + payee.info.get("user_name").getAsString(), 2);
        out.addProperty("toaccount_money", String.valueOf(money));
        out.addProperty("procedures_money", String.valueOf(fee));
        out.addProperty("account_name", payee.info.get("user_name").getAsString());
        out.addProperty("account", payee.info.get("mobile").getAsString());
        out.addProperty("to_way", "平台账户");
        JsonObject in = addTrade(call.state, payee, money, "来自" + payer.info.get("user_name").getAsString() + "的转账", 2);
        in.addProperty("account_name", payer.info.get("user_name").getAsString());
        in.addProperty("account", payer.info.get("mobile").getAsString());
        in.addProperty("to_way", "平台账户");
        call.state.table("toAccountRecords").removeIf(r -> r.get("payer_id").getAsInt() == payer.id() && r.get("userId").getAsInt() == payee.id());
        JsonObject record = new JsonObject();
        record.addProperty("payer_id", payer.id());
        record.addProperty("userId", payee.id());
        record.addProperty("account", payee.info.get("mobile").getAsString());
        record.addProperty("accountName", payee.info.get("user_name").getAsString());
        record.add("userHeadImage", payee.info.get("user_head_image"));
        record.addProperty("createTime", out.get("create_time").getAsString());
        call.state.table("toAccountRecords").add(record);
        return "";
    }

    /** 微信一方记下的授权（按 code 或 openid） */
    static JsonObject wxAuthorization(ServerState state, String key, String value) {
        for (JsonObject auth : state.table("wxAuthorizations")) {
            if (auth.get(key).getAsString().equals(value)) {
                return auth;
            }
        }
        throw new AppServer.ServerError(1, "微信授权已失效，请重新授权");
    }

    /** 请求体中 key 下的 id 所指的、本人的、处于该状态的红包；有一个不是就回错 */
    static List<JsonObject> redPackets(AppServer.Call call, String key, int state) {
        int userId = call.user().id();
        List<JsonObject> found = new ArrayList<>();
        for (com.google.gson.JsonElement id : call.params.getAsJsonArray(key)) {
            JsonObject packet = call.state.table("redPackets").stream().filter(p -> p.get("Id").getAsLong() == id.getAsLong()
                    && p.get("user_id").getAsInt() == userId && p.get("state").getAsInt() == state).findFirst().orElse(null);
            if (packet == null) {
                throw new AppServer.ServerError(1, "红包不存在或已处理");
            }
            found.add(packet);
        }
        return found;
    }

    /** 手续费：千分之一，按分四舍五入 */
    static double fee(double money) {
        return Math.round(money * FEE_RATE * 100) / 100.0;
    }

    static final double FEE_RATE = 0.001;

    /** 付出余额前的检查：失信、钱包冻结、支付密码、余额 */
    static void checkCanPay(ServerState state, ServerState.UserRecord user, String payPassword, double money) {
        if (user.info.get("is_break_faith").getAsInt() == 1) {
            throw new AppServer.ServerError(1, "您已被列为失信用户，无法进行该操作");
        }
        if (user.info.get("wallet_state").getAsInt() == 0) {
            throw new AppServer.ServerError(1, "您的钱包已冻结，无法进行该操作");
        }
        PurseEndpoints.checkPayPassword(state, user, payPassword);
        if (money <= 0 || money > user.info.get("money").getAsDouble()) {
            throw new AppServer.ServerError(1, "余额不足");
        }
    }

    /** 用户名下的一条交易记录，别人的或不存在的回错 */
    static JsonObject trade(AppServer.Call call, int id) {
        int userId = call.user().id();
        for (JsonObject trade : call.state.table("trades")) {
            if (row(call.state, trade).get("Id").getAsInt() == id && trade.get("user_id").getAsInt() == userId) {
                return trade;
            }
        }
        throw new AppServer.ServerError(1, "交易记录不存在");
    }

    /** 交易记录按 App 的 Trade / TradeDetail 读出：说明、收支方向（1 收入 2 支出）、金额（正数）、方式 */
    static JsonObject row(ServerState state, JsonObject trade) {
        if (!trade.has("Id")) {
            trade.addProperty("Id", state.nextId());
        }
        if (!trade.has("transaction_number")) {
            trade.addProperty("transaction_number", "T" + System.currentTimeMillis() + trade.get("Id").getAsInt());
        }
        JsonObject row = trade.deepCopy();
        double money = trade.get("money").getAsDouble();
        row.addProperty("describe", trade.get("title").getAsString());
        row.addProperty("tr_type", money > 0 ? 1 : 2);
        row.addProperty("money", Math.abs(money));
        if (!row.has("way")) {
            row.addProperty("way", "余额");
        }
        if (!row.has("state")) {
            row.addProperty("state", 1);
        }
        for (String amount : new String[] {"procedures_money", "toaccount_money", "tax_money", "settlement_money"}) {
            if (!row.has(amount)) {
                row.addProperty(amount, "0");
            }
        }
        return row;
    }

    /** 记一笔资金变动（金额带符号，元），并改用户余额 */
    static JsonObject addTrade(ServerState state, ServerState.UserRecord user, double money, String title, int type) {
        double balance = Math.round((user.info.get("money").getAsDouble() + money) * 100) / 100.0;
        user.info.addProperty("money", balance);
        JsonObject trade = recordTrade(state, user, money, title, type, 0);
        trade.addProperty("balance", String.valueOf(balance));
        return trade;
    }

    /** 记一笔交易（余额由调用方处理）：单号、时间、关联的订单 */
    static JsonObject recordTrade(ServerState state, ServerState.UserRecord user, double money, String title, int type, long orderId) {
        JsonObject trade = new JsonObject();
        trade.addProperty("Id", state.nextId());
        trade.addProperty("transaction_number", "T" + System.currentTimeMillis() + trade.get("Id").getAsInt());
        trade.addProperty("user_id", user.id());
        trade.addProperty("money", money);
        trade.addProperty("title", title);
        trade.addProperty("type", type);
        trade.addProperty("create_time", ServerState.now());
        trade.addProperty("order_id", orderId);
        state.table("trades").add(trade);
        return trade;
    }
}
