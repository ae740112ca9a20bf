// Stand-in for the app's own server (see AppServer): the endpoints of invoices, bills, batch repayment, appeals.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class BillEndpoints {

    /** The tax rate of an invoice (the share of the invoiced amount that is tax, on top of the amount without it). */
    static final double TAX_RATE = 0.09;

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
            title.addProperty("create_time", now());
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
        server.route("invoceinfo/getDefaultInvoiceInfo", call -> titlesOf(call).stream()
                .filter(t -> t.get("is_default").getAsInt() == 1).findFirst()
                .orElseThrow(() -> new AppServer.ServerError(1, "请先设置默认发票信息")));

        // 省市区（种子数据）
        server.route("jobwanted/all_address", call -> call.state.seedList("areas"));

        // 订单的发票：开票金额算出不含税金额和税额，订单号和下单时间取自订单
        server.route("invoice/info", call -> {
            int orderId = call.integer("id", 0);
            JsonObject order = order(call, orderId);
            JsonObject invoice = call.state.table("invoices").stream()
                    .filter(i -> i.get("orderIds").getAsJsonArray().contains(new com.google.gson.JsonPrimitive(orderId)))
                    .findFirst().orElseThrow(() -> new AppServer.ServerError(1, "该订单还没有申请开票")).deepCopy();
            invoice.addProperty("original_order_id", orderId);
            invoice.add("original_number", order.get("original_number"));
            invoice.add("order_create_time", order.get("create_time"));
            double amount = invoice.get("invoice_amount").getAsDouble(), noTax = Math.round(amount / (1 + TAX_RATE) * 100) / 100.0;
            invoice.addProperty("tax_included", amount);
            invoice.addProperty("no_tax_amount", noTax);
            invoice.addProperty("tax_amount", Math.round((amount - noTax) * 100) / 100.0);
            return invoice;
        });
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

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
