// Stand-in for the app's own server (see AppServer): the endpoints of renting equipment, quotes, the rent cart, placing and making up orders.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

class RentEndpoints {

    static void register(AppServer server) {
        // 可选工具、排放标准（种子数据）
        server.route("hire/getTools", call -> {
            call.user();
            return call.state.seedList("rentTools");
        });
        server.route("hire/getEffluentDischargeStandards", call -> {
            call.user();
            return call.state.seedList("dischargeStandards");
        });
        // 时长设置：type 5 为日租最多可租天数
        server.route("common/getDurationSet", call -> {
            call.user();
            JsonElement days = call.state.seed.getAsJsonObject("rentDurationSet").get(call.str("type"));
            if (days == null) throw new AppServer.ServerError(500, "没有此项设置");
            return days.getAsInt();
        });
        // 某类车在吨位区间 [min, max) 内的型号
        server.route("tonnagemodel/someTonnageModel", call -> {
            call.user();
            int type = call.integer("vehicleType", 0), min = call.integer("min", 0), max = call.integer("max", Integer.MAX_VALUE);
            JsonArray models = new JsonArray(), numbers = new JsonArray();
            for (JsonElement e : call.state.seedList("rentTonnageModels")) {
                JsonObject m = e.getAsJsonObject();
                int number = m.get("tonnage_number").getAsInt();
                if (m.get("vehicle_type_id").getAsInt() == type && number >= min && number < max) {
                    models.add(m.get("tonnage_model"));
                    numbers.add(number);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("tonnage_model", models);
            answer.add("tonnage_number", numbers);
            return answer;
        });
        // 塔吊：型号列表和某型号的参数（臂长、额定起重量、臂端起重量、独立高度、最高高度）
        server.route("tonnagemodel/tadiaoList", call -> {
            call.user();
            JsonArray answer = new JsonArray();
            for (JsonElement e : call.state.seedList("rentTonnageModels")) {
                if (e.getAsJsonObject().get("vehicle_type_id").getAsInt() == call.integer("vehicleType", 8)) answer.add(e.getAsJsonObject().get("tonnage_model"));
            }
            return answer;
        });
        server.route("tonnagemodel/tadiaoInfo", call -> {
            call.user();
            JsonObject params = new JsonObject();
            params.addProperty("vehicle_type_id", 8);
            params.addProperty("tonnage_model", call.str("tonnageModel"));
            return priceRow(call.state, params);
        });
        // 询价前可选的优惠券：通用券和有该型号车辆的品牌券
        server.route("hire/searchCoupons", call -> {
            call.user();
            JsonArray answer = new JsonArray();
            for (JsonElement e : call.state.seedList("rentCoupons")) {
                int brand = e.getAsJsonObject().get("brandId").getAsInt();
                if (brand == 0 || !candidates(call.state, call.params, brand).isEmpty()) answer.add(e);
            }
            return answer;
        });
        // 询价：有逾期签单账单时 510；范围内找最近的车，按价格表和所选条件计价
        server.route("hire/searchVehicle", call -> {
            ServerState.UserRecord user = call.user();
            refuseOverdue(call.state, user);
            JsonObject vehicle = nearest(call.state, call.params);
            if (vehicle == null) throw new AppServer.ServerError(410, "抱歉没有搜索到符合要求的车辆");
            return quote(call.state, call.params, vehicle);
        });
        // 本单可领的优惠券：每台车按所选品牌券的金额
        server.route("order/getCoupon", call -> {
            call.user();
            return couponOf(call.state, call.params.getAsJsonArray("orders"));
        });
        // 下单：按车辆和所选条件重新计价，生成总订单（state 0），立付为待付款、签单为待签单
        server.route("order/createOrder", call -> {
            ServerState.UserRecord user = call.user();
            refuseOverdue(call.state, user);
            return placeOrder(call.state, user, call.params);
        });
        // 租赁车（购物车）：加入时按价格表计价（不含运费），数量、搜索范围、优惠券品牌可改
        server.route("cart/add", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject cart = call.params.deepCopy(), vehicle = nearest(call.state, cart);
            if (vehicle == null) throw new AppServer.ServerError(410, "抱歉没有搜索到符合要求的车辆");
            cart.remove("token");
            cart.addProperty("Id", call.state.nextId());
            cart.addProperty("create_user", user.id());
            cart.addProperty("create_time", ServerState.now());
            cart.addProperty("vehicle_num", 1);
            cart.addProperty("is_invoice", cart.has("isInvoice") ? cart.get("isInvoice").getAsInt() : 0);
            cart.addProperty("vehicle_type_name", typeName(call.state, cart.get("vehicle_type_id").getAsInt()));
            JsonArray tools = new JsonArray();
            for (JsonElement e : cart.getAsJsonArray("tools")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("count").getAsInt() == 0) continue;
                JsonObject tool = new JsonObject();
                tool.add("count", t.get("count"));
                tool.add("tools_id", t.get("Id"));
                tool.add("tools_name", t.get("name"));
                tools.add(tool);
            }
            cart.add("tools", tools);
            cart.add("price_detail", quote(call.state, cart, vehicle).get("price"));
            setBrand(call.state, cart, cart.has("brand_id") ? cart.get("brand_id").getAsLong() : 0);
            call.state.table("rentCarts").add(cart);
            countCarts(call.state, user);
            return "添加成功";
        });
        server.route("cart/allList", call -> cartsOf(call.state, call.user()));
        server.route("cart/update/vehiceNum", call -> {
            int num = call.params.get("vehicle_num").getAsInt();
            if (num < 1) throw new AppServer.ServerError(500, "数量不能再减少了");
            cartOf(call).addProperty("vehicle_num", num);
            return "修改成功";
        });
        server.route("cart/update/distanceRange", call -> {
            cartOf(call).add("distance_range", call.params.get("distance_range"));
            return "修改成功";
        });
        server.route("cart/updateBrand", call -> {
            setBrand(call.state, cartOf(call), call.params.get("brand_id").getAsLong());
            return "修改成功";
        });
        server.route("cart/searchCoupons", call -> {
            JsonObject cart = null;
            for (JsonObject c : cartsOf(call.state, call.user())) {
                if (c.get("Id").getAsLong() == Long.parseLong(call.str("cartId"))) cart = c;
            }
            if (cart == null) throw new AppServer.ServerError(500, "该车辆已不在租赁车中");
            JsonArray answer = new JsonArray();
            for (JsonElement e : call.state.seedList("rentCoupons")) {
                int brand = e.getAsJsonObject().get("brandId").getAsInt();
                if (brand == 0 || !candidates(call.state, cart, brand).isEmpty()) answer.add(e);
            }
            return answer;
        });
        server.route("cart/delete", call -> {
            List<JsonObject> mine = cartsOf(call.state, call.user());
            for (JsonElement id : call.params.getAsJsonArray("Id")) {
                mine.stream().filter(c -> c.get("Id").getAsLong() == id.getAsLong()).forEach(call.state.table("rentCarts")::remove);
            }
            countCarts(call.state, call.user());
            return "删除成功";
        });
        // 租赁车询价：每条按数量在搜索范围内找最近的几台车（不同的车），找够的列入 haveVehicle
        server.route("cart/searchVehicles", call -> {
            ServerState.UserRecord user = call.user();
            refuseOverdue(call.state, user);
            JsonArray have = new JsonArray();
            JsonObject map = new JsonObject();
            boolean isInvoice = call.params.has("isInvoice") && call.params.get("isInvoice").getAsInt() == 1;
            for (JsonElement id : call.params.getAsJsonArray("cartIds")) {
                for (JsonObject cart : cartsOf(call.state, user)) {
                    if (cart.get("Id").getAsLong() != id.getAsLong()) continue;
                    List<JsonObject> found = candidates(call.state, cart, cart.get("brand_id").getAsInt());
                    int range = cart.get("distance_range").getAsInt();
                    found.removeIf(v -> range != 0 && km(cart, v) > range);
                    found.sort((a, b) -> Double.compare(km(cart, a), km(cart, b)));
                    if (found.size() < cart.get("vehicle_num").getAsInt()) continue;
                    JsonArray infos = new JsonArray();
                    for (JsonObject v : found.subList(0, cart.get("vehicle_num").getAsInt())) {
                        JsonObject q = quote(call.state, cart, v);
                        JsonObject info = q.getAsJsonObject("vehiclle");
                        info.add("price_detail", q.get("price"));
                        infos.add(info);
                    }
                    have.add(cart.get("Id"));
                    map.add(cart.get("Id").getAsString(), infos);
                }
            }
            JsonObject invoice = call.state.seed.getAsJsonObject("rentInvoice"), answer = new JsonObject();
            answer.add("haveVehicle", have);
            answer.add("map", map);
            answer.addProperty("taxPoint", invoice.get("taxPoint").getAsDouble());
            answer.addProperty("expressFee", isInvoice ? invoice.get("expressFee").getAsDouble() : 0);
            return answer;
        });
        // 补单：按车牌找平台上的车辆，车主的工具，打开补单页时上报的位置，按所填车辆计价
        server.route("hire/getVehicleInfoByPlate", call -> {
            call.user();
            JsonArray answer = new JsonArray();
            for (JsonElement e : call.state.seedList("rentVehicles")) {
                JsonObject v = e.getAsJsonObject(), info = new JsonObject();
                if (!v.get("license_plate").getAsString().contains(call.str("plate"))) continue;
                info.add("vehicleId", v.get("Id"));
                info.add("ownerId", v.get("partner_id"));
                info.add("licencePlate", v.get("license_plate"));
                info.add("ownerMobile", v.get("owner_mobile"));
                info.add("ownerName", v.get("owner_name"));
                for (JsonElement d : call.state.seedList("dischargeStandards")) {
                    if (d.getAsJsonObject().get("Id").equals(v.get("effluent_discharge_standard"))) info.add("effluentDischargeStandardName", d.getAsJsonObject().get("name"));
                }
                info.add("vehicleTonnage", v.get("tonnage_model"));
                info.add("vehicleTypeId", v.get("vehicle_type_id"));
                answer.add(info);
            }
            return answer;
        });
        server.route("hire/getToolsByOwnerId", call -> {
            call.user();
            JsonArray answer = new JsonArray();
            long ownerId = Long.parseLong(call.str("ownerId"));
            for (JsonElement v : call.state.seedList("rentVehicles")) {
                JsonObject vehicle = v.getAsJsonObject();
                if (vehicle.get("partner_id").getAsLong() != ownerId || !vehicle.has("tool_ids")) continue;
                for (JsonElement t : call.state.seedList("rentTools")) {
                    if (vehicle.getAsJsonArray("tool_ids").contains(t.getAsJsonObject().get("Id")) && !answer.contains(t)) answer.add(t);
                }
            }
            return answer;
        });
        server.route("common/toMakeUpOrderPage", call -> {
            JsonObject report = call.params.getAsJsonObject("addressInfo").deepCopy();
            report.addProperty("user_id", call.user().id());
            call.state.reportedAddresses.add(report);
            return "";
        });
        server.route("hire/searchVehicleWithMakeUpOrder", call -> {
            refuseOverdue(call.state, call.user());
            for (JsonElement e : call.state.seedList("rentVehicles")) {
                if (e.getAsJsonObject().get("Id").getAsLong() == call.params.get("vehicle_id").getAsLong()) return quote(call.state, call.params, e.getAsJsonObject());
            }
            throw new AppServer.ServerError(500, "车辆不存在");
        });
        // 历史地址：用户以前订单用过的作业地址（删除的不再列出）
        server.route("hire/historyAddress", call -> {
            int userId = call.user().id();
            List<JsonObject> deleted = call.state.table("deletedAddresses");
            JsonArray answer = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject order : call.state.orders) {
                if (order.get("user_id").getAsInt() != userId || !order.has("orders") || order.getAsJsonArray("orders").size() == 0) continue;
                JsonObject o = order.getAsJsonArray("orders").get(0).getAsJsonObject();
                String key = o.get("province").getAsString() + o.get("city").getAsString() + o.get("area").getAsString() + o.get("address").getAsString();
                if (seen.contains(key) || deleted.stream().anyMatch(d -> d.get("user_id").getAsInt() == userId && d.get("key").getAsString().equals(key))) continue;
                seen.add(key);
                JsonObject address = new JsonObject();
                address.add("Id", order.get("Id"));
                address.add("prov", o.get("province"));
                address.add("city", o.get("city"));
                address.add("dist", o.get("area"));
                address.add("address", o.get("address"));
                address.add("longitude", o.get("longitude"));
                address.add("latitude", o.get("latitude"));
                answer.add(address);
            }
            return answer;
        });
        server.route("hire/delete_address", call -> {
            int userId = call.user().id();
            for (JsonObject order : call.state.orders) {
                if (order.get("user_id").getAsInt() == userId && order.get("Id").getAsLong() == call.params.get("id").getAsLong()) {
                    JsonObject o = order.getAsJsonArray("orders").get(0).getAsJsonObject(), d = new JsonObject();
                    d.addProperty("user_id", userId);
                    d.addProperty("key", o.get("province").getAsString() + o.get("city").getAsString() + o.get("area").getAsString() + o.get("address").getAsString());
                    call.state.table("deletedAddresses").add(d);
                    return "删除成功";
                }
            }
            throw new AppServer.ServerError(500, "地址不存在");
        });
    }

    static List<JsonObject> cartsOf(ServerState state, ServerState.UserRecord user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : state.table("rentCarts")) {
            if (c.get("create_user").getAsInt() == user.id()) list.add(c);
        }
        return list;
    }

    static JsonObject cartOf(AppServer.Call call) {
        for (JsonObject c : cartsOf(call.state, call.user())) {
            if (c.get("Id").getAsLong() == call.params.get("cart_id").getAsLong()) return c;
        }
        throw new AppServer.ServerError(500, "该车辆已不在租赁车中");
    }

    /** 用户信息里的租赁车数量 */
    static void countCarts(ServerState state, ServerState.UserRecord user) {
        user.info.addProperty("count", cartsOf(state, user).size());
    }

    static void setBrand(ServerState state, JsonObject cart, long brand) {
        for (JsonElement e : state.seedList("rentCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("brandId").getAsLong() == Math.max(brand, 0)) {
                cart.addProperty("brand_id", brand);
                cart.add("coupon_name", c.get("couponName"));
                cart.add("coupon_amount", c.get("coupon"));
                cart.add("single_coupon_amount", c.get("singleCoupon"));
            }
        }
    }

    /** 用户有逾期未还的签单账单（签单订单 state 11 且逾期天数大于 0）时拒绝下单 */
    static void refuseOverdue(ServerState state, ServerState.UserRecord user) {
        for (JsonObject order : state.orders) {
            if (order.get("user_id").getAsInt() == user.id() && order.has("order_pay_type") && order.get("order_pay_type").getAsInt() == 1
                    && order.get("state").getAsInt() == 11 && order.has("overdue_days") && order.get("overdue_days").getAsInt() > 0) {
                throw new AppServer.ServerError(510, "您有逾期未还的签单账单，请先还款");
            }
        }
    }

    static JsonObject priceRow(ServerState state, JsonObject params) {
        for (JsonElement e : state.seedList("rentTonnageModels")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("vehicle_type_id").getAsInt() == params.get("vehicle_type_id").getAsInt()
                    && m.get("tonnage_model").getAsString().equals(params.get("tonnage_model").getAsString())) {
                return m;
            }
        }
        throw new AppServer.ServerError(500, "没有此型号的价格");
    }

    /** 同类、同型号（有品牌、排放标准时也相同）的车辆 */
    static List<JsonObject> candidates(ServerState state, JsonObject params, int brand) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.seedList("rentVehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("vehicle_type_id").getAsInt() == params.get("vehicle_type_id").getAsInt()
                    && v.get("tonnage_model").getAsString().equals(params.get("tonnage_model").getAsString())
                    && (brand <= 0 || v.get("brand_id").getAsInt() == brand)
                    && (!params.has("effluent_discharge_standard") || v.get("effluent_discharge_standard").getAsInt() == params.get("effluent_discharge_standard").getAsInt())) {
                list.add(v);
            }
        }
        return list;
    }

    /** 搜索范围内（0 为不限）离作业地址最近的车辆，没有时为 null */
    static JsonObject nearest(ServerState state, JsonObject params) {
        JsonObject best = null;
        double bestKm = 0;
        int range = params.has("distance_range") ? params.get("distance_range").getAsInt() : 0;
        for (JsonObject v : candidates(state, params, params.has("brand_id") ? params.get("brand_id").getAsInt() : 0)) {
            double km = km(params, v);
            if ((range == 0 || km <= range) && (best == null || km < bestKm)) {
                best = v;
                bestKm = km;
            }
        }
        return best;
    }

    static double km(JsonObject params, JsonObject vehicle) {
        double lat1 = Math.toRadians(params.get("latitude").getAsDouble()), lat2 = Math.toRadians(vehicle.get("latitude").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(vehicle.get("longitude").getAsDouble() - params.get("longitude").getAsDouble());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static boolean flag(JsonObject params, String key) {
        return params.has(key) && params.get(key).getAsBoolean();
    }

    static long minutes(JsonObject time, String begin, String end) throws Exception {
        if (!time.has(begin) || time.get(begin).isJsonNull()) return 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return (f.parse(time.get(end).getAsString()).getTime() - f.parse(time.get(begin).getAsString()).getTime()) / 60000;
    }

    static String clock(JsonObject time, String begin, String end) {
        if (!time.has(begin) || time.get(begin).isJsonNull()) return "";
        return time.get(begin).getAsString().substring(11, 16) + "-" + time.get(end).getAsString().substring(11, 16);
    }

    /**
     * 报价（SearchResultWithRentCar）：日租每天按工时折算日价，月租按天数折算月价；
     * 指挥、超起、塔况、工具按天加价；超出免费距离的部分收运费；开票时加税金和快递费
     */
    static JsonObject quote(ServerState state, JsonObject params, JsonObject vehicle) {
        JsonObject table = priceRow(state, params);
        int hireType = params.get("hire_type").getAsInt(), payType = params.has("order_pay_type") ? params.get("order_pay_type").getAsInt() : 0;
        List<JsonObject> days = new ArrayList<>();
        try {
            if (hireType == 0) {
                for (JsonElement e : params.getAsJsonArray("hire_times")) {
                    JsonObject t = e.getAsJsonObject(), row = new JsonObject();
                    long m = minutes(t, "amBeginTime", "amEndTime") + minutes(t, "pmBeginTime", "pmEndTime");
                    row.addProperty("hire_date", t.get("workDate").getAsString());
                    row.addProperty("hire_time", (clock(t, "amBeginTime", "amEndTime") + " " + clock(t, "pmBeginTime", "pmEndTime")).trim());
                    row.addProperty("hire_describe", (m / 60.0) + "小时");
                    row.addProperty("actual_money", round2(table.get("day_price").getAsDouble() * m / 480));
                    row.addProperty("day_count", 1);
                    days.add(row);
                }
            } else {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                String begin = params.get("month_begin_time").getAsString().substring(0, 10), end = params.get("month_end_time").getAsString().substring(0, 10);
                long n = (f.parse(end).getTime() - f.parse(begin).getTime()) / 86_400_000L + 1;
                JsonObject row = new JsonObject();
                row.addProperty("hire_date", begin + "至" + end);
                row.addProperty("hire_describe", n + "天");
                row.addProperty("actual_money", round2(table.get("month_price").getAsDouble() * n / 30));
                row.addProperty("day_count", n);
                days.add(row);
            }
        } catch (Exception e) {
            throw new AppServer.ServerError(500, "作业时间有误");
        }
        JsonArray rows = new JsonArray();
        double total = 0, down = 0;
        for (JsonObject row : days) {
            long n = row.remove("day_count").getAsLong();
            double commander = flag(params, "is_commander") ? table.get("commander_price").getAsDouble() * n : 0;
            double superlift = flag(params, "is_superlift") ? table.get("superlift_price").getAsDouble() * n : 0;
            double takuang = flag(params, "is_takuang") ? table.get("takuang_price").getAsDouble() * n : 0;
            double tools = 0;
            JsonArray toolsPrices = new JsonArray();
            if (params.has("tools")) {
                for (JsonElement e : params.getAsJsonArray("tools")) {
                    JsonObject tool = e.getAsJsonObject();
                    int id = tool.has("tools_id") ? tool.get("tools_id").getAsInt() : tool.get("Id").getAsInt();
                    for (JsonElement s : state.seedList("rentTools")) {
                        if (s.getAsJsonObject().get("Id").getAsInt() == id && tool.get("count").getAsInt() > 0) {
                            JsonObject price = new JsonObject();
                            price.add("name", s.getAsJsonObject().get("name"));
                            price.addProperty("toolsPrice", s.getAsJsonObject().get("price").getAsDouble() * tool.get("count").getAsInt() * n);
                            tools += price.get("toolsPrice").getAsDouble();
                            toolsPrices.add(price);
                        }
                    }
                }
            }
            double rowTotal = round2(row.get("actual_money").getAsDouble() + commander + superlift + takuang + tools);
            double rowDown = hireType == 1 && payType == 0 ? round2(rowTotal * table.get("down_payment_ratio").getAsDouble()) : 0;
            row.addProperty("commander_money", commander);
            row.addProperty("superlift_money", superlift);
            row.addProperty("takuang_money", takuang);
            row.add("toolsPrices", toolsPrices);
            row.addProperty("total_money", rowTotal);
            row.addProperty("down_payment", rowDown);
            rows.add(row);
            total += rowTotal;
            down += rowDown;
        }
        double km = km(params, vehicle), overstep = Math.max(0, km - table.get("free_km").getAsDouble());
        JsonObject price = new JsonObject();
        price.addProperty("bonusPoint", 0);
        price.addProperty("downPayment", round2(down));
        price.addProperty("hireType", hireType);
        price.addProperty("orderPayType", payType);
        price.add("prices", rows);
        price.add("tonnageModel", params.get("tonnage_model"));
        price.addProperty("totalMoney", round2(total));
        price.addProperty("vehicelTypeName", typeName(state, params.get("vehicle_type_id").getAsInt()));
        price.addProperty("vehicleNum", 1);
        price.add("vehicleType", params.get("vehicle_type_id"));
        JsonObject freight = new JsonObject();
        for (String key : new String[] {"Id", "partner_id", "owner_name", "owner_mobile", "vehicle_type_id", "tonnage_model", "license_plate"}) {
            freight.add(key, vehicle.get(key));
        }
        freight.addProperty("real_distance", round2(km));
        freight.addProperty("overstep_distance", round2(overstep));
        freight.addProperty("freight_money", round2(overstep * table.get("km_price").getAsDouble()));
        freight.addProperty("no_freight", overstep > 0 ? 0 : 1);
        freight.add("price_detail", price.deepCopy());
        JsonObject invoice = state.seed.getAsJsonObject("rentInvoice");
        boolean isInvoice = params.has("isInvoice") && params.get("isInvoice").getAsInt() == 1;
        JsonObject answer = new JsonObject();
        answer.add("price", price);
        answer.add("vehiclle", freight);
        answer.addProperty("taxPoint", invoice.get("taxPoint").getAsDouble());
        answer.addProperty("taxMoney", isInvoice ? round2((total + freight.get("freight_money").getAsDouble()) * invoice.get("taxPoint").getAsDouble() / 100) : 0);
        answer.addProperty("expressFee", isInvoice ? invoice.get("expressFee").getAsDouble() : 0);
        return answer;
    }

    static String typeName(ServerState state, int id) {
        for (JsonElement e : state.seedList("rentVehicleTypes")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }

    /** 每台车按其所选品牌券（没有时为通用券）的金额 */
    static JsonObject couponOf(ServerState state, JsonArray carts) {
        double amount = 0;
        String name = "";
        for (JsonElement e : carts) {
            JsonObject cart = e.getAsJsonObject();
            long brand = cart.has("brand_id") ? cart.get("brand_id").getAsLong() : 0;
            int num = cart.has("vehicle_num") ? cart.get("vehicle_num").getAsInt() : 1;
            for (JsonElement c : state.seedList("rentCoupons")) {
                if (c.getAsJsonObject().get("brandId").getAsLong() == Math.max(brand, 0)) {
                    amount += c.getAsJsonObject().get("singleCoupon").getAsDouble() * num;
                    name = c.getAsJsonObject().get("couponName").getAsString();
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("couponAmount", round2(amount));
        answer.addProperty("couponName", name);
        answer.addProperty("hasCoupon", amount > 0 ? 1 : 0);
        return answer;
    }

    /** 总订单记录：OrderTotal 的字段，每台车一条子订单（Order 的字段） */
    static JsonObject placeOrder(ServerState state, ServerState.UserRecord user, JsonObject params) {
        String now = ServerState.now();
        int payType = params.get("orderPayType").getAsInt(), createType = params.has("orderCreateType") ? params.get("orderCreateType").getAsInt() : 0;
        boolean isInvoice = params.get("isInvoice").getAsInt() == 1;
        JsonObject total = new JsonObject();
        long id = state.nextId();
        JsonArray orders = new JsonArray();
        double money = 0, down = 0;
        for (JsonElement e : params.getAsJsonArray("orders")) {
            JsonObject cart = e.getAsJsonObject();
            cart.addProperty("order_pay_type", payType);
            cart.addProperty("isInvoice", params.get("isInvoice").getAsInt());
            JsonArray ids = cart.getAsJsonArray("vehicle_ids");
            for (JsonElement idElement : ids) {
                JsonObject vehicle = null;
                for (JsonElement v : state.seedList("rentVehicles")) {
                    if (v.getAsJsonObject().get("Id").getAsInt() == idElement.getAsJsonObject().get("vehicle_id").getAsInt()) vehicle = v.getAsJsonObject();
                }
                if (vehicle == null) throw new AppServer.ServerError(500, "车辆不存在");
                JsonObject q = quote(state, cart, vehicle), price = q.getAsJsonObject("price"), freight = q.getAsJsonObject("vehiclle");
                double orderMoney = round2(price.get("totalMoney").getAsDouble() + freight.get("freight_money").getAsDouble());
                JsonObject order = new JsonObject();
                order.addProperty("order_id", state.nextId());
                order.addProperty("order_number", "ZL" + now.replaceAll("\\D", "") + order.get("order_id").getAsLong());
                for (String key : new String[] {"hire_type", "province", "city", "area", "address", "location", "vehicle_type_id", "tonnage_model",
                        "longitude", "latitude", "is_night", "is_commander", "is_superlift", "is_takuang", "other_demand", "standard_name",
                        "month_begin_time", "month_end_time"}) {
                    if (cart.has(key)) order.add(key, cart.get(key));
                }
                order.addProperty("vehicle_type_name", price.get("vehicelTypeName").getAsString());
                order.add("vehicle_id", vehicle.get("Id"));
                order.add("license_plate", vehicle.get("license_plate"));
                order.add("owner_name", vehicle.get("owner_name"));
                order.add("owner_mobile", vehicle.get("owner_mobile"));
                if (cart.has("hire_times") && cart.getAsJsonArray("hire_times").size() > 0) {
                    JsonObject first = cart.getAsJsonArray("hire_times").get(0).getAsJsonObject();
                    for (String[] k : new String[][] {{"amBeginTime", "morning_begin_time"}, {"amEndTime", "morning_end_time"},
                            {"pmBeginTime", "afternoon_begin_time"}, {"pmEndTime", "afternoon_end_time"}}) {
                        if (first.has(k[0])) order.add(k[1], first.get(k[0]));
                    }
                }
                order.add("price_detail", price);
                for (String[] k : new String[][] {{"actual_money", "class_money"}, {"commander_money", "command_money"},
                        {"superlift_money", "superlift_money"}, {"takuang_money", "takuang_money"}}) {
                    double sum = 0;
                    for (JsonElement r : price.getAsJsonArray("prices")) sum += r.getAsJsonObject().get(k[0]).getAsDouble();
                    order.addProperty(k[1], round2(sum));
                }
                order.addProperty("distance", Math.round(freight.get("real_distance").getAsDouble()));
                order.addProperty("freight_money", freight.get("freight_money").getAsDouble());
                order.addProperty("money_total", orderMoney);
                order.addProperty("money_actual", orderMoney);
                order.addProperty("order_state", 0);
                order.addProperty("order_code", payType == 1 ? 15 : 1);
                order.addProperty("user_id", user.id());
                order.addProperty("order_pay_type", payType);
                order.addProperty("order_create_type", createType);
                order.addProperty("original_order_id", id);
                orders.add(order);
                money += orderMoney;
                down += price.get("downPayment").getAsDouble();
            }
        }
        JsonObject invoice = state.seed.getAsJsonObject("rentInvoice");
        double tax = isInvoice ? round2(money * invoice.get("taxPoint").getAsDouble() / 100) : 0, express = isInvoice ? invoice.get("expressFee").getAsDouble() : 0;
        double coupon = params.has("isGetCoupon") && params.get("isGetCoupon").getAsInt() == 1
                ? Math.min(couponOf(state, params.getAsJsonArray("orders")).get("couponAmount").getAsDouble(), money) : 0;
        if (coupon > 0 && isInvoice) tax = round2((money - coupon) * invoice.get("taxPoint").getAsDouble() / 100);
        total.addProperty("Id", id);
        total.addProperty("user_id", user.id());
        total.addProperty("state", 0);
        total.addProperty("category", payType == 1 ? "signOrder" : "unPay");
        total.addProperty("original_number", "YD" + now.replaceAll("\\D", "") + id);
        total.addProperty("original_type", 0);
        total.addProperty("order_pay_type", payType);
        total.addProperty("order_create_type", createType);
        if (createType == 1) {
            total.addProperty("make_up_user_type", 0);
            total.add("make_up_user_name", user.info.get("user_name"));
            total.add("make_up_user_mobile", user.info.get("mobile"));
        }
        total.addProperty("is_invoice", isInvoice ? 1 : 0);
        total.addProperty("invoice_id", params.has("invoiceId") ? params.get("invoiceId").getAsLong() : 0);
        total.addProperty("tax_amount", tax);
        total.addProperty("express_fee", express);
        total.addProperty("money", round2(money));
        total.addProperty("total_coupon_amount", coupon);
        total.addProperty("total_money_actual", round2(money + tax + express - coupon));
        total.addProperty("down_payment", round2(down));
        total.addProperty("coupon_type", params.has("couponType") ? params.get("couponType").getAsInt() : 1);
        total.addProperty("user_name", user.info.get("user_name").getAsString());
        total.addProperty("create_time", now);
        JsonArray contacts = params.has("contactsUsers") ? params.getAsJsonArray("contactsUsers") : new JsonArray();
        total.add("contactsUsers", contacts);
        if (contacts.size() > 0) {
            total.add("leader_name", contacts.get(0).getAsJsonObject().get("user_name"));
            total.add("leader_mobile", contacts.get(0).getAsJsonObject().get("mobile"));
        }
        total.add("orders", orders);
        state.orders.add(total);
        for (JsonElement e : params.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().has("Id")) state.table("rentCarts").removeIf(c -> c.get("create_user").getAsInt() == user.id()
                    && c.get("Id").getAsLong() == e.getAsJsonObject().get("Id").getAsLong());
        }
        countCarts(state, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("orginalid", id);
        return answer;
    }
}
