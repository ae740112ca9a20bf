// Stand-in for the app's own server (see AppServer): the endpoints of used vehicles for sale, hardware stores.
package com.syririo.linahu.aliuser.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class MarketEndpoints {

    static void register(AppServer server) {
        // 卖车的种子数据：车辆类型、品牌、各类型的吨位/型号、省市区
        server.route("sellvehicle/vehicle_type", call -> call.state.seedList("saleCarVehicleTypes"));
        server.route("sellvehicle/allBrandListNew", call -> call.state.seedList("saleCarBrands"));
        server.route("tonnagemodel/allTonnageModel", call -> {
            JsonObject answer = new JsonObject();
            JsonElement models = call.state.seed.getAsJsonObject("saleCarTonnageModels").get(call.str("vehicleType"));
            answer.add("tonnage_model", models == null ? new JsonArray() : models.deepCopy());
            return answer;
        });
        server.route("jobwanted/all_address", call -> call.state.seedList("areas"));

        // 发布或修改卖车（带 Id 为修改，须是自己的）；新发布和修改后都待平台审核
        server.route("sellvehicle/add/car", call -> {
            ServerState.UserRecord user = call.user();
            JsonObject car;
            if (call.params.has("Id")) {
                car = myCar(call, call.params.get("Id").getAsInt());
            } else {
                car = new JsonObject();
                car.addProperty("Id", call.state.nextId());
                car.addProperty("user_id", user.id());
                car.addProperty("state", 1);
                car.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                call.state.table("saleCars").add(0, car);
            }
            for (String key : new String[] {"type", "price", "down_payment", "license_plate_time", "park_province", "park_city",
                    "native_province", "native_city", "brand", "vehicle_type", "model", "tonnage_model", "out_factory_time",
                    "hours", "phone_num", "details", "by_stages", "video", "cover"}) {
                if (call.params.has(key)) {
                    car.add(key, call.params.get(key));
                }
            }
            car.add("photo", call.params.has("photos") ? call.params.get("photos") : new JsonArray());
            for (JsonElement brand : call.state.seedList("saleCarBrands")) {
                if (brand.getAsJsonObject().get("Id").getAsInt() == car.get("brand").getAsInt()) {
                    car.add("brand_name", brand.getAsJsonObject().get("brand_name"));
                }
            }
            double price = car.get("price").getAsDouble();
            car.addProperty("price", price);
            car.addProperty("first_payment", car.get("by_stages").getAsInt() == 1 && car.has("down_payment")
                    ? price * car.get("down_payment").getAsInt() / 100 : 0);
            car.add("user_name", user.info.get("user_name"));
            car.addProperty("audit_state", 0);
            return "";
        });

        // 买车市场：已审核通过且上架的车，按新旧、类型、车龄、品牌筛选
        server.route("sellvehicle/car/allSellVehicleList", call -> Endpoints.page(
                cars(call, car -> car.get("state").getAsInt() == 1 && car.get("audit_state").getAsInt() == 1),
                call.integer("page", 1), call.integer("pageSize", 20)));

        // 我发布的车（全部状态）
        server.route("sellvehicle/car/mySellVehicleList", call -> {
            int userId = call.user().id();
            String audit = call.str("auditState"), shelf = call.str("state");
            return Endpoints.page(cars(call, car -> car.get("user_id").getAsInt() == userId
                            && (audit == null || audit.equals(car.get("audit_state").getAsString()))
                            && (shelf == null || shelf.equals(car.get("state").getAsString()))),
                    call.integer("page", 1), call.integer("pageSize", call.integer("pagesize", 20)));
        });

        // 车辆详情（路径里的 id）
        server.route("sellvehicle/info/car/{id}", call -> {
            JsonObject car = car(call, Integer.parseInt(call.path.substring(call.path.lastIndexOf('/') + 1).trim()));
            JsonObject detail = car.deepCopy();
            detail.addProperty("out_factory_time", car.get("out_factory_time").getAsString().substring(0, 7)); // 年-月，如表单所填
            detail.add("phone_num", car.has("phone_num") ? car.get("phone_num") : call.state.userById(car.get("user_id").getAsInt()).info.get("mobile"));
            return detail;
        });

        // 卖家信息：id 为卖家的某辆车，列出该卖家在售的车（可按类型、吨位筛选）
        server.route("sellvehicle/car/sellerInfo", call -> {
            JsonObject car = car(call, call.integer("id", 0));
            int sellerId = car.get("user_id").getAsInt();
            ServerState.UserRecord seller = call.state.userById(sellerId);
            String tonnage = call.str("tonnage_model");
            List<JsonObject> list = cars(call, c -> c.get("user_id").getAsInt() == sellerId && c.get("state").getAsInt() == 1
                    && c.get("audit_state").getAsInt() == 1
                    && (tonnage == null || tonnage.isEmpty() || tonnage.equals(c.get("tonnage_model").getAsString())));
            JsonObject answer = new JsonObject();
            answer.add("user_name", seller.info.get("user_name"));
            answer.add("contact_user", seller.info.get("user_name"));
            answer.add("phone_num", seller.info.get("mobile"));
            answer.addProperty("count", call.state.table("saleCars").stream().filter(c -> c.get("user_id").getAsInt() == sellerId
                    && c.get("state").getAsInt() == 1 && c.get("audit_state").getAsInt() == 1).count());
            answer.add("list", Endpoints.page(list, call.integer("page", 1), call.integer("pageSize", 20)));
            return answer;
        });

        // 上架、下架、删除自己的车
        server.route("sellvehicle/shangjia", call -> {
            myCar(call, call.integer("id", 0)).addProperty("state", 1);
            return "";
        });
        server.route("sellvehicle/xiajia", call -> {
            myCar(call, call.integer("id", 0)).addProperty("state", 0);
            return "";
        });
        server.route("sellvehicle/car/delete", call -> {
            call.state.table("saleCars").remove(myCar(call, call.integer("id", 0)));
            return "";
        });
        registerStores(server);
    }

    static void registerStores(AppServer server) {
        // 新增或修改店铺（带 Id 为修改，须是自己的）
        AppServer.Handler save = call -> {
            ServerState.UserRecord user = call.user();
            JsonObject store;
            if (call.params.has("Id")) {
                store = myStore(call, call.params.get("Id").getAsInt());
            } else {
                store = new JsonObject();
                store.addProperty("Id", call.state.nextId());
                store.addProperty("user_id", user.id());
                store.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                call.state.table("stores").add(0, store);
            }
            for (String key : new String[] {"name", "phone_num", "describe", "province", "city", "area", "address", "location"}) {
                store.add(key, call.params.get(key));
            }
            store.addProperty("longitude", call.params.get("longitude").getAsDouble());
            store.addProperty("latitude", call.params.get("latitude").getAsDouble());
            store.add("photos", call.params.has("photos") ? call.params.get("photos") : new JsonArray());
            return "";
        };
        server.route("shop/add", save);
        server.route("shop/update", save);

        // 删除自己的店铺（Id 为编号数组）
        server.route("shop/delete", call -> {
            for (JsonElement id : call.params.getAsJsonArray("Id")) {
                call.state.table("stores").remove(myStore(call, id.getAsInt()));
            }
            return "";
        });

        // 我的店铺
        server.route("shop/myShopList", call -> {
            int userId = call.user().id();
            List<JsonObject> mine = new ArrayList<>();
            call.state.table("stores").stream().filter(s -> s.get("user_id").getAsInt() == userId).forEach(mine::add);
            return Endpoints.page(mine, call.integer("page", 1), call.integer("pagesize", 20));
        });

        // 五金市场：按名称或描述搜索，离请求的位置由近到远，带距离
        server.route("shop/allShopList", call -> {
            double lng = Double.parseDouble(call.str("longitude")), lat = Double.parseDouble(call.str("latitude"));
            String search = call.str("search");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject store : call.state.table("stores")) {
                if (search == null || store.get("name").getAsString().contains(search) || store.get("describe").getAsString().contains(search)) {
                    JsonObject row = store.deepCopy();
                    double km = distanceKm(lng, lat, store.get("longitude").getAsDouble(), store.get("latitude").getAsDouble());
                    row.addProperty("km", km);
                    row.addProperty("distance", String.format(java.util.Locale.US, "%.1fkm", km));
                    found.add(row);
                }
            }
            found.sort(java.util.Comparator.comparingDouble(row -> row.get("km").getAsDouble()));
            return Endpoints.page(found, call.integer("page", 1), call.integer("pageSize", 20));
        });
    }

    /** Great-circle distance between two points given as longitude, latitude. */
    static double distanceKm(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject myStore(AppServer.Call call, int id) {
        for (JsonObject store : call.state.table("stores")) {
            if (store.get("Id").getAsInt() == id) {
                if (store.get("user_id").getAsInt() != call.user().id()) {
                    throw new AppServer.ServerError(1, "不是您的店铺");
                }
                return store;
            }
        }
        throw new AppServer.ServerError(1002, "店铺不存在");
    }

    private static JsonObject car(AppServer.Call call, int id) {
        for (JsonObject car : call.state.table("saleCars")) {
            if (car.get("Id").getAsInt() == id) {
                return car;
            }
        }
        throw new AppServer.ServerError(1002, "车辆不存在");
    }

    private static JsonObject myCar(AppServer.Call call, int id) {
        JsonObject car = car(call, id);
        if (car.get("user_id").getAsInt() != call.user().id()) {
            throw new AppServer.ServerError(1, "不是您发布的车辆");
        }
        return car;
    }

    /**
     * The cars that pass the test and the request's filters: type (new 1 / used 0), vehicle_type, brand, year (age band);
     * a list row carries the vehicle type's name as its vehicle_type.
     */
    private static List<JsonObject> cars(AppServer.Call call, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject car : call.state.table("saleCars")) {
            if (test.test(car) && matches(call, car, "type") && matches(call, car, "vehicle_type") && matches(call, car, "brand")
                    && ageBand(call.str("year"), car.get("out_factory_time").getAsString())) {
                JsonObject row = car.deepCopy();
                for (JsonElement type : call.state.seedList("saleCarVehicleTypes")) {
                    if (type.getAsJsonObject().get("Id").getAsInt() == car.get("vehicle_type").getAsInt()) {
                        row.add("vehicle_type", type.getAsJsonObject().get("type_name"));
                    }
                }
                list.add(row);
            }
        }
        return list;
    }

    private static boolean matches(AppServer.Call call, JsonObject car, String key) {
        String wanted = call.str(key);
        return wanted == null || wanted.isEmpty() || wanted.equals(car.get(key).getAsString());
    }

    /** Age bands of the filter: 0 under a year, 1 one to two, 2 two to three, 3 three and more. */
    private static boolean ageBand(String band, String outFactoryTime) {
        if (band == null || band.isEmpty()) {
            return true;
        }
        LocalDate made = LocalDate.parse(outFactoryTime.length() == 7 ? outFactoryTime + "-01" : outFactoryTime.substring(0, 10));
        long years = java.time.temporal.ChronoUnit.YEARS.between(made, LocalDate.now());
        return Integer.parseInt(band) == Math.min(years, 3);
    }
}
