// Stand-in for the app's own server (see AppServer): the endpoints of red packets, the wallet, recharge, withdraw, transfer.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class WalletEndpoints {

    static void register(AppServer server) {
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
                income += money > 0 ? money : 0;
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
            trade.addProperty("account_name", card.get("bank_name").getAsString());
            trade.addProperty("account", card.get("bank_number").getAsString());
            trade.addProperty("procedures_money", String.valueOf(fee(money)));
            trade.addProperty("toaccount_money", String.valueOf(Math.round((money - fee(money)) * 100) / 100.0));
            return "";
        });

        // 删除交易记录（只从列表中去掉）
        server.route("wallet/transactionrecord/delete", call -> {
            trade(call, call.integer("id", 0)).addProperty("deleted", 1);
            return "";
        });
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
        JsonObject trade = new JsonObject();
        trade.addProperty("Id", state.nextId());
        trade.addProperty("transaction_number", "T" + System.currentTimeMillis() + trade.get("Id").getAsInt());
        trade.addProperty("user_id", user.id());
        trade.addProperty("money", money);
        trade.addProperty("title", title);
        trade.addProperty("type", type);
        trade.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        trade.addProperty("order_id", 0);
        double balance = Math.round((user.info.get("money").getAsDouble() + money) * 100) / 100.0;
        user.info.addProperty("money", balance);
        trade.addProperty("balance", String.valueOf(balance));
        state.table("trades").add(trade);
        return trade;
    }
}
