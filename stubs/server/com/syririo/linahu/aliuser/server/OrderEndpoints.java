// Stand-in for the app's own server (see AppServer): the endpoints of the order tab, search, details and the actions on an order.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Orders as the rent job leaves them in state.orders: a whole order (the app's OrderTotal: Id, original_number,
 * state 0 unpaid / 1 paid / 2 closed / 3 finished / 11 signed, unrepaid / 12 repaid, order_pay_type 0 pay now / 1 sign,
 * category) holding its child orders in "orders" (the app's Order: order_id, order_number, order_code as the app's
 * status texts: 1 unpaid, 2 waiting for work, 3 refunded, 4 at work, 5-7 consulting, 8-11 refund, 12 finished,
 * 13 cancelled, 15 waiting for the vehicle).
 */
class OrderEndpoints {

    /** Child order codes that the 退款 tab lists. */
    static final List<Integer> REFUND_CODES = Arrays.asList(3, 5, 6, 7, 8, 9, 10, 11, 14);

    static void register(AppServer server) {
        registerDetails(server);
        registerRefunds(server);
        registerDrivers(server);
        registerWorkTimes(server);
        registerDevices(server);
        registerOvertime(server);
        registerContinueRent(server);
        // 订单页：总订单分页；state 为页签（0/-1 全部，1 立付，2 待签单，3 待付款，4 已付款）
        server.route("order/originalList", call -> {
            String[] tabs = {null, "unPay", "signOrder", "unPayment", "paid"};
            int tab = call.integer("state", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : originals(call)) {
                if (tab <= 0 || tab >= tabs.length || tabs[tab].equals(text(order, "category"))) {
                    list.add(order);
                }
            }
            return Endpoints.page(list, call.integer("page", 1), call.integer("pagesize", 10));
        });

        // 子订单页签：state 0 退款，1 待评价
        server.route("order/orderList", call -> {
            int tab = call.integer("state", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject child : children(call)) {
                if (tab == 0 ? REFUND_CODES.contains(code(child)) : code(child) == 12 && num(child, "evaluate_state") == 0) {
                    list.add(child);
                }
            }
            return Endpoints.page(list, call.integer("page", 1), call.integer("pagesize", 10));
        });

        // 各页签的订单数：总订单按 category，退款和待评价按子订单
        server.route("order/getOrderCount", call -> {
            JsonObject answer = new JsonObject();
            List<JsonObject> originals = originals(call);
            for (String category : new String[] {"unPay", "paid", "unPayment", "signOrder", "commentOrder", "refundOrder", "stageOrder"}) {
                answer.addProperty(category + "Count", originals.stream().filter(o -> category.equals(text(o, "category"))).count());
            }
            List<JsonObject> children = children(call);
            answer.addProperty("refundOrderCount", children.stream().filter(c -> REFUND_CODES.contains(code(c))).count());
            answer.addProperty("commentOrderCount", children.stream().filter(c -> code(c) == 12 && num(c, "evaluate_state") == 0).count());
            return answer;
        });

        // 关闭未付款的总订单
        server.route("order/closeOrder", call -> {
            JsonObject order = original(call, call.str("originalId"));
            if (order.get("state").getAsInt() != 0) {
                throw new AppServer.ServerError(1, "订单当前状态不可关闭");
            }
            order.addProperty("state", 2);
            order.addProperty("category", "");
            for (JsonElement child : order.getAsJsonArray("orders")) {
                child.getAsJsonObject().addProperty("order_code", 13);
            }
            return "";
        });

        // 删除已关闭或已完成的总订单
        server.route("order/delete_original_order", call -> {
            JsonObject order = original(call, call.str("original_id"));
            int state = order.get("state").getAsInt();
            if (state != 2 && state != 3) {
                throw new AppServer.ServerError(1, "只能删除已关闭或已完成的订单");
            }
            call.state.orders.remove(order);
            return "";
        });

        // 手动结束作业中的日租订单：子订单完成，待评价；子订单都完成时总订单完成
        server.route("order/finishOrder", call -> {
            JsonObject child = child(call, call.str("orderId"));
            if (child.get("hire_type").getAsInt() != 0 || !Arrays.asList(4, 5, 6, 7, 8, 10).contains(code(child))) {
                throw new AppServer.ServerError(1, "订单当前状态不可结束");
            }
            child.addProperty("order_code", 12);
            child.addProperty("order_state", 1);
            child.addProperty("is_manual_finish", 1);
            child.addProperty("finish_time", ServerState.now());
            child.addProperty("finish_user_role_type", 0);
            child.addProperty("evaluate_state", 0);
            JsonObject order = parentOf(call, child);
            boolean allDone = true;
            for (JsonElement c : order.getAsJsonArray("orders")) {
                allDone &= Arrays.asList(3, 12, 13).contains(code(c.getAsJsonObject()));
            }
            if (allDone && order.get("state").getAsInt() == 1) {
                order.addProperty("state", 3);
                order.addProperty("category", "");
            }
            return "";
        });

        // 取消规则：开工前 2 小时内取消扣订单金额的 20%；今日已取消次数
        server.route("order/cancelTime", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject child = child(call, call.str("orderId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("hours", 2);
            answer.addProperty("percent", "20%");
            answer.addProperty("money", cancelDeduction(child));
            answer.addProperty("count", call.state.table("cancellations").stream().filter(c -> c.get("user_id").getAsInt() == user.id()
                    && c.get("create_time").getAsString().startsWith(ServerState.now().substring(0, 10))).count());
            return answer;
        });

        // 取消待作业 / 待出车的子订单（type 为取消原因序号）：已付的款扣除取消费后退回余额
        server.route("order/cancel", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject child = child(call, call.str("orderId"));
            if (code(child) != 2 && code(child) != 15) {
                throw new AppServer.ServerError(1, "订单当前状态不可取消");
            }
            double deduct = cancelDeduction(child), paid = child.has("money_actual") ? child.get("money_actual").getAsDouble() : 0;
            JsonObject record = new JsonObject();
            record.addProperty("user_id", user.id());
            record.addProperty("order_id", child.get("order_id").getAsLong());
            record.addProperty("type", call.integer("type", 0));
            record.addProperty("create_time", ServerState.now());
            call.state.table("cancellations").add(record);
            if (paid > 0) {
                double refund = Math.max(0, paid - deduct);
                child.addProperty("order_code", 3);
                child.addProperty("deduct_money", paid - refund);
                child.addProperty("refund_money", refund);
                user.info.addProperty("money", user.info.get("money").getAsDouble() + refund);
                WalletEndpoints.recordTrade(call.state, user, refund, "订单取消退款", 0, child.get("order_id").getAsLong());
            } else {
                child.addProperty("order_code", 13);
            }
            return "";
        });
    }

    static void registerDetails(AppServer server) {
        // 按订单编号搜索：子订单编号或总订单编号含该编号的子订单
        server.route("order/orderSearch", call -> {
            String number = call.str("orderNumber");
            if (number == null || number.isEmpty()) {
                throw new AppServer.ServerError(1, "请输入订单编号");
            }
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonObject child : children(call)) {
                if (text(child, "order_number").contains(number) || text(parentOf(call, child), "original_number").contains(number)) {
                    list.add(child);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });

        // 总单详情：总订单和它的子订单详情、联系人
        server.route("order/originalDetails", call -> {
            JsonObject order = original(call, call.str("originalId"));
            JsonObject answer = order.deepCopy();
            answer.remove("orders");
            com.google.gson.JsonArray details = new com.google.gson.JsonArray();
            for (JsonElement child : order.getAsJsonArray("orders")) {
                details.add(detail(call, child.getAsJsonObject(), order));
            }
            answer.add("order_details", details);
            answer.add("contactsUsers", contacts(call, order));
            if (!answer.has("transfer_sign_image_urls")) {
                answer.add("transfer_sign_image_urls", new com.google.gson.JsonArray());
            }
            return answer;
        });

        // 子订单详情
        server.route("order/orderDetails", call -> {
            JsonObject child = child(call, call.str("orderId"));
            return detail(call, child, parentOf(call, child));
        });

        // 修改子订单的备注（其他需求），总订单未付款时可改
        server.route("order/modifyRemark", call -> {
            JsonObject child = child(call, call.str("orderId"));
            if (parentOf(call, child).get("state").getAsInt() != 0) {
                throw new AppServer.ServerError(1, "订单已付款，不能修改备注");
            }
            child.addProperty("other_demand", call.str("remark"));
            return "";
        });
    }

    static void registerRefunds(AppServer server) {
        // 可退款的首日：今天，或开工日（还没开工时）
        server.route("order/selectRefundDateSection", call -> {
            JsonObject child = null;
            for (JsonObject c : children(call)) {
                child = text(c, "order_number").equals(call.str("orderNumber")) ? c : child;
            }
            if (child == null) {
                throw new AppServer.ServerError(1, "订单不存在");
            }
            String start = child.get("hire_type").getAsInt() == 0 ? text(child, "day_work_time") : text(child, "month_begin_time");
            String today = ServerState.now().substring(0, 10);
            JsonObject answer = new JsonObject();
            answer.addProperty("begin_time", start.length() >= 10 && start.substring(0, 10).compareTo(today) > 0 ? start.substring(0, 10) : today);
            return answer;
        });

        // 申请退款：从退款日到结束日的租金按天退回，等平台审核
        server.route("order/refund", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject child = child(call, call.str("orderId"));
            if (!Arrays.asList(4, 6, 7).contains(code(child))) {
                throw new AppServer.ServerError(1, "订单当前状态不可退款");
            }
            String date = call.str("refundDate");
            double paid = child.has("money_actual") ? child.get("money_actual").getAsDouble() : child.get("money_total").getAsDouble();
            double money = child.get("hire_type").getAsInt() == 0 ? paid
                    : Math.round(paid * days(date, text(child, "month_end_time")) / days(text(child, "month_begin_time"), text(child, "month_end_time")) * 100) / 100.0;
            JsonObject refund = new JsonObject();
            refund.addProperty("Id", call.state.nextId());
            refund.addProperty("order_id", child.get("order_id").getAsLong());
            refund.addProperty("create_user", user.id());
            refund.addProperty("create_time", ServerState.now());
            refund.addProperty("refund_time", date);
            refund.addProperty("account", "余额");
            refund.addProperty("reason", "申请退款");
            refund.addProperty("explain", "自" + date + "起退款");
            refund.addProperty("refund_type", call.integer("type", 0));
            refund.addProperty("money_total", paid);
            refund.addProperty("money", money);
            refund.addProperty("deduct_money", Math.round((paid - money) * 100) / 100.0);
            refund.addProperty("progress", 0);
            refund.addProperty("state", 0);
            call.state.table("refunds").add(refund);
            child.addProperty("order_code", 9);
            child.addProperty("refund_money", money);
            child.addProperty("deduct_money", refund.get("deduct_money").getAsDouble());
            consult(call, user, child, 3, "申请退款：自" + date + "起", date, money);
            return "";
        });

        // 申请顺延：作业车辆短时故障，顺延 1 小时
        server.route("order/extend", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject child = child(call, call.str("orderId"));
            if (code(child) != 4) {
                throw new AppServer.ServerError(1, "订单当前状态不可顺延");
            }
            child.addProperty("order_code", 5);
            consult(call, user, child, 0, "申请顺延1小时", ServerState.now(), 0);
            return "";
        });

        // 退款详情（按子订单）
        server.route("refund/info/{id}", call -> {
            JsonObject found = null;
            for (JsonObject refund : call.state.table("refunds")) {
                found = refund.get("order_id").getAsString().equals(call.str("id")) && refund.get("create_user").getAsInt() == call.user().id() ? refund : found;
            }
            if (found == null) {
                throw new AppServer.ServerError(1, "没有退款记录");
            }
            return found;
        });

        // 协商历史（按子订单，最新在前）
        server.route("refund/orderconsult/list", call -> {
            int userId = call.user().id();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : call.state.table("consults")) {
                if (c.get("order_id").getAsString().equals(call.str("orderId")) && c.get("create_user").getAsInt() == userId) {
                    list.add(0, c);
                }
            }
            return list;
        });
    }

    static void registerDrivers(AppServer server) {
        // 订单的司机（可限一个司机）和他们的评价（司机的派单是另一方的事，记在 drivers 表）
        server.route("order/driverOrder/list", call -> {
            JsonObject child = child(call, call.str("orderId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject driver : call.state.table("drivers")) {
                if (driver.get("order_id").getAsString().equals(child.get("order_id").getAsString())
                        && (call.str("driverId") == null || driver.get("driver_id").getAsString().equals(call.str("driverId")))) {
                    list.add(driver);
                }
            }
            return list;
        });

        // 提交评价（1-4 级）；子订单的司机都评过后不再待评价
        server.route("order/driverOrder/evaluate", call -> {
            call.user();
            for (JsonElement e : call.params.getAsJsonArray("data")) {
                JsonObject item = e.getAsJsonObject();
                int level = item.get("evaluate").getAsInt();
                if (level < 1 || level > 4) {
                    throw new AppServer.ServerError(1, "请选择评价");
                }
                for (JsonObject driver : call.state.table("drivers")) {
                    if (driver.get("Id").getAsString().equals(item.get("Id").getAsString())) {
                        JsonObject child = child(call, driver.get("order_id").getAsString());
                        driver.addProperty("evaluate", level);
                        boolean all = call.state.table("drivers").stream().filter(d -> d.get("order_id").equals(driver.get("order_id")))
                                .allMatch(d -> num(d, "evaluate") > 0);
                        child.addProperty("evaluate_state", all ? 1 : 0);
                    }
                }
            }
            return "";
        });
    }

    /** Times a month order's work time may be filled in or changed. */
    static final int WORK_TIME_EDITS = 3;

    static void registerWorkTimes(AppServer server) {
        // 月租订单的作业时间安排：每条从生效日到下一条生效日前一天（最后一条到订单结束）；未到生效日的可改
        server.route("order/monthworkdate/list", call -> {
            JsonObject child = childByNumber(call, call.str("order_number"));
            List<JsonObject> list = workTimes(call, child);
            JsonObject answer = new JsonObject();
            int left = WORK_TIME_EDITS - num(child, "work_time_edits");
            answer.addProperty("count", left);
            answer.addProperty("state", child.get("hire_type").getAsInt() == 1 && Arrays.asList(2, 4, 15).contains(code(child)) ? 1 : 0);
            com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
            String today = ServerState.now().substring(0, 10);
            for (int i = 0; i < list.size(); i++) {
                JsonObject row = list.get(i).deepCopy();
                row.addProperty("end_date", i + 1 < list.size() ? dayBefore(list.get(i + 1).get("begin_date").getAsString())
                        : text(child, "month_end_time").substring(0, 10));
                row.addProperty("state", row.get("begin_date").getAsString().compareTo(today) > 0 ? 0 : 1);
                rows.add(row);
            }
            answer.add("list", rows);
            return answer;
        });

        // 加班用的作业时间：已生效的最后一条安排，没有时是子订单自己的时段
        server.route("order/monthworkdate/getWorkTime", call -> {
            JsonObject child = childByNumber(call, call.str("orderNumber"));
            JsonObject answer = null;
            String today = ServerState.now().substring(0, 10);
            for (JsonObject w : workTimes(call, child)) {
                if (w.get("begin_date").getAsString().compareTo(today) <= 0) answer = w;
            }
            if (answer != null) return answer;
            answer = new JsonObject();
            answer.add("Id", child.get("order_id"));
            for (String key : new String[] {"morning_begin_time", "morning_end_time", "afternoon_begin_time", "afternoon_end_time"}) {
                if (child.has(key)) answer.add(key, child.get(key));
            }
            return answer;
        });

        // 新增一条作业时间
        server.route("order/monthworkdate/add", call -> {
            JsonObject child = childByNumber(call, call.str("order_number"));
            JsonObject record = new JsonObject();
            record.addProperty("Id", call.state.nextId());
            record.addProperty("order_id", child.get("order_id").getAsLong());
            saveWorkTime(call, child, record);
            call.state.table("worktimes").add(record);
            return "";
        });

        // 修改一条未生效的作业时间
        server.route("order/monthworkdate/update", call -> {
            for (JsonObject record : call.state.table("worktimes")) {
                if (record.get("Id").getAsString().equals(call.str("Id"))) {
                    JsonObject child = child(call, record.get("order_id").getAsString());
                    if (record.get("begin_date").getAsString().compareTo(ServerState.now().substring(0, 10)) <= 0) {
                        throw new AppServer.ServerError(1, "已生效的作业时间不能修改");
                    }
                    saveWorkTime(call, child, record);
                    return "";
                }
            }
            throw new AppServer.ServerError(1, "作业时间不存在");
        });
    }

    static JsonObject childByNumber(AppServer.Call call, String number) {
        for (JsonObject c : children(call)) {
            if (text(c, "order_number").equals(number)) {
                return c;
            }
        }
        throw new AppServer.ServerError(1, "订单不存在");
    }

    /** The child order's work times by their first day. */
    static List<JsonObject> workTimes(AppServer.Call call, JsonObject child) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : call.state.table("worktimes")) {
            if (w.get("order_id").getAsString().equals(child.get("order_id").getAsString())) {
                list.add(w);
            }
        }
        list.sort((a, b) -> a.get("begin_date").getAsString().compareTo(b.get("begin_date").getAsString()));
        return list;
    }

    /** Checks and stores the times of a work time record: a first day within the order's month, at least one shift. */
    static void saveWorkTime(AppServer.Call call, JsonObject child, JsonObject record) {
        if (num(child, "work_time_edits") >= WORK_TIME_EDITS) {
            throw new AppServer.ServerError(1, "填报次数已用完");
        }
        String date = call.str("begin_date");
        if (date == null || date.compareTo(text(child, "month_begin_time").substring(0, 10)) < 0
                || date.compareTo(text(child, "month_end_time").substring(0, 10)) > 0) {
            throw new AppServer.ServerError(1, "生效日期不在订单的租期内");
        }
        if (call.str("morning_begin_time") == null && call.str("afternoon_begin_time") == null) {
            throw new AppServer.ServerError(1, "请选择作业时间");
        }
        record.addProperty("begin_date", date);
        for (String key : new String[] {"morning_begin_time", "morning_end_time", "afternoon_begin_time", "afternoon_end_time"}) {
            record.addProperty(key, call.str(key));
        }
        child.addProperty("work_time_edits", num(child, "work_time_edits") + 1);
    }

    static String dayBefore(String date) {
        return java.time.LocalDate.parse(date.substring(0, 10)).minusDays(1).toString();
    }

    static void registerDevices(AppServer server) {
        // 设备定位：车辆最近一次上报的位置（上报是设备的事，记在 devicePositions 表）；只给租了这台车的用户看
        server.route("order/device/getAddress", call -> {
            String vehicle = call.str("vehicleId");
            if (children(call).stream().noneMatch(c -> text(c, "vehicle_id").equals(vehicle))) {
                throw new AppServer.ServerError(1, "您没有租用该设备");
            }
            JsonObject latest = null;
            for (JsonObject position : call.state.table("devicePositions")) {
                if (position.get("vehicle_id").getAsString().equals(vehicle)
                        && (latest == null || text(position, "report_time").compareTo(text(latest, "report_time")) >= 0)) {
                    latest = position;
                }
            }
            if (latest == null) {
                throw new AppServer.ServerError(1, "设备暂无定位");
            }
            return latest;
        });
    }

    static void registerOvertime(AppServer server) {
        // 加班报价：按订单当天的台班价折算每小时价格，乘以加班小时数；开票时按发票税率加税金
        server.route("hire/checkOverTime", call -> overtimeQuote(call));

        // 提交加班：按服务器的报价生成一个待付款的总订单（内含一个加班子订单），回总订单 id
        server.route("order/overtime", call -> {
            JsonObject quote = overtimeQuote(call);
            JsonObject overtime = followUpOrder(call, quote, child(call, call.str("order_id")), 2);
            overtime.addProperty("hire_type", 0);
            overtime.addProperty("overtime_state", 0);
            overtime.addProperty("day_work_time", quote.get("day").getAsString());
            overtime.addProperty("morning_begin_time", quote.get("begin").getAsString());
            overtime.addProperty("morning_end_time", quote.get("end").getAsString());
            overtime.add("afternoon_begin_time", null);
            overtime.add("afternoon_end_time", null);
            JsonObject answer = new JsonObject();
            answer.add("orginalid", overtime.get("original_order_id"));
            return answer;
        });
    }

    /** The price of the overtime the request asks for, from the order's own day rate. */
    static JsonObject overtimeQuote(AppServer.Call call) {
        JsonObject child = child(call, call.str("order_id"));
        if (num(child, "overtime_state") != 1 || !Arrays.asList(2, 4, 6, 7, 15).contains(code(child))) {
            throw new AppServer.ServerError(1, "该订单不能申请加班");
        }
        SimpleDateFormat at = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        java.util.Date begin, end;
        try {
            begin = at.parse(call.str("begin_time"));
            end = at.parse(call.str("end_time"));
        } catch (java.text.ParseException | NullPointerException e) {
            throw new AppServer.ServerError(1, "请选择加班时间");
        }
        double hours = (end.getTime() - begin.getTime()) / 3600_000.0;
        if (hours <= 0) {
            throw new AppServer.ServerError(1, "结束时间应大于开始时间");
        }
        double dayHours = shiftHours(child, "morning") + shiftHours(child, "afternoon");
        double day = child.get("money_total").getAsDouble()
                / (child.get("hire_type").getAsInt() == 1 ? days(text(child, "month_begin_time"), text(child, "month_end_time")) : 1);
        double money = Math.round(day / (dayHours > 0 ? dayHours : 8) * hours * 100) / 100.0;
        JsonObject quote = quote(call, child, money, 0);
        quote.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(begin));
        quote.addProperty("begin", new SimpleDateFormat("HH:mm").format(begin));
        quote.addProperty("end", new SimpleDateFormat("HH:mm").format(end));
        return quote;
    }

    /** Hours of one shift of a daily order ("HH:mm" times), 0 when it has none. */
    static double shiftHours(JsonObject child, String shift) {
        String from = text(child, shift + "_begin_time"), to = text(child, shift + "_end_time");
        if (from.length() < 5 || to.length() < 5) {
            return 0;
        }
        return (Integer.parseInt(to.substring(0, 2)) * 60 + Integer.parseInt(to.substring(3, 5))
                - Integer.parseInt(from.substring(0, 2)) * 60 - Integer.parseInt(from.substring(3, 5))) / 60.0;
    }

    static void registerContinueRent(AppServer server) {
        // 续租报价：按原子订单的价格折算——日租按作业小时，月租按天
        server.route("hire/checkVehicle", call -> continueQuote(call));

        // 续租可用的优惠券：用户未用的券中面额最大的一张
        server.route("order/getCouponWithContinueOrder", call -> {
            JsonObject coupon = PayEndpoints.bestCoupon(call);
            JsonObject answer = new JsonObject();
            answer.addProperty("couponAmount", coupon == null ? 0 : coupon.get("amount").getAsDouble());
            answer.addProperty("couponName", coupon == null ? "" : coupon.get("name").getAsString());
            answer.addProperty("hasCoupon", coupon == null ? 0 : 1);
            return answer;
        });

        // 提交续租：按服务器的报价生成待付款的总订单和续租子订单；日租单可续两次，月租单一次
        server.route("order/continueHire", call -> {
            JsonObject quote = continueQuote(call);
            JsonObject child = child(call, call.str("order_id"));
            int hireType = child.get("hire_type").getAsInt();
            child.addProperty("continued", num(child, "continued") + 1);
            JsonObject renewed = followUpOrder(call, quote, child, 1);
            renewed.remove("continued");
            JsonObject coupon = call.integer("isGetCoupon", 0) == 1 ? PayEndpoints.bestCoupon(call) : null;
            if (coupon != null) {
                JsonObject order = original(call, renewed.get("original_order_id").getAsString());
                PayEndpoints.useCoupon(order, coupon);
                order.addProperty("coupon_type", call.integer("couponType", 1));
            }
            if (hireType == 0) {
                JsonObject day = call.params.getAsJsonArray("hire_times").get(0).getAsJsonObject();
                renewed.addProperty("day_work_time", day.get("workDate").getAsString());
                for (String[] shift : new String[][] {{"am", "morning"}, {"pm", "afternoon"}}) {
                    boolean has = day.has(shift[0] + "BeginTime");
                    renewed.addProperty(shift[1] + "_begin_time", has ? day.get(shift[0] + "BeginTime").getAsString().substring(11, 16) : null);
                    renewed.addProperty(shift[1] + "_end_time", has ? day.get(shift[0] + "EndTime").getAsString().substring(11, 16) : null);
                }
            } else {
                renewed.addProperty("month_begin_time", call.str("month_begin_time"));
                renewed.addProperty("month_end_time", call.str("month_end_time"));
            }
            JsonObject answer = new JsonObject();
            answer.add("orginalid", renewed.get("original_order_id"));
            return answer;
        });
    }

    /**
     * A new total order (unpaid, or a sign order by its pay type) at the quote's price holding one copy of the child
     * order, appended as the order tab reads it; the copy is returned for the caller's own fields.
     */
    static JsonObject followUpOrder(AppServer.Call call, JsonObject quote, JsonObject child, int orderType) {
        ServerState.UserRecord user = call.user();
        double money = quote.getAsJsonObject("priceDetail").get("totalMoney").getAsDouble();
        int payType = call.integer("order_pay_type", 0);
        JsonObject order = new JsonObject();
        int id = call.state.nextId();
        order.addProperty("Id", id);
        order.addProperty("original_number", "Y" + ServerState.now().replaceAll("\\D", "") + id);
        order.addProperty("user_id", user.id());
        order.addProperty("state", 0);
        order.addProperty("category", payType == 0 ? "unPay" : "signOrder");
        order.addProperty("order_pay_type", payType);
        order.addProperty("order_create_type", 0);
        order.addProperty("money", money);
        order.addProperty("total_money_actual", money);
        order.addProperty("tax_amount", quote.get("taxMoney").getAsDouble());
        order.addProperty("express_fee", quote.get("expressFee").getAsDouble());
        order.addProperty("is_invoice", call.integer("isInvoice", 0));
        order.addProperty("create_time", ServerState.now());
        JsonObject copy = child.deepCopy();
        int childId = call.state.nextId();
        copy.addProperty("order_id", childId);
        copy.addProperty("order_number", "D" + ServerState.now().replaceAll("\\D", "") + childId);
        copy.addProperty("original_order_id", id);
        copy.addProperty("order_code", 1);
        copy.addProperty("order_pay_type", payType);
        copy.addProperty("order_type", orderType);
        copy.addProperty("evaluate_state", 0);
        copy.addProperty("money_total", money);
        copy.addProperty("money_actual", 0);
        com.google.gson.JsonArray orders = new com.google.gson.JsonArray();
        orders.add(copy);
        order.add("orders", orders);
        call.state.orders.add(order);
        return copy;
    }

    /** The price of continuing the child order as the request asks, from the order's own price. */
    static JsonObject continueQuote(AppServer.Call call) {
        JsonObject child = child(call, call.str("order_id"));
        int hireType = child.get("hire_type").getAsInt();
        if (!Arrays.asList(2, 4, 6, 7, 15).contains(code(child))) {
            throw new AppServer.ServerError(1, "该订单不能继续租赁");
        }
        if (num(child, "continued") >= (hireType == 0 ? 2 : 1)) {
            throw new AppServer.ServerError(1, hireType == 0 ? "日租单在作业结束之前只可继续租赁两天" : "月租单在作业结束前仅可继续租赁一次");
        }
        double old = child.get("money_total").getAsDouble(), money;
        if (hireType == 0) {
            JsonObject day = call.params.getAsJsonArray("hire_times").get(0).getAsJsonObject();
            double hours = 0;
            for (String shift : new String[] {"am", "pm"}) {
                if (day.has(shift + "BeginTime")) {
                    String from = day.get(shift + "BeginTime").getAsString().substring(11, 16), to = day.get(shift + "EndTime").getAsString().substring(11, 16);
                    hours += (Integer.parseInt(to.substring(0, 2)) * 60 + Integer.parseInt(to.substring(3)) - Integer.parseInt(from.substring(0, 2)) * 60 - Integer.parseInt(from.substring(3))) / 60.0;
                }
            }
            if (hours <= 0) {
                throw new AppServer.ServerError(1, "上午时间和下午时间不能都为空");
            }
            double dayHours = shiftHours(child, "morning") + shiftHours(child, "afternoon");
            money = old / (dayHours > 0 ? dayHours : 8) * hours;
        } else {
            money = old / days(text(child, "month_begin_time"), text(child, "month_end_time"))
                    * days(call.str("month_begin_time"), call.str("month_end_time"));
        }
        money = Math.round(money * 100) / 100.0;
        return quote(call, child, money, hireType);
    }

    // ---- helpers ----

    /** A quote of one child order's vehicle at this price (tax at the invoice tax rate when an invoice is asked for), as the app reads it. */
    static JsonObject quote(AppServer.Call call, JsonObject child, double money, int hireType) {
        double tax = call.integer("isInvoice", 0) == 1 ? Math.round(money * BillEndpoints.taxRate(call) * 100) / 100.0 : 0;
        JsonObject price = new JsonObject();
        price.addProperty("totalMoney", money);
        price.addProperty("bonusPoint", 0);
        price.addProperty("downPayment", 0);
        price.addProperty("hireType", hireType);
        price.addProperty("orderPayType", call.integer("order_pay_type", 0));
        price.addProperty("tonnageModel", text(child, "tonnage_model"));
        price.addProperty("vehicelTypeName", text(child, "vehicle_type_name"));
        price.addProperty("vehicleNum", 1);
        price.add("prices", new com.google.gson.JsonArray());
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicle_type_id", num(child, "vehicle_type_id"));
        vehicle.addProperty("tonnage_model", text(child, "tonnage_model"));
        vehicle.addProperty("license_plate", text(child, "license_plate"));
        JsonObject quote = new JsonObject();
        quote.add("priceDetail", price);
        quote.add("vehiclle", vehicle);
        quote.addProperty("taxPoint", tax > 0 ? BillEndpoints.taxRate(call) : 0);
        quote.addProperty("taxMoney", tax);
        quote.addProperty("expressFee", 0);
        return quote;
    }

    /** Days from one date to another, both counted ("yyyy-MM-dd..."), at least 1. */
    static long days(String from, String to) {
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            return Math.max(1, (day.parse(to.substring(0, 10)).getTime() - day.parse(from.substring(0, 10)).getTime()) / 86400_000L + 1);
        } catch (java.text.ParseException | RuntimeException e) {
            return 1;
        }
    }

    /** A consultation record of a child order (type 3 refund, 0 postponement, as ConsultativeHistoryAdapter reads them). */
    static void consult(AppServer.Call call, ServerState.UserRecord user, JsonObject child, int type, String reason, String endTime, double refund) {
        JsonObject c = new JsonObject();
        c.addProperty("Id", call.state.nextId());
        c.addProperty("order_id", child.get("order_id").getAsLong());
        c.addProperty("create_user", user.id());
        c.addProperty("user_name", text(user.info, "user_name"));
        c.addProperty("type", type);
        c.addProperty("consult_reason", reason);
        c.addProperty("create_time", ServerState.now());
        c.addProperty("end_time", endTime);
        c.addProperty("postpone_time", type == 0 ? "1小时" : "");
        c.addProperty("money_total", child.get("money_total").getAsDouble());
        c.addProperty("refund_money", refund);
        c.addProperty("deduct_money", Math.max(0, child.get("money_total").getAsDouble() - refund));
        call.state.table("consults").add(c);
    }

    /** A child order as its detail screens read it: with the order's contacts, its drivers and tools. */
    static JsonObject detail(AppServer.Call call, JsonObject child, JsonObject order) {
        JsonObject detail = child.deepCopy();
        detail.add("contacts_users", contacts(call, order));
        com.google.gson.JsonArray drivers = new com.google.gson.JsonArray();
        for (JsonObject driver : call.state.table("drivers")) {
            if (driver.get("order_id").getAsString().equals(child.get("order_id").getAsString())) {
                drivers.add(driver);
            }
        }
        detail.add("drivers", drivers);
        if (!detail.has("order_tools")) {
            detail.add("order_tools", new com.google.gson.JsonArray());
        }
        detail.addProperty("create_time", text(order, "create_time"));
        detail.addProperty("original_order_state", order.get("state").getAsInt());
        return detail;
    }

    /** The order's on-site contacts as the rent job gave them, else the user who ordered. */
    static com.google.gson.JsonArray contacts(AppServer.Call call, JsonObject order) {
        if (order.has("contactsUsers")) {
            return order.getAsJsonArray("contactsUsers").deepCopy();
        }
        JsonObject info = call.user().info, leader = new JsonObject();
        leader.addProperty("userName", text(info, "user_name"));
        leader.addProperty("mobile", text(info, "mobile"));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(leader);
        return list;
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int code(JsonObject child) {
        return child.get("order_code").getAsInt();
    }

    /** The user's whole orders, newest first. */
    static List<JsonObject> originals(AppServer.Call call) {
        int userId = call.user().id();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : call.state.orders) {
            if (order.get("user_id").getAsInt() == userId) {
                list.add(0, order);
            }
        }
        return list;
    }

    /** The user's child orders, newest first. */
    static List<JsonObject> children(AppServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : originals(call)) {
            for (JsonElement child : order.getAsJsonArray("orders")) {
                list.add(child.getAsJsonObject());
            }
        }
        return list;
    }

    static JsonObject original(AppServer.Call call, String id) {
        for (JsonObject order : originals(call)) {
            if (order.get("Id").getAsString().equals(id)) {
                return order;
            }
        }
        throw new AppServer.ServerError(1, "订单不存在");
    }

    static JsonObject child(AppServer.Call call, String id) {
        for (JsonObject child : children(call)) {
            if (child.get("order_id").getAsString().equals(id)) {
                return child;
            }
        }
        throw new AppServer.ServerError(1, "订单不存在");
    }

    static JsonObject parentOf(AppServer.Call call, JsonObject child) {
        return original(call, child.get("original_order_id").getAsString());
    }

    /** The cancellation fee: 20% of the order's amount within 2 hours of the work's start, else nothing. */
    static double cancelDeduction(JsonObject child) {
        String start = child.get("hire_type").getAsInt() == 0
                ? child.get("day_work_time").getAsString().substring(0, 10) + " "
                        + (child.has("morning_begin_time") ? child.get("morning_begin_time").getAsString() : "08:00") + ":00"
                : child.get("month_begin_time").getAsString();
        try {
            long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start.substring(0, 19)).getTime() - System.currentTimeMillis();
            return left < 2 * 3600_000L ? Math.round(child.get("money_total").getAsDouble() * 20) / 100.0 : 0;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
