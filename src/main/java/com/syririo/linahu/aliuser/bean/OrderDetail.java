/*
 * Carries the full data of one order as mutable fields, each with a getter and a setter: states,
 * money amounts, shift and date strings, vehicle and location details, extra-service flags,
 * contacts, drivers and tools. No method computes, validates or combines values, so totals, fees
 * and lists are stored exactly as given. Only two getters change what they return: getBrand_name
 * substitutes fixed text for null, and getLocation turns null or the text "null" into an empty
 * string. The fields declared at the end of the class behave like the rest.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

/**
 * 订单详情
 */

public class OrderDetail {
    /**
     * 订单编号
     */
    private String order_number;
    /**
     * 订单状态
     */
    private int order_state;
    /**
     * 原订单状态
     */
    private int original_order_state;
    /**
     * 是否转单
     */
    private int is_transfer_order;
    /**
     * 订单金额
     */
    private double money_total;
    /**
     * 实付金额
     */
    private double money_actual;
    /**
     * 订单类型
     */
    private int order_type;
    /**
     * 是否需要司机
     */
    private boolean driver_need;

    /**
     * The four shift times are kept as raw strings. Nothing here parses them or checks that a
     * begin time comes before its end time.
     */
    private String morning_begin_time;  //上午开工时间
    private String morning_end_time;    //上午收工时间
    private String afternoon_begin_time;    //下午开工时间
    private String afternoon_end_time;  //下午收工时间

    /**
     * half_class and class_money are stored separately and never multiplied here. Any product,
     * such as 3 × 200.0 = 600.0, must be worked out by the caller.
     */
    private int half_class;  //班数
    private double class_money; //班数的单价

    /**
     * Nothing in this class computes section_money. Like every double here, it reads 0.0 until its
     * setter is called.
     */
    private double section_money;

    private String day_work_time;   //每日工时

    /**
     * The start and end times are plain strings. An order with no dates set returns null from both
     * getters, not an empty string.
     */
    private String month_begin_time;    //开始时间
    private String month_end_time;  //结束时间
    private String tonnage_model;   //吨位模式
    private String other_demand;    //其他需求
    private String work_tonnage_model;   //工作中吨位模式
    /**
     * work_tate is an int held as given, defaulting to 0. No constant or check limits its values.
     */
    private int work_tate;

    /**
     * The list reference is stored and returned as is. Later changes to the list passed to
     * setOrder_tools, or to the one returned by getOrder_tools, show up in this object. It is null
     * until set.
     */
    private List<OrderToolsBean> order_tools;   //工具列表

    /**
     * 联系人
     */
    private List<Leader> contacts_users;

    /**
     * 车辆信息
     */
    private String standard_name_vehicle;   //规格
    private String vehicle_type_name;    //机械种类
    private String brand_name;   //品牌
    /**
     * distance is an int with no unit conversion or rounding done in this class.
     */
    private int distance;    //距离

    /**
     * 位置信息
     */
    private String location;   //详细地址
    /**
     * province, city and area are returned as stored, unlike location. They can therefore come
     * back null.
     */
    private String province;    //省
    private String city;    //市
    private String area;    //区/县

    /**
     * 附加信息
     */
    private boolean is_night;   //夜间工程
    private boolean is_broken;  //破碎锤
    /**
     * is_takuang and takuang_money are independent: setting the flag to false does not zero the
     * amount. The same holds for is_commander with command_money and is_superlift with
     * superlift_money.
     */
    private boolean is_takuang;
    private double takuang_money;

    private boolean is_commander; //指挥员
    private boolean is_superlift;  //超起
    private double command_money;  //指挥员的加价
    private double superlift_money; //超起的加价


    /**
     * license_plate and the other text fields default to null. Only brand_name and location get a
     * substitute value in their getters.
     */
    private String license_plate;
    private double deduct_money;    //扣减金额
    private String standard_name;   //规格
    private String mobile;  //联系电话

    /**
     * 优惠券金额
     */
    private double coupon_amount;
    /**
     * freight_money and the other fee fields are never added into money_total or money_actual
     * here. Those totals are set on their own.
     */
    private double freight_money;
    /**
     * 司机费
     */
    private double driver_money;

    /**
     * 超时费
     */
    private double overtime_money;
    /**
     * 入场费
     */
    private double entry_exit_money;

    /**
     * 超时状态
     */
    private int overtime_state;

    /**
     * vehicle_type_id is an int kept beside the String vehicle_type_name. The class never looks
     * one up from the other.
     */
    private int vehicle_type_id;    //机械类型ID

    /**
     * 下单类型
     */
    private int order_create_type;

    /**
     * 已选的司机
     */
    private String driver_count;     //已选司机数量
    /**
     * drivers is kept apart from the String driver_count, and the count is not derived from
     * drivers.size(). A list with two entries can sit beside a driver_count that is still null, so
     * each must be set on its own.
     */
    private List<DriverInfoWithOrder> drivers;

    /**
     * order_id is a long and order_number is a separate String. Neither is derived from the other.
     */
    private long order_id;  //订单ID
    private String create_time;        //下单时间

    /**
     * hire_type and order_code are ints stored without checks. Each reads 0 before it is set.
     */
    private int hire_type;
    private int order_code;     //订单标识

    /**
     * 业务状态
     */
    private int operate_state;

    /**
     * 评论状态
     */
    private int evaluate_state;

    /**
     * pay_state and order_pay_type are separate ints. Changing one leaves the other as it was.
     */
    private int pay_state; //支付状态

    private int order_pay_type;//支付方式

    /**
     * 退款金额
     */
    private double refund_money;


    /**
     * address is declared near the end of the class. Java lets methods use a field declared later,
     * so this getter works like the others.
     */
    public String getAddress() {
        return address;
    }

    public String getAfternoon_begin_time() {
        return afternoon_begin_time;
    }

    public String getAfternoon_end_time() {
        return afternoon_end_time;
    }

    public String getArea() {
        return area;
    }

    /**
     * Returns the text 无 when no brand is set. An empty string is not replaced and comes back
     * empty, so a stored null is never seen outside the class.
     */
    public String getBrand_name() {
        return brand_name == null ? "无" : brand_name;
    }


    public String getCity() {
        return city;
    }

    public double getClass_money() {
        return class_money;
    }

    public double getCommand_money() {
        return command_money;
    }

    /**
     * Returns the stored list itself, or null if none was set. Callers that iterate it should
     * check for null first.
     */
    public List<Leader> getContacts_users() {
        return contacts_users;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDay_work_time() {
        return day_work_time;
    }

    public double getDeduct_money() {
        return deduct_money;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * driver_count comes back as a String, not a number. A caller comparing it with drivers.size()
     * has to parse it first.
     */
    public String getDriver_count() {
        return driver_count;
    }

    public double getDriver_money() {
        return driver_money;
    }

    public List<DriverInfoWithOrder> getDrivers() {
        return drivers;
    }

    public double getEntry_exit_money() {
        return entry_exit_money;
    }

    public int getEvaluate_state() {
        return evaluate_state;
    }

    public double getFreight_money() {
        return freight_money;
    }

    public int getHalf_class() {
        return half_class;
    }

    public int getHire_type() {
        return hire_type;
    }

    public String getIdcard_name() {
        return idcard_name;
    }

    public int getIs_transfer_order() {
        return is_transfer_order;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    /**
     * Treats both a missing value and the four-letter text "null" as empty. A stored null or
     * "null" yields "", while any other text, such as "Block 5", is returned unchanged. The
     * comparison is exact and case-sensitive, so "NULL" passes through.
     */
    public String getLocation() {
        return location == null || location.equals("null") ? "" : location;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returned as stored, not computed from money_total minus coupon_amount or deduct_money. With
     * a total of 500.0 and a coupon of 50.0, this still reads whatever was set, 0.0 by default.
     */
    public double getMoney_actual() {
        return money_actual;
    }

    public double getMoney_total() {
        return money_total;
    }

    public String getMonth_begin_time() {
        return month_begin_time;
    }

    public String getMonth_end_time() {
        return month_end_time;
    }

    public String getMorning_begin_time() {
        return morning_begin_time;
    }

    public String getMorning_end_time() {
        return morning_end_time;
    }

    public int getOperate_state() {
        return operate_state;
    }

    public int getOrder_code() {
        return order_code;
    }

    public int getOrder_create_type() {
        return order_create_type;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getOrder_pay_type() {
        return order_pay_type;
    }

    public int getOrder_state() {
        return order_state;
    }

    public List<OrderToolsBean> getOrder_tools() {
        return order_tools;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getOriginal_order_state() {
        return original_order_state;
    }

    public String getOther_demand() {
        return other_demand;
    }

    public double getOvertime_money() {
        return overtime_money;
    }

    public int getOvertime_state() {
        return overtime_state;
    }

    public String getOwner_mobile() {
        return owner_mobile;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public int getPay_state() {
        return pay_state;
    }

    public String getProvince() {
        return province;
    }

    public double getRefund_money() {
        return refund_money;
    }

    public double getSection_money() {
        return section_money;
    }

    public String getStandard_name() {
        return standard_name;
    }

    public String getStandard_name_vehicle() {
        return standard_name_vehicle;
    }

    public double getSuperlift_money() {
        return superlift_money;
    }

    public double getTakuang_money() {
        return takuang_money;
    }

    public String getTonnage_model() {
        return tonnage_model;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public String getVehicle_type_name() {
        return vehicle_type_name;
    }

    public int getWork_tate() {
        return work_tate;
    }

    public String getWork_tonnage_model() {
        return work_tonnage_model;
    }

    public boolean isDriver_need() {
        return driver_need;
    }

    /**
     * The boolean getters are named from fields that already start with is_, which gives names
     * such as isIs_broken.
     */
    public boolean isIs_broken() {
        return is_broken;
    }

    public boolean isIs_commander() {
        return is_commander;
    }

    public boolean isIs_night() {
        return is_night;
    }

    public boolean isIs_superlift() {
        return is_superlift;
    }

    public boolean isIs_takuang() {
        return is_takuang;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAfternoon_begin_time(String afternoon_begin_time) {
        this.afternoon_begin_time = afternoon_begin_time;
    }

    public void setAfternoon_end_time(String afternoon_end_time) {
        this.afternoon_end_time = afternoon_end_time;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Stores null as given. The fallback text appears only when the value is read through
     * getBrand_name.
     */
    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClass_money(double class_money) {
        this.class_money = class_money;
    }

    public void setCommand_money(double command_money) {
        this.command_money = command_money;
    }

    public void setContacts_users(List<Leader> contacts_users) {
        this.contacts_users = contacts_users;
    }

    public void setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDay_work_time(String day_work_time) {
        this.day_work_time = day_work_time;
    }

    public void setDeduct_money(double deduct_money) {
        this.deduct_money = deduct_money;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDriver_count(String driver_count) {
        this.driver_count = driver_count;
    }

    public void setDriver_money(double driver_money) {
        this.driver_money = driver_money;
    }

    public void setDriver_need(boolean driver_need) {
        this.driver_need = driver_need;
    }

    public void setDrivers(List<DriverInfoWithOrder> drivers) {
        this.drivers = drivers;
    }

    public void setEntry_exit_money(double entry_exit_money) {
        this.entry_exit_money = entry_exit_money;
    }

    public void setEvaluate_state(int evaluate_state) {
        this.evaluate_state = evaluate_state;
    }

    public void setFreight_money(double freight_money) {
        this.freight_money = freight_money;
    }

    public void setHalf_class(int half_class) {
        this.half_class = half_class;
    }

    public void setHire_type(int hire_type) {
        this.hire_type = hire_type;
    }

    public void setIdcard_name(String idcard_name) {
        this.idcard_name = idcard_name;
    }

    public void setIs_broken(boolean is_broken) {
        this.is_broken = is_broken;
    }

    public void setIs_commander(boolean is_commander) {
        this.is_commander = is_commander;
    }

    public void setIs_night(boolean is_night) {
        this.is_night = is_night;
    }

    public void setIs_superlift(boolean is_superlift) {
        this.is_superlift = is_superlift;
    }

    public void setIs_takuang(boolean is_takuang) {
        this.is_takuang = is_takuang;
    }

    public void setIs_transfer_order(int is_transfer_order) {
        this.is_transfer_order = is_transfer_order;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    /**
     * Stores the value unchanged, including null or "null". Normalising happens only in
     * getLocation, so the field and its getter can differ.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney_actual(double money_actual) {
        this.money_actual = money_actual;
    }

    public void setMoney_total(double money_total) {
        this.money_total = money_total;
    }

    public void setMonth_begin_time(String month_begin_time) {
        this.month_begin_time = month_begin_time;
    }

    public void setMonth_end_time(String month_end_time) {
        this.month_end_time = month_end_time;
    }

    public void setMorning_begin_time(String morning_begin_time) {
        this.morning_begin_time = morning_begin_time;
    }

    public void setMorning_end_time(String morning_end_time) {
        this.morning_end_time = morning_end_time;
    }

    public void setOperate_state(int operate_state) {
        this.operate_state = operate_state;
    }

    public void setOrder_code(int order_code) {
        this.order_code = order_code;
    }

    public void setOrder_create_type(int order_create_type) {
        this.order_create_type = order_create_type;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_pay_type(int order_pay_type) {
        this.order_pay_type = order_pay_type;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public void setOrder_tools(List<OrderToolsBean> order_tools) {
        this.order_tools = order_tools;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setOriginal_order_state(int original_order_state) {
        this.original_order_state = original_order_state;
    }

    public void setOther_demand(String other_demand) {
        this.other_demand = other_demand;
    }

    public void setOvertime_money(double overtime_money) {
        this.overtime_money = overtime_money;
    }

    public void setOvertime_state(int overtime_state) {
        this.overtime_state = overtime_state;
    }

    public void setOwner_mobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRefund_money(double refund_money) {
        this.refund_money = refund_money;
    }

    public void setSection_money(double section_money) {
        this.section_money = section_money;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public void setStandard_name_vehicle(String standard_name_vehicle) {
        this.standard_name_vehicle = standard_name_vehicle;
    }

    public void setSuperlift_money(double superlift_money) {
        this.superlift_money = superlift_money;
    }

    public void setTakuang_money(double takuang_money) {
        this.takuang_money = takuang_money;
    }

    public void setTonnage_model(String tonnage_model) {
        this.tonnage_model = tonnage_model;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public void setVehicle_type_name(String vehicle_type_name) {
        this.vehicle_type_name = vehicle_type_name;
    }

    public void setWork_tate(int work_tate) {
        this.work_tate = work_tate;
    }

    public void setWork_tonnage_model(String work_tonnage_model) {
        this.work_tonnage_model = work_tonnage_model;
    }

    /**
     * These fields sit after the methods but are ordinary instance fields, starting as null like
     * the other Strings.
     */
    private String address; //地址
    private String owner_mobile; //机主电话

    private String owner_name;  /**机主姓名*/

    private String idcard_name; /**身份证姓名*/

    /**
     * A static nested type, so tool entries can be created without an OrderDetail instance. Each
     * entry holds a name, a unit price and a count.
     */
    public static class OrderToolsBean {
        /**
         * 工具名
         */
        private String tools_name;
        /**
         * 工具价格
         */
        private double tools_price;
        /**
         * 份数
         */
        private int count;

        public int getCount() {
            return count;
        }

        public String getTools_name() {
            return tools_name;
        }

        /**
         * No line total is computed. An entry with price 50.0 and count 2 still reports 50.0 here,
         * and any total of 100.0 is the caller's to derive.
         */
        public double getTools_price() {
            return tools_price;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setTools_name(String tools_name) {
            this.tools_name = tools_name;
        }

        public void setTools_price(double tools_price) {
            this.tools_price = tools_price;
        }
    }
}
