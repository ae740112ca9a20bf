/*
 * Describes one vehicle rental request: the work location, the vehicle type and count, the hire
 * type and times, equipment flags, tools, chosen vehicles, and coupon and price details. It also
 * holds flags a caller uses to mark the item as checked or to show price or no-car state. The only
 * constructor takes the checked flag, so each instance starts with that value chosen by the caller
 * and all other fields at their defaults. The nested VehicleIds pairs a vehicle id with a partner
 * id, and ToolsBean holds one tool with a count. Both are kept in lists that the getters return as
 * stored.
 */
package com.syririo.linahu.aliuser.bean;

import java.util.List;

public class RentCart {
    private int Id;
    private String create_time;
    private int create_user;
    private String other_demand;
    /**
     * latitude and longitude are doubles read as is; the location text is separate, and nothing
     * here keeps it in step with the coordinates.
     */
    private double latitude;
    private String location;
    private double longitude;
    private String province;
    private String city;
    private int height;
    private String area;
    private String address;
    private int hire_type;
    private int vehicle_type_id;
    private String vehicle_type_name;
    /**
     * vehicle_num is a plain count and is never compared with the size of vehicle_ids.
     */
    private int vehicle_num;
    private boolean is_night;
    /**
     * Holds the list reference passed to setVehicle_ids, and getVehicle_ids returns that same
     * list, so changes made through either side are shared.
     */
    private List<VehicleIds> vehicle_ids;
    private int effluent_discharge_standard;
    private String work_time;
    private int state;
    private int distance_range;
    private String tonnage_model;
    /**
     * is_invoice is an int code while the other is_ flags are booleans, so it has getIs_invoice
     * rather than an is-prefixed getter.
     */
    private int is_invoice;
    private boolean is_superlift;
    private boolean is_broken;
    private boolean is_takuang;
    private boolean is_commander;
    /**
     * Like vehicle_ids, this list is stored and returned by reference; it is null until setTools
     * is called.
     */
    private List<ToolsBean> tools;
    private long brand_id;
    private String standard_name;
    private boolean driver_need;
    private double coupon_amount;
    private String coupon_name;
    private double single_coupon_amount;
    private double agent_bonus_point;
    /**
     * price_detail, hire_time and hire_times hold objects of types defined elsewhere; this class
     * only stores and returns them.
     */
    private Price price_detail;
    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * isCheck and setCheck; both paths reach the same value.
     */
    public boolean isCheck;
    private HireTime hire_time;
    private List<HireTime> hire_times;
    /**
     * showPrice and showNoCar are independent flags with their own accessors; nothing here ties
     * them to price_detail or vehicle_num.
     */
    private boolean showPrice;
    private boolean showNoCar;

    public boolean isShowNoCar() {
        return showNoCar;
    }

    public void setShowNoCar(boolean showNoCar) {
        this.showNoCar = showNoCar;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public List<HireTime> getHire_times() {
        return hire_times;
    }

    public void setHire_times(List<HireTime> hire_times) {
        this.hire_times = hire_times;
    }

    public HireTime getHire_time() {
        return hire_time;
    }

    public void setHire_time(HireTime hire_time) {
        this.hire_time = hire_time;
    }

    /**
     * Declaring this constructor removes Java's implicit no-argument constructor, so new
     * RentCart() does not compile, and code that needs a no-argument constructor cannot create
     * this class.
     */
    public RentCart(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Returns an empty string instead of null when no standard name is set; getLocation does the
     * same, while other string getters return null as stored.
     */
    public String getStandard_name() {
        if (standard_name == null)
            return "";
        return standard_name;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public int getEffluent_discharge_standard() {
        return effluent_discharge_standard;
    }

    public void setEffluent_discharge_standard(int effluent_discharge_standard) {
        this.effluent_discharge_standard = effluent_discharge_standard;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    public long getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(long brand_id) {
        this.brand_id = brand_id;
    }

    /**
     * Boolean getters keep the field's is_ prefix and add Java's is prefix, giving names like
     * isIs_takuang; anything that matches accessors by name must use these exact names.
     */
    public boolean isIs_takuang() {
        return is_takuang;
    }

    public void setIs_takuang(boolean is_takuang) {
        this.is_takuang = is_takuang;
    }

    public boolean isIs_superlift() {
        return is_superlift;
    }

    public void setIs_superlift(boolean is_superlift) {
        this.is_superlift = is_superlift;
    }

    public boolean isIs_broken() {
        return is_broken;
    }

    public void setIs_broken(boolean is_broken) {
        this.is_broken = is_broken;
    }

    public boolean isIs_commander() {
        return is_commander;
    }

    public void setIs_commander(boolean is_commander) {
        this.is_commander = is_commander;
    }

    public List<ToolsBean> getTools() {
        return tools;
    }

    /**
     * These month accessors sit ahead of the field declaration; month_begin_time and
     * month_end_time share one declaration and both start as null.
     */
    public String getMonth_begin_time() {
        return month_begin_time;
    }

    public void setMonth_begin_time(String month_begin_time) {
        this.month_begin_time = month_begin_time;
    }

    public String getMonth_end_time() {
        return month_end_time;
    }

    public void setMonth_end_time(String month_end_time) {
        this.month_end_time = month_end_time;
    }

    private String month_begin_time, month_end_time;

    public void setTools(List<ToolsBean> tools) {
        this.tools = tools;
    }

    public String getTonnage_model() {
        return tonnage_model;
    }

    public void setTonnage_model(String tonnage_model) {
        this.tonnage_model = tonnage_model;
    }

    public int getDistance_range() {
        return distance_range;
    }

    public void setDistance_range(int distance_range) {
        this.distance_range = distance_range;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public String getOther_demand() {
        return other_demand;
    }

    public void setOther_demand(String other_demand) {
        this.other_demand = other_demand;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLocation() {
        if (location == null)
            return "";
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getHire_type() {
        return hire_type;
    }

    public void setHire_type(int hire_type) {
        this.hire_type = hire_type;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getVehicle_type_name() {
        return vehicle_type_name;
    }

    public void setVehicle_type_name(String vehicle_type_name) {
        this.vehicle_type_name = vehicle_type_name;
    }

    public int getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(int vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public boolean isDriver_need() {
        return driver_need;
    }

    public void setDriver_need(boolean driver_need) {
        this.driver_need = driver_need;
    }

    public boolean isIs_night() {
        return is_night;
    }

    public void setIs_night(boolean is_night) {
        this.is_night = is_night;
    }

    public List<VehicleIds> getVehicle_ids() {
        return vehicle_ids;
    }

    public void setVehicle_ids(List<VehicleIds> vehicle_ids) {
        this.vehicle_ids = vehicle_ids;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public double getSingle_coupon_amount() {
        return single_coupon_amount;
    }

    public void setSingle_coupon_amount(double single_coupon_amount) {
        this.single_coupon_amount = single_coupon_amount;
    }

    public double getAgent_bonus_point() {
        return agent_bonus_point;
    }

    public void setAgent_bonus_point(double agent_bonus_point) {
        this.agent_bonus_point = agent_bonus_point;
    }

    public Price getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(Price price_detail) {
        this.price_detail = price_detail;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Pairs a vehicle id with a partner id. Its only constructor takes both values, so there is no
     * no-argument constructor and each entry is created with both values set.
     */
    public static class VehicleIds {
        private int vehicle_id;
        private int partner_id;

        public VehicleIds(int vehicle_id, int partner_id) {
            this.vehicle_id = vehicle_id;
            this.partner_id = partner_id;
        }

        public int getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(int partner_id) {
            this.partner_id = partner_id;
        }

        public int getVehicle_id() {
            return vehicle_id;
        }

        public void setVehicle_id(int vehicle_id) {
            this.vehicle_id = vehicle_id;
        }
    }


    /**
     * One tool line in the tools list with an id, a name and a count; it has only the implicit
     * no-argument constructor, so its fields start at 0 and null.
     */
    public static class ToolsBean {

        private int count;
        private int tools_id;
        private String tools_name;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTools_id() {
            return tools_id;
        }

        public void setTools_id(int tools_id) {
            this.tools_id = tools_id;
        }

        public String getTools_name() {
            return tools_name;
        }

        public void setTools_name(String tools_name) {
            this.tools_name = tools_name;
        }
    }
}
