/*
 * Mutable record of one order: identifiers, hire and order types, work location and address parts,
 * work time windows, state codes, money amounts, owner, vehicle and finishing details, invoice
 * values, coordinates and an original-order link. Most accessors read or write a field directly; a
 * few getters substitute a default for null (brand name, finish time, owner name, location), and
 * getWorkAddress joins the address parts with the cleaned location. Setters never apply those
 * defaults, so the raw value, null included, stays in the field and only the reading side changes
 * it.
 */
package com.syririo.linahu.aliuser.bean;

public class Order {

    /**
     * order_id, finish_user_id and original_order_id are long while vehicle_id and vehicle_type_id
     * are int, so values beyond the int range fit only in the former.
     */
    private long order_id;
    private String order_number;
    private int order_code;
    /**
     * Raw text; getLocation turns both null and the literal text "null" into an empty string, so a
     * stored "null" never reaches callers of that getter.
     */
    private String location;
    /**
     * Type and state fields are plain ints whose value meanings are not defined in this class;
     * each reads 0 until set.
     */
    private int hire_type;
    private int order_create_type;
    private int half_class;
    /**
     * province, city, area and address feed getWorkAddress in that order, each skipped when null.
     */
    private String province;
    private String city;
    private String area;
    private String address;
    private int vehicle_type_id;
    /**
     * Work times are stored as unparsed Strings; no check ties a begin time to its end time.
     */
    private String day_work_time;
    private String morning_begin_time;
    private String morning_end_time;
    private String afternoon_begin_time;
    private String afternoon_end_time;
    private String month_begin_time;
    private String month_end_time;
    private int work_state;
    /**
     * order_state, operate_state, work_state and advance_state are separate codes; nothing here
     * keeps them consistent with each other.
     */
    private int order_state;
    private int operate_state;
    private int advance_state;
    /**
     * Amounts are doubles, so sums of them can carry binary rounding; nothing here relates
     * money_total, money_actual, deduct_money, refund_money and surplus_money to one another.
     */
    private double money_total;
    /**
     * Named as a state but typed double, unlike the int state fields around it.
     */
    private double overtime_state;
    private String owner_name;
    private String owner_mobile;
    private String vehicle_type_name;
    private String standard_name;
    private long finish_user_id;
    private int finish_user_role_type;
    private String finish_time;
    private String standard_name_vehicle;
    /**
     * Read through getBrand_name, which replaces null with a fixed placeholder text.
     */
    private String brand_name;
    private String tonnage_model;
    private int evaluate_state;
    private String license_plate;
    private double deduct_money;
    private int is_advance_invoice;
    /**
     * Coordinates are doubles defaulting to 0.0, so an unset position reads as 0,0.
     */
    private double latitude;
    private double longitude;
    private double money_actual;
    /**
     * Invoice and tax values are ints rather than booleans, so any int may be stored; their
     * meaning is not defined here.
     */
    private int invoice_state;
    private double refund_money;
    private int is_include_tax;
    private int is_manual_finish;
    private int order_type;
    private int order_pay_type;
    /**
     * is_night and night are two independent flags with separate getters and setters; writing one
     * leaves the other unchanged, so callers must set the one their reader checks.
     */
    private boolean is_night;
    private int vehicle_id;
    private int original_type;
    private long original_order_id;
    private double surplus_money;
    private int show_location;
    private boolean night;


    public String getAddress() {
        return address;
    }

    public int getAdvance_state() {
        return advance_state;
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

    public String getBrand_name() {
        // Null becomes the placeholder text, but an empty string is returned as is.
        return brand_name == null ? "无" : brand_name;
    }

    public String getCity() {
        return city;
    }

    public String getDay_work_time() {
        return day_work_time;
    }

    public double getDeduct_money() {
        return deduct_money;
    }

    public int getEvaluate_state() {
        return evaluate_state;
    }

    public String getFinish_time() {
        // Null becomes "", so callers can concatenate or compare without a null check; e.g. an
        // unset finish_time returns "".
        return finish_time == null ? "" : finish_time;
    }

    public long getFinish_user_id() {
        return finish_user_id;
    }

    public int getFinish_user_role_type() {
        return finish_user_role_type;
    }

    public int getHalf_class() {
        return half_class;
    }

    public int getHire_type() {
        return hire_type;
    }

    public int getInvoice_state() {
        return invoice_state;
    }

    public int getIs_advance_invoice() {
        return is_advance_invoice;
    }

    public int getIs_include_tax() {
        return is_include_tax;
    }

    public int getIs_manual_finish() {
        return is_manual_finish;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLicense_plate() {
        // Returns null if never set; unlike the owner name, no default is applied.
        return license_plate;
    }

    public String getLocation() {
        // Null is tested first so equals is never called on null; e.g. stored "null" gives "",
        // stored "X" gives "X". The comparison is case-sensitive, so "NULL" is returned unchanged.
        return location == null || location.equals("null") ? "" : location;
    }

    public double getLongitude() {
        return longitude;
    }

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

    public int getOrder_type() {
        return order_type;
    }

    public long getOriginal_order_id() {
        return original_order_id;
    }

    public int getOriginal_type() {
        return original_type;
    }

    public double getOvertime_state() {
        return overtime_state;
    }

    public String getOwner_mobile() {
        return owner_mobile;
    }

    public String getOwner_name() {
        // Null becomes "", unlike getOwner_mobile, which returns null as stored.
        return owner_name == null ? "" : owner_name;
    }

    public String getProvince() {
        return province;
    }

    public double getRefund_money() {
        return refund_money;
    }

    /**
     * Int value read as stored; getWorkAddress does not check it.
     */
    public int getShow_location() {
        return show_location;
    }

    public String getStandard_name() {
        return standard_name;
    }

    public String getStandard_name_vehicle() {
        return standard_name_vehicle;
    }

    public double getSurplus_money() {
        return surplus_money;
    }

    public String getTonnage_model() {
        return tonnage_model;
    }

    public int getVehicle_id() {
        return vehicle_id;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    /**
     * Returns null if never set.
     */
    public String getVehicle_type_name() {
        return vehicle_type_name;
    }
    /**
     * Reads neither show_location nor the coordinates, so a stored location text is appended even
     * when show_location is 0, while a stored "null" location is dropped through getLocation.
     */
    public String getWorkAddress(){
        // Joins the address parts and the null-safe getLocation, so any null part is left out;
        // example: province "P", city "C", area "A", address "D", location null gives
        // "PCAD".
        return (province == null ? "" : province) + (city == null ? "" : city)
                + (area == null ? "" : area) + (address == null ? "" : address) + getLocation();
    }
    public int getWork_state() {
        return work_state;
    }

    /**
     * Reads is_night only; isNight reads the separate night field.
     */
    public boolean isIs_night() {
        return is_night;
    }

    /**
     * Reads night only, not is_night.
     */
    public boolean isNight() {
        return night;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvance_state(int advance_state) {
        this.advance_state = advance_state;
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
     * A null stored here reads back as the placeholder from getBrand_name, not as null.
     */
    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDay_work_time(String day_work_time) {
        this.day_work_time = day_work_time;
    }

    public void setDeduct_money(double deduct_money) {
        this.deduct_money = deduct_money;
    }

    public void setEvaluate_state(int evaluate_state) {
        this.evaluate_state = evaluate_state;
    }

    /**
     * A null stored here reads back as "" through getFinish_time.
     */
    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setFinish_user_id(long finish_user_id) {
        this.finish_user_id = finish_user_id;
    }

    public void setFinish_user_role_type(int finish_user_role_type) {
        this.finish_user_role_type = finish_user_role_type;
    }

    public void setHalf_class(int half_class) {
        this.half_class = half_class;
    }

    public void setHire_type(int hire_type) {
        this.hire_type = hire_type;
    }

    public void setInvoice_state(int invoice_state) {
        this.invoice_state = invoice_state;
    }

    public void setIs_advance_invoice(int is_advance_invoice) {
        this.is_advance_invoice = is_advance_invoice;
    }

    public void setIs_include_tax(int is_include_tax) {
        this.is_include_tax = is_include_tax;
    }

    public void setIs_manual_finish(int is_manual_finish) {
        this.is_manual_finish = is_manual_finish;
    }

    /**
     * Writes is_night only; isNight keeps its own value.
     */
    public void setIs_night(boolean is_night) {
        this.is_night = is_night;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    /**
     * Stores the value as given, including the text "null"; the filtering happens in getLocation.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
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

    /**
     * Writes night only; isIs_night is unaffected.
     */
    public void setNight(boolean night) {
        this.night = night;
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

    /**
     * Takes a long; an int argument widens without loss.
     */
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

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setOriginal_order_id(long original_order_id) {
        this.original_order_id = original_order_id;
    }

    public void setOriginal_type(int original_type) {
        this.original_type = original_type;
    }

    public void setOvertime_state(double overtime_state) {
        this.overtime_state = overtime_state;
    }

    public void setOwner_mobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    /**
     * A null stored here reads back as "" through getOwner_name.
     */
    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRefund_money(double refund_money) {
        this.refund_money = refund_money;
    }

    public void setShow_location(int show_location) {
        this.show_location = show_location;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public void setStandard_name_vehicle(String standard_name_vehicle) {
        this.standard_name_vehicle = standard_name_vehicle;
    }

    public void setSurplus_money(double surplus_money) {
        this.surplus_money = surplus_money;
    }

    public void setTonnage_model(String tonnage_model) {
        this.tonnage_model = tonnage_model;
    }

    public void setVehicle_id(int vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public void setVehicle_type_name(String vehicle_type_name) {
        this.vehicle_type_name = vehicle_type_name;
    }

    public void setWork_state(int work_state) {
        this.work_state = work_state;
    }
}
