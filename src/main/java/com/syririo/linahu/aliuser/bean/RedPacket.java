/*
 * Holds one red packet record together with details of its order, vehicle, transport user and work
 * schedule, as plain fields with a getter and setter each. Most accessors pass values through
 * unchanged, while three string getters turn null into an empty string. getWorkTime builds one
 * display line from the day text and the morning and afternoon time pieces. No method checks or
 * converts values, so integer codes stay 0 and strings stay null until a setter is called.
 */
package com.syririo.linahu.aliuser.bean;

public class RedPacket {
    /**
     * Boolean flag read through isCheck() and written through setCheck(); it is false until set,
     * and no other method here reads it.
     */
    private boolean isCheck;
    /**
     * Capitalised field name: getId and setId give the JavaBeans property id, so anything that
     * binds by field name sees Id while anything that binds by accessor sees id.
     */
    private long Id;
    private String create_time;
    private long create_user;
    private double amount;
    /**
     * state, red_packet_state, order_state and original_order_state are separate integer codes;
     * nothing in this class links them or limits their range.
     */
    private int state;
    private double org_amount;
    private String update_time;
    private long update_user;
    private long order_id;
    private String order_number;
    private int vehicle_type_id;
    private String order_tonnage;
    private String license_plate;
    private int red_packet_state;
    private double order_money;
    private long trans_user_id;
    private String trans_user_name;
    private String trans_user_mobile;
    private int can_receive;
    private String receive_time;
    private int order_state;
    private int original_order_state;
    private String work_address;
    private int order_pay_type;
    private int receive_way;
    private int hire_type;
    private int is_ahead;

    private String day_work_time;

    private String morning_begin_time;
    private String morning_end_time;

    private String afternoon_begin_time;
    private String afternoon_end_time;


    /**
     * Returns an empty string rather than null when no receive time is set, so callers can display
     * or concatenate it without a null check; the field itself still holds null.
     */
    public String getReceive_time() {
        if (receive_time == null)
            return "";
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getAfternoon_begin_time() {
        return afternoon_begin_time;
    }

    public void setAfternoon_begin_time(String afternoon_begin_time) {
        this.afternoon_begin_time = afternoon_begin_time;
    }

    public String getAfternoon_end_time() {
        return afternoon_end_time;
    }

    public void setAfternoon_end_time(String afternoon_end_time) {
        this.afternoon_end_time = afternoon_end_time;
    }

    public int getIs_ahead() {
        return is_ahead;
    }

    public void setIs_ahead(int is_ahead) {
        this.is_ahead = is_ahead;
    }

    public int getHire_type() {
        return hire_type;
    }

    public void setHire_type(int hire_type) {
        this.hire_type = hire_type;
    }

    public int getReceive_way() {
        return receive_way;
    }

    public void setReceive_way(int receive_way) {
        this.receive_way = receive_way;
    }

    public int getOrder_pay_type() {
        return order_pay_type;
    }

    public void setOrder_pay_type(int order_pay_type) {
        this.order_pay_type = order_pay_type;
    }

    public String getWork_address() {
        return work_address;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public int getOriginal_order_state() {
        return original_order_state;
    }

    public void setOriginal_order_state(int original_order_state) {
        this.original_order_state = original_order_state;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public int getCan_receive() {
        return can_receive;
    }

    public void setCan_receive(int can_receive) {
        this.can_receive = can_receive;
    }

    /**
     * Same null-to-empty rule as getReceive_time, and getTrans_user_mobile below does the same;
     * other string getters such as getWork_address or getLicense_plate return null as stored.
     */
    public String getTrans_user_name() {
        if (trans_user_name == null)
            return "";
        return trans_user_name;
    }

    public void setTrans_user_name(String trans_user_name) {
        this.trans_user_name = trans_user_name;
    }

    public String getTrans_user_mobile() {
        if (trans_user_mobile == null)
            return "";
        return trans_user_mobile;
    }

    public void setTrans_user_mobile(String trans_user_mobile) {
        this.trans_user_mobile = trans_user_mobile;
    }

    public long getTrans_user_id() {
        return trans_user_id;
    }

    public void setTrans_user_id(long trans_user_id) {
        this.trans_user_id = trans_user_id;
    }

    public double getOrder_money() {
        return order_money;
    }

    public void setOrder_money(double order_money) {
        this.order_money = order_money;
    }

    public int getRed_packet_state() {
        return red_packet_state;
    }

    public void setRed_packet_state(int red_packet_state) {
        this.red_packet_state = red_packet_state;
    }

    public String getOrder_tonnage() {
        return order_tonnage;
    }

    public void setOrder_tonnage(String order_tonnage) {
        this.order_tonnage = order_tonnage;
    }

    /**
     * Boolean getter named after the field; under the JavaBeans is-prefix rule the derived
     * property name is check, not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public long getCreate_user() {
        return create_user;
    }

    public void setCreate_user(long create_user) {
        this.create_user = create_user;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getOrg_amount() {
        return org_amount;
    }

    public void setOrg_amount(double org_amount) {
        this.org_amount = org_amount;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public long getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(long update_user) {
        this.update_user = update_user;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    /**
     * These accessors come before the vehicle_state and vehicle_tonnage fields they use; Java
     * allows fields to be declared anywhere in the class body, so the order has no effect.
     */
    public int getVehicle_state() {
        return vehicle_state;
    }

    public void setVehicle_state(int vehicle_state) {
        this.vehicle_state = vehicle_state;
    }

    public String getVehicle_tonnage() {
        return vehicle_tonnage;
    }

    public void setVehicle_tonnage(String vehicle_tonnage) {
        this.vehicle_tonnage = vehicle_tonnage;
    }

    private int vehicle_state;
    private String vehicle_tonnage;

    /**
     * Builds a display string that starts from day_work_time and then appends a space and a
     * begin-end range for the morning and then the afternoon. Each range is added only when its
     * begin time is non-null, and end times are not checked. Example: day Mon-Fri with morning
     * 08:00 to 12:00 and no afternoon begin time gives Mon-Fri 08:00-12:00. If afternoon 13:00 to
     * 17:00 is also set, the result is Mon-Fri 08:00-12:00 13:00-17:00.
     */
    public String getWorkTime() {
        // This local shadows the field, so += rebinds only the local and the stored day_work_time
        // is left unchanged by repeated calls.
        String day_work_time = getDay_work_time();
        if (getMorning_begin_time() != null) {
            day_work_time += " " + getMorning_begin_time() + "-" + getMorning_end_time();
        }
        // Checked independently of the morning part, so an afternoon range is appended even when
        // no morning range was.
        if (getAfternoon_begin_time() != null) {
            day_work_time += " " + getAfternoon_begin_time() + "-" + getAfternoon_end_time();
        }
        return day_work_time;
    }

    public String getDay_work_time() {
        return day_work_time;
    }

    public void setDay_work_time(String day_work_time) {
        this.day_work_time = day_work_time;
    }

    public String getMorning_begin_time() {
        return morning_begin_time;
    }

    public void setMorning_begin_time(String morning_begin_time) {
        this.morning_begin_time = morning_begin_time;
    }

    public String getMorning_end_time() {
        return morning_end_time;
    }

    public void setMorning_end_time(String morning_end_time) {
        this.morning_end_time = morning_end_time;
    }
}
