// Stand-in for the app's own server (see AppServer): the endpoints of invoices, bills, batch repayment, appeals.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class BillEndpoints {

    /** The tax rate of an invoice (the share of the invoiced amount that is tax, on top of the amount without it): the rent quotes' tax point. */
    static double taxRate(AppServer.Call call) {
        return call.state.seed.getAsJsonObject("rentInvoice").get("taxPoint").getAsDouble() / 100;
    }

    static void register(AppServer server) {
        // 开票前的订单金额
        server.route("invoice/order_money", call -> order(call, call.integer("originalOrderId", 0)).get("money").getAsDouble());

        // 发票抬头（开票信息）：分页、新增、修改（改后重新审核）、删除、设为默认
        server.route("invoice/list", call -> Endpoints.page(titlesOf(call), call.integer("page", 1), call.integer("pagesize", 10)));
        server.route("invoice/add", call -> {
            JsonObject title = titleFields(call.params);
            title.addProperty("Id", call.state.nextId());
            title.addProperty("create_user", call.user().id());
            title.addProperty("state", 0);
            title.addProperty("is_default", 0);
            title.addProperty("create_time", ServerState.now());
            call.state.table("invoiceTitles").add(0, title);
            return "";
        });
        server.route("invoice/update", call -> {
            JsonObject title = title(call, call.integer("Id", 0));
            JsonObject fields = titleFields(call.params);
            fields.keySet().forEach(k -> title.add(k, fields.get(k)));
            title.addProperty("state", 0);
            return "";
        });
        server.route("invoice/deleted", call -> {
            call.state.table("invoiceTitles").remove(title(call, call.integer("id", 0)));
            return "";
        });
        server.route("invoceinfo/setDefault", call -> {
            JsonObject chosen = title(call, call.integer("id", 0));
            boolean on = call.integer("state", 0) == 1;
            titlesOf(call).forEach(t -> t.addProperty("is_default", 0));
            chosen.addProperty("is_default", on ? 1 : 0);
            return "";
        });
        // 默认的发票抬头；没有时是空的（Id 为 0，页面不带出）
        server.route("invoceinfo/getDefaultInvoiceInfo", call -> titlesOf(call).stream()
                .filter(t -> t.get("is_default").getAsInt() == 1).findFirst()
                .orElse(new JsonObject()));

        registerInvoices(server);
        registerSignOrderBills(server);
        registerAppeals(server);
        registerAdvanceInvoices(server);
        registerPublicPayments(server);

        // 订单的发票：开票金额算出不含税金额和税额，订单号和下单时间取自订单
        server.route("invoice/info", call -> {
            int orderId = call.integer("id", 0);
            JsonObject order = order(call, orderId);
            JsonObject invoice = call.state.table("invoices").stream()
                    .filter(i -> i.get("orderIds").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(orderId)) || order.has("orders")
                            && java.util.stream.StreamSupport.stream(order.getAsJsonArray("orders").spliterator(), false).anyMatch(c -> i.getAsJsonArray("orderIds").contains(c.getAsJsonObject().get("order_id"))))
                    .findFirst().orElseThrow(() -> new AppServer.ServerError(1, "该订单还没有申请开票")).deepCopy();
            invoice.addProperty("original_order_id", orderId);
            invoice.add("original_number", order.get("original_number"));
            invoice.add("order_create_time", order.get("create_time"));
            double amount = invoice.get("invoice_amount").getAsDouble(), noTax = Math.round(amount / (1 + taxRate(call)) * 100) / 100.0;
            invoice.addProperty("tax_included", amount);
            invoice.addProperty("no_tax_amount", noTax);
            invoice.addProperty("tax_amount", Math.round((amount - noTax) * 100) / 100.0);
            return invoice;
        });
    }

    /** Invoices for paid orders: the orders to invoice, the invoice worked out, made (its unpaid tax paid), listed. */
    static void registerInvoices(AppServer server) {
        server.route("invoice/orderList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject child : childOrders(call)) {
                if (child.get("invoice_state").getAsInt() == 0 && child.get("money_actual").getAsDouble() > 0) {
                    rows.add(billOrder(call, child));
                }
            }
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pagesize", 10));
        });
        server.route("invoice/orderListWithInvoice", call -> {
            com.google.gson.JsonArray ids = call.params.getAsJsonArray("list");
            List<JsonObject> rows = new ArrayList<>();
            childOrders(call).stream().filter(c -> ids.contains(c.get("order_id"))).forEach(rows::add);
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pagesize", 10));
        });
        server.route("invoice/confirmInvoiceInfo", call -> workOut(call));
        server.route("invoice/makeInvoiceWithNoPay", call -> {
            JsonObject invoice = workOut(call);
            if (invoice.get("tax_money_unpaid").getAsDouble() + invoice.get("express_fee").getAsDouble() > 0) {
                throw new AppServer.ServerError(1, "请先支付税金");
            }
            make(call, invoice);
            return "";
        });
        server.route("wallet/invoicePay", call -> {
            ServerState.UserRecord user = call.user();
            PayEndpoints.checkPayPassword(call, user);
            JsonObject invoice = workOut(call);
            double due = invoice.get("tax_money_unpaid").getAsDouble() + invoice.get("express_fee").getAsDouble();
            PayEndpoints.debit(call, user, due, "发票税金", 10, 0); // 10: the app's tax trade
            invoice.addProperty("tax_money_paid", invoice.get("tax_money_paid").getAsDouble() + due);
            invoice.addProperty("tax_money_unpaid", 0);
            make(call, invoice);
            return "";
        });
        // 支付宝、微信：下单后等待支付结果（替身总是未支付），不开票
        server.route("alipay/app/invoicePay", call -> "invoice_tax=" + workOut(call).get("tax_money_unpaid").getAsDouble());
        server.route("wxpay/app/invoicePay", call -> {
            JsonObject pay = new JsonObject();
            // The prepay id is made up here from the next id, and no WeChat Pay order is placed. A
            // real prepay id is issued by WeChat Pay's unified order call.
            pay.addProperty("prepayid", "wx" + call.state.nextId());
            pay.addProperty("money", workOut(call).get("tax_money_unpaid").getAsDouble());
            return pay;
        });
        server.route("invoice/invoiceList", call -> {
            int userId = call.user().id();
            List<JsonObject> mine = new ArrayList<>();
            call.state.table("invoices").stream().filter(i -> i.get("create_user").getAsInt() == userId).forEach(mine::add);
            return Endpoints.page(mine, call.integer("page", 1), call.integer("pagesize", 10));
        });
        server.route("invoice/invoiceDetail", call -> {
            int userId = call.user().id(), id = call.integer("invoiceId", 0);
            return call.state.table("invoices").stream().filter(i -> i.get("create_user").getAsInt() == userId
                    && i.get("Id").getAsInt() == id).findFirst().orElseThrow(() -> new AppServer.ServerError(1, "发票不存在"));
        });
    }

    /**
     * Sign-order bills (签单：先用车后付款): the user's sign orders (order_pay_type 1) that are unpaid (payment_state 0)
     * or paid (1); each is repaid whole, its amount plus the live interest and liquidated damages.
     */
    static void registerSignOrderBills(AppServer server) {
        server.route("signorder/limitamount/getAccountList", call -> {
            int wanted = call.integer("paymentState", 0);
            String date = call.str("paymentDate");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : signOrders(call)) {
                if (paymentState(order) == wanted && (wanted != 0 || openRecord(call, "orderIds", order.get("Id")) == null) && (date == null || date.isEmpty() || str(order, "payment_date_plan").startsWith(date))) {
                    rows.add(billAccount(order));
                }
            }
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pageSize", 10));
        });
        server.route("signorder/limitamount/confirmPaymentInfo", call -> {
            List<JsonObject> orders = unpaidSignOrders(call);
            double money = 0, damages = 0, interest = 0;
            for (JsonObject order : orders) {
                money += num(order, "money");
                damages += num(order, "liquidated_damages_live");
                interest += num(order, "interest_live");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("totalOrderMoney", round(money));
            answer.addProperty("totalLiquidatedDamagesMoney", round(damages));
            answer.addProperty("totalPaymentMoney", round(money + damages + interest));
            if (call.integer("isInvoice", 0) == 1) {
                answer.add("invoiceInfo", signOrderInvoice(call, money));
            }
            return answer;
        });
    }

    /**
     * Appeals against the user (another party's, in table "appeals": {Id, user_id, owner_name, idcard_name, phone_number,
     * appeal_reason, appeal_state, create_time, orderIds}): listed, their sign orders listed and repaid from the balance.
     */
    static void registerAppeals(AppServer server) {
        server.route("order/appealList", call -> {
            int userId = call.user().id(), wanted = call.integer("appealState", -1);
            String owner = call.str("ownerName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject appeal : call.state.table("appeals")) {
                if (appeal.get("user_id").getAsInt() == userId && (wanted < 0 || appeal.get("appeal_state").getAsInt() == wanted)
                        && (owner == null || owner.isEmpty() || str(appeal, "owner_name").contains(owner))) {
                    JsonObject row = appeal.deepCopy();
                    for (String key : new String[] {"accept_time", "cancel_time", "reject_time", "register_time", "finish_time", "reject_reason"}) {
                        row.addProperty(key, str(appeal, key));
                    }
                    row.addProperty("order_count", appeal.getAsJsonArray("orderIds").size());
                    rows.add(row);
                }
            }
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pageSize", 10));
        });
        server.route("order/appealOrderList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            double total = 0;
            for (JsonObject order : appealOrders(call)) {
                rows.add(billAccount(order));
                total += paymentState(order) == 0 ? num(order, "money") + num(order, "liquidated_damages_live") + num(order, "interest_live") : 0;
            }
            JsonObject answer = new JsonObject();
            answer.add("page", Endpoints.page(rows, call.integer("page", 1), call.integer("pageSize", 10)));
            answer.addProperty("total_payment_money", round(total));
            return answer;
        });
        server.route("order/getSignOrderInterestInfoWithAppealOrder", call -> {
            ServerState.UserRecord user = call.user();
            double interest = 0, damages = 0;
            for (JsonObject order : appealOrders(call)) {
                interest += paymentState(order) == 0 ? num(order, "interest_live") : 0;
                damages += paymentState(order) == 0 ? num(order, "liquidated_damages_live") : 0;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("interest", round(interest));
            answer.addProperty("liquidatedDamages", round(damages));
            answer.add("walletState", user.info.get("wallet_state"));
            answer.add("isSetPayPassword", user.info.get("is_set_pay_password"));
            return answer;
        });
        server.route("wallet/signOrderPayWithAppeal", call -> {
            ServerState.UserRecord user = call.user();
            PayEndpoints.checkPayPassword(call, user);
            List<JsonObject> unpaid = new ArrayList<>();
            double total = 0;
            for (JsonObject order : appealOrders(call)) {
                if (paymentState(order) == 0) {
                    unpaid.add(order);
                    total += num(order, "money") + num(order, "liquidated_damages_live") + num(order, "interest_live");
                }
            }
            if (unpaid.isEmpty()) {
                throw new AppServer.ServerError(1, "申诉的订单已全部还款");
            }
            total = round(total);
            PayEndpoints.debit(call, user, total, "申诉订单还款", 4, 0);
            for (JsonObject order : unpaid) {
                PayEndpoints.repaid(order, null);
            }
            return String.valueOf(total);
        });
    }

    /**
     * Advance invoices (垫资开票): an invoice asked for an unpaid sign order before it is repaid; the owner confirms
     * it, then the platform issues it.
     */
    static void registerAdvanceInvoices(AppServer server) {
        server.route("invoice/advanceOrderList", call -> {
            String search = call.str("searchStr");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject order : signOrders(call)) {
                if (paymentState(order) == 0 && num(order, "is_advance_invoice") == 0
                        && (search == null || search.isEmpty() || str(order, "original_number").contains(search))) {
                    JsonObject row = new JsonObject();
                    row.add("orderId", order.get("Id"));
                    row.add("originalOrderId", order.get("Id"));
                    row.addProperty("orderNumber", str(order, "original_number"));
                    row.addProperty("originalNumber", str(order, "original_number"));
                    row.addProperty("createTime", str(order, "create_time"));
                    row.addProperty("ownerName", str(order, "owner_name"));
                    row.addProperty("workAddress", str(order, "address"));
                    row.addProperty("orderMoney", num(order, "money"));
                    row.addProperty("paymentMoney", num(order, "money"));
                    row.addProperty("totalPaymentMoney", num(order, "money"));
                    row.addProperty("isIncludeTax", 1);
                    rows.add(row);
                }
            }
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pagesize", 10));
        });
        server.route("invoice/confirmAdvanceInvoiceInfo", call -> signOrderInvoice(call, advanceMoney(call)));
        server.route("invoice/makeAdvanceInvoice", call -> {
            JsonObject invoice = signOrderInvoice(call, advanceMoney(call));
            invoice.addProperty("is_advance_invoice", 1);
            invoice.addProperty("advance_state", 0);
            make(call, invoice, false);
            for (com.google.gson.JsonElement id : invoice.getAsJsonArray("orderIds")) {
                order(call, id.getAsLong()).addProperty("is_advance_invoice", 1);
            }
            return "";
        });
    }

    /**
     * Bank-transfer repayment (对公付款), records in table "publicPayments": made for the chosen sign orders (or the
     * orders of the chosen advance invoices) waiting for the proof (state -1); the proof uploaded (0, the platform
     * checks the bank's receipt: 1 passed, 2 refused); cancelled (3); a record not yet uploaded can be deleted.
     */
    static void registerPublicPayments(AppServer server) {
        server.route("wallet/signOrderPayWithPublicPayment", call -> {
            PayEndpoints.checkPayPassword(call, call.user());
            JsonObject record = newRecord(call, unpaidSignOrders(call));
            if (call.integer("isInvoice", 0) == 1) {
                record.addProperty("isInvoice", 1);
                record.add("invoiceInfo", signOrderInvoice(call, record.get("orderMoney").getAsDouble()));
            }
            return result(record);
        });
        server.route("wallet/signOrderPayWithInvoiceWithPublicPayment", call -> {
            PayEndpoints.checkPayPassword(call, call.user());
            call.params.add("originalOrderIds", invoiceOrderIds(call));
            JsonObject record = newRecord(call, unpaidSignOrders(call));
            record.addProperty("isAdvanceInvoice", 1);
            record.add("invoiceIds", call.params.getAsJsonArray("invoiceIds"));
            record.addProperty("invoiceCount", record.getAsJsonArray("invoiceIds").size());
            JsonObject sum = new JsonObject();
            for (String key : new String[] {"no_tax_amount", "tax_amount", "tax_included", "tax_money_unpaid", "express_fee"}) {
                double total = 0;
                for (JsonObject invoice : chosenInvoices(call)) {
                    total += num(invoice, key);
                }
                sum.addProperty(key, round(total));
            }
            record.add("invoiceInfo", sum);
            return result(record);
        });
        // 带发票的待还账单：垫资开票的发票，其订单还没还清、也不在进行中的对公付款里
        server.route("invoice/unPayInvoiceList", call -> {
            int userId = call.user().id();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject invoice : call.state.table("invoices")) {
                if (invoice.get("create_user").getAsInt() == userId && num(invoice, "is_advance_invoice") == 1
                        && openRecord(call, "invoiceIds", invoice.get("Id")) == null
                        && java.util.stream.StreamSupport.stream(invoice.getAsJsonArray("orderIds").spliterator(), false).anyMatch(id -> paymentState(order(call, id.getAsLong())) == 0)) {
                    rows.add(invoice);
                }
            }
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pagesize", 10));
        });
        server.route("wallet/signOrderPayWithInvoice", call -> {
            call.params.add("originalOrderIds", invoiceOrderIds(call));
            return batchRepay(call);
        });
        // 支付宝、微信：下单后等待支付结果（替身总是未支付）
        server.route("alipay/signOrderPayWithInvoice", call -> {
            JsonObject bill = invoiceBilling(call, "alipay"), answer = new JsonObject();
            answer.add("result", bill.get("orderString"));
            answer.add("money", bill.get("money"));
            return answer;
        });
        server.route("wxpay/signOrderPayWithInvoice", call -> PayEndpoints.weChatPay(invoiceBilling(call, "wxpay")));
        server.route("signorder/limitamount/getPublicPaymentRecord", call -> {
            int wanted = call.integer("state", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : recordsOf(call)) {
                int state = record.get("state").getAsInt();
                if (state == wanted || wanted == -1 && state == 3) {
                    rows.add(record);
                }
            }
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pageSize", 10));
        });
        server.route("signorder/limitamount/getPublicPaymentRecordDetail", call -> record(call, call.integer("id", 0)));
        server.route("signorder/limitamount/cancelPayment", call -> {
            JsonObject record = record(call, call.integer("id", 0));
            if (record.get("state").getAsInt() != -1) {
                throw new AppServer.ServerError(1, "该对公付款已上传凭证，不能取消");
            }
            record.addProperty("state", 3);
            return "";
        });
        server.route("signorder/limitamount/deletePaymentRecord", call -> {
            JsonObject record = record(call, call.integer("id", 0));
            int state = record.get("state").getAsInt();
            if (state != -1 && state != 3) {
                throw new AppServer.ServerError(1, "该对公付款已上传凭证，不能删除");
            }
            call.state.table("publicPayments").remove(record);
            return "";
        });
        // 上传付款凭证（未通过的可再次上传）：等待平台核对银行到账
        server.route("signorder/limitamount/completePublicPayment", call -> {
            JsonObject record = record(call, call.integer("recordId", 0));
            int state = record.get("state").getAsInt();
            if (state != -1 && state != 2) {
                throw new AppServer.ServerError(1, "该对公付款不能上传凭证");
            }
            if (call.str("images") == null || call.str("images").isEmpty()) {
                throw new AppServer.ServerError(1, "请上传付款凭证");
            }
            record.addProperty("state", 0);
            record.addProperty("uploadTime", ServerState.now());
            JsonObject proof = new JsonObject();
            proof.addProperty("id", call.state.nextId());
            proof.add("record_id", record.get("id"));
            proof.addProperty("images", call.str("images"));
            proof.add("paymentMoney", record.get("paymentMoney"));
            proof.add("paidMoney", record.get("paidMoney"));
            proof.addProperty("isRecalculate", 0);
            proof.addProperty("auditState", 0);
            proof.addProperty("createTime", ServerState.now());
            call.state.table("paymentCertificates").add(0, proof);
            return "";
        });
        server.route("signorder/limitamount/getPublicPaymentCertificate", call -> {
            JsonObject record = record(call, call.integer("recordId", 0));
            List<JsonObject> rows = new ArrayList<>();
            call.state.table("paymentCertificates").stream().filter(p -> p.get("record_id").equals(record.get("id"))).forEach(rows::add);
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pageSize", 10));
        });
        server.route("signorder/limitamount/getInvoiceList", call -> {
            JsonObject record = record(call, call.integer("recordId", 0));
            List<JsonObject> rows = new ArrayList<>();
            call.state.table("invoices").stream().filter(i -> record.has("invoiceIds") && record.getAsJsonArray("invoiceIds").contains(i.get("Id"))).forEach(rows::add);
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pageSize", 10));
        });
        // 一笔付款的订单明细：type 1 为付款记录的订单，2 为确认还款时选中的订单
        server.route("signorder/limitamount/getOrderList", call -> {
            com.google.gson.JsonArray ids = call.integer("type", 2) == 1
                    ? record(call, call.integer("recordId", 0)).getAsJsonArray("orderIds") : call.params.getAsJsonArray("orderIds");
            List<JsonObject> rows = new ArrayList<>();
            for (com.google.gson.JsonElement id : ids) {
                JsonObject order = order(call, id.getAsLong());
                double money = num(order, "money"), noTax = round(money / (1 + taxRate(call)));
                JsonObject row = new JsonObject();
                row.add("Id", order.get("Id"));
                row.add("originalOrderId", order.get("Id"));
                row.addProperty("originalNumber", str(order, "original_number"));
                row.addProperty("orderMoney", money);
                row.addProperty("moneyTotal", money);
                row.addProperty("liquidatedDamages", num(order, "liquidated_damages_live"));
                row.addProperty("isIncludeTax", 1);
                row.addProperty("noTaxAmountWithInvoice", noTax);
                row.addProperty("taxAmountWithInvoice", round(money - noTax));
                row.addProperty("taxIncludedWithInvoice", money);
                rows.add(row);
            }
            return Endpoints.page(rows, call.integer("page", 1), call.integer("pageSize", 10));
        });
    }

    /** A new bank-transfer record of the user for these sign orders: what they come to, waiting for the proof. */
    static JsonObject newRecord(AppServer.Call call, List<JsonObject> orders) {
        double money = 0, damages = 0, interest = 0;
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        for (JsonObject order : orders) {
            money += num(order, "money");
            damages += num(order, "liquidated_damages_live");
            interest += num(order, "interest_live");
            ids.add(order.get("Id"));
        }
        JsonObject record = new JsonObject();
        long id = call.state.nextId();
        record.addProperty("id", id);
        record.addProperty("user_id", call.user().id());
        record.addProperty("payNo", "DG" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + id);
        record.addProperty("state", -1);
        record.addProperty("orderMoney", round(money));
        record.addProperty("liquidatedDamages", round(damages));
        record.addProperty("paymentMoney", round(money + damages + interest));
        record.addProperty("paidMoney", 0);
        record.addProperty("isRecalculate", 0);
        record.addProperty("isInvoice", 0);
        record.addProperty("isAdvanceInvoice", 0);
        record.addProperty("invoiceCount", 0);
        record.addProperty("orderCount", orders.size());
        record.add("orderIds", ids);
        record.addProperty("createTime", ServerState.now());
        record.addProperty("uploadTime", "");
        record.addProperty("refuseReason", "");
        call.state.table("publicPayments").add(0, record);
        return record;
    }

    /** A channel's bill for the sign orders of the chosen advance invoices. */
    static JsonObject invoiceBilling(AppServer.Call call, String channel) {
        call.params.add("originalOrderIds", invoiceOrderIds(call));
        List<JsonObject> orders = unpaidSignOrders(call);
        double total = 0;
        for (JsonObject order : orders) {
            total += num(order, "money") + num(order, "liquidated_damages_live") + num(order, "interest_live");
        }
        return PayEndpoints.billing(call, channel, orders.get(0), round(total));
    }

    static JsonObject result(JsonObject record) {
        JsonObject result = new JsonObject();
        result.add("paymentRecordId", record.get("id"));
        result.add("payNo", record.get("payNo"));
        result.add("money", record.get("paymentMoney"));
        return result;
    }

    static List<JsonObject> recordsOf(AppServer.Call call) {
        int userId = call.user().id();
        List<JsonObject> mine = new ArrayList<>();
        call.state.table("publicPayments").stream().filter(r -> r.get("user_id").getAsInt() == userId).forEach(mine::add);
        return mine;
    }

    static JsonObject record(AppServer.Call call, long id) {
        return recordsOf(call).stream().filter(r -> r.get("id").getAsLong() == id).findFirst()
                .orElseThrow(() -> new AppServer.ServerError(1, "付款记录不存在"));
    }

    /** The record (waiting for the proof or being checked) whose list under key holds id, else null. */
    static JsonObject openRecord(AppServer.Call call, String key, com.google.gson.JsonElement id) {
        return call.state.table("publicPayments").stream().filter(r -> r.get("state").getAsInt() <= 0 && r.has(key)
                && r.getAsJsonArray(key).contains(id)).findFirst().orElse(null);
    }

    /** The user's advance invoices of the request's invoiceIds. */
    static List<JsonObject> chosenInvoices(AppServer.Call call) {
        int userId = call.user().id();
        com.google.gson.JsonArray ids = call.params.getAsJsonArray("invoiceIds");
        List<JsonObject> chosen = new ArrayList<>();
        call.state.table("invoices").stream().filter(i -> i.get("create_user").getAsInt() == userId && ids.contains(i.get("Id"))).forEach(chosen::add);
        if (chosen.size() != ids.size()) {
            throw new AppServer.ServerError(1, "发票不存在");
        }
        return chosen;
    }

    /** The sign orders of the chosen advance invoices. */
    static com.google.gson.JsonArray invoiceOrderIds(AppServer.Call call) {
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        chosenInvoices(call).forEach(i -> ids.addAll(i.getAsJsonArray("orderIds")));
        return ids;
    }

    /** What the advance invoice's sign orders (orderIds) come to; each must be unpaid and not yet advance-invoiced. */
    static double advanceMoney(AppServer.Call call) {
        call.params.add("originalOrderIds", call.params.getAsJsonArray("orderIds"));
        double money = 0;
        for (JsonObject order : unpaidSignOrders(call)) {
            if (num(order, "is_advance_invoice") == 1) {
                throw new AppServer.ServerError(1, "订单" + str(order, "original_number") + "已申请垫资开票");
            }
            money += num(order, "money");
        }
        return money;
    }

    /** The orders of the user's appeal of the request's appealId. */
    static List<JsonObject> appealOrders(AppServer.Call call) {
        int userId = call.user().id(), id = call.integer("appealId", 0);
        JsonObject appeal = call.state.table("appeals").stream()
                .filter(a -> a.get("Id").getAsInt() == id && a.get("user_id").getAsInt() == userId).findFirst()
                .orElseThrow(() -> new AppServer.ServerError(1, "申诉不存在"));
        List<JsonObject> orders = new ArrayList<>();
        appeal.getAsJsonArray("orderIds").forEach(o -> orders.add(order(call, o.getAsLong())));
        return orders;
    }

    static List<JsonObject> signOrders(AppServer.Call call) {
        int userId = call.user().id();
        List<JsonObject> mine = new ArrayList<>();
        call.state.orders.stream().filter(o -> o.get("user_id").getAsInt() == userId && num(o, "order_pay_type") == 1).forEach(mine::add);
        return mine;
    }

    static int paymentState(JsonObject order) {
        return order.has("payment_state") ? order.get("payment_state").getAsInt() : 0;
    }

    /** The sign orders of the request's originalOrderIds, each unpaid, else refused. */
    static List<JsonObject> unpaidSignOrders(AppServer.Call call) {
        List<JsonObject> orders = new ArrayList<>();
        for (com.google.gson.JsonElement id : call.params.getAsJsonArray("originalOrderIds")) {
            JsonObject order = order(call, id.getAsLong());
            if (paymentState(order) != 0) {
                throw new AppServer.ServerError(1, "订单" + str(order, "original_number") + "已还款");
            }
            orders.add(order);
        }
        return orders;
    }

    /** A sign order as a bill row (BillAccount). */
    static JsonObject billAccount(JsonObject order) {
        JsonObject row = new JsonObject();
        row.add("original_order_id", order.get("Id"));
        row.add("original_number", order.get("original_number"));
        row.addProperty("hire_type", 0);
        row.addProperty("order_money", num(order, "money"));
        row.addProperty("payment_money", num(order, "money"));
        row.addProperty("interest_live", num(order, "interest_live"));
        row.addProperty("liquidated_damages_live", num(order, "liquidated_damages_live"));
        row.addProperty("interest", num(order, "interest"));
        row.addProperty("liquidated_damages", num(order, "liquidated_damages"));
        row.addProperty("payment_state", paymentState(order));
        row.addProperty("order_state", order.has("order_state") ? order.get("order_state").getAsInt() : 1);
        row.addProperty("operate_state", order.has("operate_state") ? order.get("operate_state").getAsInt() : 0);
        for (String key : new String[] {"payment_date_plan", "payment_date_actual"}) {
            row.addProperty(key, str(order, key));
        }
        row.addProperty("payment_date_last", str(order, "payment_date_lastest"));
        return row;
    }

    /** The invoice of a sign-order repayment: the chosen title for the amount repaid, tax included. */
    static JsonObject signOrderInvoice(AppServer.Call call, double money) {
        JsonObject invoice = title(call, call.integer("invoiceId", 0)).deepCopy();
        double noTax = round(money / (1 + taxRate(call)));
        invoice.addProperty("invoice_amount", round(money));
        invoice.addProperty("tax_included", round(money));
        invoice.addProperty("no_tax_amount", noTax);
        invoice.addProperty("tax_amount", round(money - noTax));
        invoice.addProperty("tax_money_unpaid", 0);
        invoice.addProperty("tax_money_paid", 0);
        invoice.addProperty("express_fee", 0);
        invoice.add("orderIds", call.params.getAsJsonArray("originalOrderIds"));
        return invoice;
    }

    static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The child orders of the user's total orders. */
    static List<JsonObject> childOrders(AppServer.Call call) {
        int userId = call.user().id();
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject order : call.state.orders) {
            if (order.get("user_id").getAsInt() == userId && order.has("orders")) {
                order.getAsJsonArray("orders").forEach(c -> children.add(c.getAsJsonObject()));
            }
        }
        return children;
    }

    /** A child order as a row of the orders to invoice (BillOrder). */
    static JsonObject billOrder(AppServer.Call call, JsonObject child) {
        JsonObject row = new JsonObject();
        double total = child.get("money_total").getAsDouble(), actual = child.get("money_actual").getAsDouble();
        row.add("Id", child.get("order_id"));
        row.add("originalOrderId", child.get("original_order_id"));
        row.add("orderNumber", child.get("order_number"));
        row.add("orderPayType", child.get("order_pay_type"));
        row.add("isIncludeTax", child.get("is_include_tax"));
        row.addProperty("moneytotal", total);
        row.addProperty("moneyActual", actual);
        row.addProperty("couponAmount", round(total - actual));
        row.addProperty("billMoney", actual);
        row.add("createTime", order(call, child.get("original_order_id").getAsLong()).get("create_time"));
        return row;
    }

    /**
     * The invoice of the chosen title for the chosen orders (not yet invoiced): the amount paid, and the tax of the
     * orders whose price left it out, which is still to pay.
     */
    static JsonObject workOut(AppServer.Call call) {
        JsonObject invoice = title(call, call.integer("invoiceId", 0)).deepCopy();
        com.google.gson.JsonArray ids = call.params.getAsJsonArray("orderIds");
        double amount = 0, unpaidTax = 0;
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject child : childOrders(call)) {
            if (ids.contains(child.get("order_id"))) {
                if (child.get("invoice_state").getAsInt() != 0) {
                    throw new AppServer.ServerError(1, "订单" + child.get("order_number").getAsString() + "已开票");
                }
                double money = child.get("money_actual").getAsDouble();
                amount += money;
                unpaidTax += child.get("is_include_tax").getAsInt() == 1 ? 0 : money * taxRate(call);
                orders.add(child);
            }
        }
        if (orders.size() != ids.size()) {
            throw new AppServer.ServerError(1, "订单不存在");
        }
        double included = round(amount + unpaidTax), noTax = round(included / (1 + taxRate(call)));
        invoice.addProperty("invoice_amount", included);
        invoice.addProperty("tax_included", included);
        invoice.addProperty("no_tax_amount", noTax);
        invoice.addProperty("tax_amount", round(included - noTax));
        invoice.addProperty("tax_point", taxRate(call));
        invoice.addProperty("tax_money_unpaid", round(unpaidTax));
        invoice.addProperty("tax_money_paid", 0);
        invoice.addProperty("express_fee", 0);
        invoice.add("orderIds", ids);
        return invoice;
    }

    /** Keeps the invoice (waiting for the platform to issue it) and marks its orders invoiced. */
    static void make(AppServer.Call call, JsonObject invoice) {
        make(call, invoice, true);
    }

    static void make(AppServer.Call call, JsonObject invoice, boolean childOrdersInvoiced) {
        invoice.addProperty("Id", call.state.nextId());
        invoice.addProperty("create_user", call.user().id());
        invoice.addProperty("create_time", ServerState.now());
        invoice.addProperty("state", 0);
        invoice.addProperty("is_billing", 0);
        invoice.addProperty("is_mailing", 0);
        invoice.addProperty("invoice_type", invoice.get("type").getAsInt());
        call.state.table("invoices").add(0, invoice);
        for (JsonObject child : childOrdersInvoiced ? childOrders(call) : new ArrayList<JsonObject>()) {
            if (invoice.getAsJsonArray("orderIds").contains(child.get("order_id"))) {
                child.addProperty("invoice_state", 1);
            }
        }
        call.state.addMessage(call.user().id(), 8, "您的开票申请已提交，请等待平台开票");
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The fields of an invoice title as the app sends them. */
    static JsonObject titleFields(JsonObject params) {
        JsonObject title = new JsonObject();
        for (String key : new String[] {"type", "co_type", "content", "invoice_title", "co_name", "user_num", "bank_name",
                "bank_account", "co_address", "co_phone", "name", "mobile", "prov", "city", "area", "address", "email"}) {
            if (params.has(key)) {
                title.add(key, params.get(key));
            }
        }
        return title;
    }

    static List<JsonObject> titlesOf(AppServer.Call call) {
        int userId = call.user().id();
        List<JsonObject> mine = new ArrayList<>();
        call.state.table("invoiceTitles").forEach(t -> {
            if (t.get("create_user").getAsInt() == userId) {
                mine.add(t);
            }
        });
        return mine;
    }

    static JsonObject title(AppServer.Call call, int id) {
        return titlesOf(call).stream().filter(t -> t.get("Id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new AppServer.ServerError(1, "发票信息不存在"));
    }

    /** The user's order (a total order on state.orders) of that id, else the server's refusal. */
    static JsonObject order(AppServer.Call call, long id) {
        int userId = call.user().id();
        return call.state.orders.stream().filter(o -> o.get("Id").getAsLong() == id && o.get("user_id").getAsInt() == userId)
                .findFirst().orElseThrow(() -> new AppServer.ServerError(1, "订单不存在"));
    }

    /** 批量还签单账单（账单管理的待付款），可一并开票：wallet/signOrderPay 带 originalOrderIds 时 */
    static Object batchRepay(AppServer.Call call) {
        ServerState.UserRecord user = call.user();
        PayEndpoints.checkPayPassword(call, user);
        List<JsonObject> orders = unpaidSignOrders(call);
        double total = 0;
        for (JsonObject order : orders) {
            total += num(order, "money") + num(order, "liquidated_damages_live") + num(order, "interest_live");
        }
        total = round(total);
        PayEndpoints.debit(call, user, total, "签单还款", 4, orders.size() == 1 ? orders.get(0).get("Id").getAsLong() : 0);
        double money = 0;
        for (JsonObject order : orders) {
            money += num(order, "money");
            PayEndpoints.repaid(order, null);
        }
        if (call.integer("isInvoice", 0) == 1) {
            make(call, signOrderInvoice(call, money), false);
        }
        call.state.addMessage(user.id(), 15, "您已还款￥" + total);
        return String.valueOf(total);
    }
}
